/*
 * Checks that user scripts from the settings run after onPageFinished. The web screen evaluates
 * the enabled scripts whose match patterns cover the page, each wrapped in a guard on a window
 * flag named after its id. That guard keeps a script from running twice in the same page. Disabled
 * scripts, and scripts whose patterns miss the page, are left out.
 */
package com.webtoapk.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.core.UserScriptEntry;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserScriptsTest {
    @Test
    public void userScriptsFromTheSettingsRunOnceThePageFinishes() throws Exception {
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        // The first script in the shipped settings is hello: it matches every URL, runs at
        // document-end and is enabled.
        UserScriptEntry hello = web.config.userScripts.get(0);
        assertEquals(new UserScriptEntry("hello", "Hello", List.of("*://*/*"), "document-end", true,
                "document.body.dataset.hello = 'yes';"), hello);
        shadowOf(web.webView).getWebViewClient().onPageFinished(web.webView, web.config.url);
        // Idling lets the evaluation run before the last evaluated script is read.
        shadowOf(web.getMainLooper()).idle();
        String script = shadowOf(web.webView).getLastEvaluatedJavascript();
        // The guard sets window['__us_idle_hello__'] first, so a second run of the same script in
        // the page returns at once; the script's own code comes last.
        assertTrue(script, script.contains("if (window['__us_idle_hello__']) return; window['__us_idle_hello__'] = true;"));
        assertTrue(script, script.endsWith("document.body.dataset.hello = 'yes';"));

        // a disabled script is left out
        web.config = new AppConfig(new JSONObject("{userScripts:[{id:'off', code:'x()', enabled:false}]}"));
        shadowOf(web.webView).getWebViewClient().onPageFinished(web.webView, web.config.url);
        shadowOf(web.getMainLooper()).idle();
        // The last evaluated script is unchanged, which shows nothing was evaluated for the
        // disabled script.
        assertEquals(script, shadowOf(web.webView).getLastEvaluatedJavascript());
    }

    @Test
    public void onlyScriptsWhosePatternCoversThePageRun() throws Exception {
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        // Scripts a and b differ only in their host, so a page on a.example matches a alone.
        web.config = new AppConfig(new JSONObject("{userScripts:[{id:'a', code:'a()', matches:['*://a.example/*']},"
                + " {id:'b', code:'b()', matches:['*://b.example/*']}]}"));
        shadowOf(web.webView).getWebViewClient().onPageFinished(web.webView, "https://a.example/page");
        shadowOf(web.getMainLooper()).idle();
        // b would be evaluated after a
        String script = shadowOf(web.webView).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("__us_idle_a__") && script.endsWith("a()"));
    }
}
