/*
 * Runs the launch path once and prints each step. The splash is built from a launcher intent and
 * its first text is printed. The main looper is then moved past the splash delay so the splash
 * starts the next screen, and that intent builds the web screen. The loaded URL is reported as
 * finished, the visible view tree of the content container is printed, and the URL is checked
 * against the config.
 */
package com.webtoapk.template;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The start as a user makes it: run with `mvn -B -o test -Dtest=StartExample`; prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        ViewGroup splashScreen = splash.findViewById(android.R.id.content);
        System.out.println("Splash shows: \"" + ((TextView) splashScreen.getChildAt(0)).getText() + "\"");
        // Going one millisecond past DELAY_MS makes sure the delayed start has run.
        ShadowLooper.idleMainLooper(SplashActivity.DELAY_MS + 1, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash starts: " + next.getComponent().getClassName());
        // The web screen is built from the splash's own intent, so it sees the same extras.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        String url = shadowOf(web.webView).getLastLoadedUrl();
        // Robolectric's WebView renders nothing: the page is reported loaded as a browser would.
        shadowOf(web.webView).getWebViewClient().onPageFinished(web.webView, url);
        // Runs the main-thread work that onPageFinished posted, before the tree is printed.
        shadowOf(web.getMainLooper()).idle();
        System.out.println("Web screen loads: " + url);
        System.out.println("Web screen shows:");
        print(web.getContentContainer(), "  ");
        assertEquals(web.config.url, url);
    }

    private static void print(View view, String indent) {
        // A view that is hidden or gone is skipped along with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup group) {
            // Each level of the tree is indented two more spaces.
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
