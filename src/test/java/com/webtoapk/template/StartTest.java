/*
 * Checks the start path: splash timing with and without a stored ad answer, and the web screen's
 * spinner, error view and WebViewClient. It also covers banner and interstitial set-up by consent,
 * and which ad and push set-up AppStartup does for given settings. MobileAds.context and
 * OneSignal.appId are static and shared by all tests, so they are cleared before each one; a
 * non-null value afterwards shows that start-up set them.
 */
package com.webtoapk.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import app.core.NoUrlOverrideWebViewClient;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void resetStandIns() {
        // Without this reset, static state left by an earlier test would look like set-up done by
        // this one.
        MobileAds.context = null;
        OneSignal.appId = null;
    }

    /**
     * Builds a request for the page's main frame, so a load error is reported as an error of the
     * page itself.
     */
    public static WebRequest mainFrame() {
        return new WebRequest();
    }

    @Test
    public void splashOpensTheSiteWithSpinnerAndErrorScreen() {
        // a stored "no" to ads: the splash waits for its delay
        RuntimeEnvironment.getApplication().getSharedPreferences(ConsentManager.PREFS, 0).edit()
                .putBoolean(ConsentManager.KEY, false).commit();
        // With a stored no, nothing is started right away.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Moving exactly DELAY_MS ahead runs the delayed start, and the splash finishes itself as
        // it opens the web screen.
        ShadowLooper.idleMainLooper(SplashActivity.DELAY_MS, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        // Without extras, the web screen loads the bundled index page.
        assertEquals("file:///android_asset/index.html", shadowOf(web.webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(web.webView).getWebViewClient();
        assertTrue(client instanceof NoUrlOverrideWebViewClient);
        assertEquals(View.VISIBLE, web.progressBar.getVisibility());
        // A main-frame error shows the error layout, and finishing the page then hides the
        // spinner.
        client.onReceivedError(web.webView, mainFrame(), null);
        assertEquals(View.VISIBLE, web.errorLayout.getVisibility());
        client.onPageFinished(web.webView, web.config.url);
        assertEquals(View.GONE, web.progressBar.getVisibility());
    }

    @Test
    public void onAFreshInstallTheSplashOpensTheWebScreenOnceAdsAndPushAreReady() {
        // On a fresh install, create alone is enough: ads and push are ready at once, and the web
        // screen starts without waiting for the delay.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        assertTrue(splash.adsReady);
        assertTrue(splash.launched);
        assertEquals(WebViewActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // the splash delay then opens nothing more
        ShadowLooper.idleMainLooper(SplashActivity.DELAY_MS, TimeUnit.MILLISECONDS);
        // The delay still sets navigated but starts no second screen.
        assertTrue(splash.navigated);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aFreshInstallsWebScreenShowsBannersAndLoadsTheInterstitialUnlessTheStoredAnswerIsNo() {
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        // Idling runs the ad set-up that was posted during setup.
        shadowOf(web.getMainLooper()).idle();
        assertEquals(1, web.adContainer.getChildCount());
        assertTrue(web.adContainer.getChildAt(0) instanceof AdView);
        assertEquals(1, web.secondaryAdContainer.getChildCount());
        // The interstitial's ad unit id shows that the interstitial was created.
        assertEquals("interstitial", web.interstitialAd.adUnitId);

        // The preferences belong to the app, so the stored no applies to the next web screen that
        // is built.
        web.getSharedPreferences(ConsentManager.PREFS, 0).edit().putBoolean(ConsentManager.KEY, false).commit();
        WebViewActivity refused = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        shadowOf(refused.getMainLooper()).idle();
        assertEquals(0, refused.adContainer.getChildCount());
        assertEquals(0, refused.secondaryAdContainer.getChildCount());
        // After a no, neither the banners nor the interstitial are created.
        assertNull(refused.interstitialAd);
    }

    private static void startWith(WebViewActivity web, boolean consent, String json) throws Exception {
        // Replaces the stored answer and the settings, then runs AppStartup and the main-thread
        // work it posts.
        web.getSharedPreferences(ConsentManager.PREFS, 0).edit().putBoolean(ConsentManager.KEY, consent).commit();
        web.config = new AppConfig(new JSONObject(json));
        AppStartup.launchAppStartup(web);
        shadowOf(web.getMainLooper()).idle();
    }

    @Test
    public void startupInitialisesAdsOnlyWithConsentAndPicksThePushId() throws Exception {
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        shadowOf(web.getMainLooper()).idle();
        // the shipped settings start ads on a fresh install and name no push id
        assertNotNull(MobileAds.context);
        assertNull(OneSignal.appId);
        // Clears the statics so the next case's set-up is seen on its own.
        resetStandIns();

        // With consent, ads on and premium, ads start and the own push id A is used.
        startWith(web, true, "{adsEnabled:true, premium:true, oneSignalAppId:'A', generatorOneSignalAppId:'G'}");
        assertNotNull(MobileAds.context);
        assertEquals("A", OneSignal.appId);

        resetStandIns();
        // Without consent and without premium, ads stay off and the generator id G is used.
        startWith(web, false, "{adsEnabled:true, premium:false, oneSignalAppId:'A', generatorOneSignalAppId:'G'}");
        assertNull(MobileAds.context);
        assertEquals("G", OneSignal.appId);

        resetStandIns();
        // With ads off, nothing starts even with consent, and with both ids empty no push id is
        // set.
        startWith(web, true, "{adsEnabled:false, premium:true, oneSignalAppId:'', generatorOneSignalAppId:''}");
        assertNull(MobileAds.context);
        assertNull(OneSignal.appId);
    }

    /**
     * A fixed GET request for the bundled index page: main frame, no redirect, no gesture and no
     * headers.
     */
    public static final class WebRequest implements WebResourceRequest {
        public Uri getUrl() {
            return Uri.parse("file:///android_asset/index.html");
        }

        public boolean isForMainFrame() {
            return true;
        }

        public boolean isRedirect() {
            return false;
        }

        public boolean hasGesture() {
            return false;
        }

        public String getMethod() {
            return "GET";
        }

        public Map<String, String> getRequestHeaders() {
            return Map.of();
        }
    }
}
