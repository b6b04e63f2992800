/*
 * Runs the bridge's actions on a Robolectric activity: the folder picker, the notification
 * permission, closing, printing, ads under consent, NFC writing and locking, and the error
 * screen's retries. start(consent) stores the consent flag before building the activity and keeps
 * the controller, so later steps can pause it or hand it new intents. NFC tests first mark the
 * device as having NFC hardware and then deliver tags as new intents, waiting for the background
 * executor before reading the script or toast each tag produced. The remaining checks read only
 * the shadows' records: started intents, permission requests, evaluated JavaScript, toasts and
 * reload counts.
 */
package com.webtoapk.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.nfc.INfcTag;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WebActionsTest {
    /**
     * Kept so that tests can pause the same activity or send it a new intent.
     */
    private ActivityController<WebViewActivity> controller;
    private WebViewActivity web;

    private WebAppInterface start(boolean consent) {
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the flag is stored before setup() runs the activity's
        // creation.
        app.getSharedPreferences(ConsentManager.PREFS, 0).edit().putBoolean(ConsentManager.KEY, consent).commit();
        controller = Robolectric.buildActivity(WebViewActivity.class).setup();
        web = controller.get();
        return (WebAppInterface) shadowOf(web.webView).getJavascriptInterface(WebAppInterface.NAME);
    }

    private void idle() {
        // Bridge calls show their effects only after this runs the tasks queued on the main
        // looper, so tests call it after each call.
        shadowOf(web.getMainLooper()).idle();
    }

    @After
    public void noNfc() {
        // ShadowNfcAdapter keeps static state such as whether NFC hardware exists; resetting it
        // keeps one test's NFC setup out of the next.
        ShadowNfcAdapter.reset();
    }

    @Test
    public void bridgeOpensFolderPickerAsksNotificationsAndCloses() {
        WebAppInterface page = start(false);
        page.pickFolder();
        idle();
        // Takes the next intent the activity started for a result.
        ShadowActivity.IntentForResult picker = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        // The flags are compared as a whole, so any extra or missing flag fails the test.
        assertEquals(0xC3, picker.intent.getFlags());
        assertEquals(WebViewActivity.REQUEST_FOLDER, picker.requestCode);
        page.requestNotificationPermission();
        idle();
        ShadowActivity.PermissionsRequest permission = shadowOf(web).getLastRequestedPermission();
        assertEquals("android.permission.POST_NOTIFICATIONS", permission.requestedPermissions[0]);
        // The request uses code 1099 for the POST_NOTIFICATIONS permission.
        assertEquals(1099, permission.requestCode);
        assertFalse(web.isFinishing());
        page.close();
        idle();
        // close() finishes the activity only after the main looper has run.
        assertTrue(web.isFinishing());
    }

    @Test
    @Config(shadows = {PrintJobShadow.class, PrintJobShadow.Printable.class})
    public void bridgePrintsThePageAsTheAppsDocument() {
        WebAppInterface page = start(false);
        page.print();
        idle();
        PrintJobShadow printer = Shadow.extract(web.getSystemService(Context.PRINT_SERVICE));
        assertEquals("Web App Document", printer.jobName);
        // Same object: the adapter the WebView made is handed to the print service as is.
        assertSame(((PrintJobShadow.Printable) Shadow.extract(web.webView)).made, printer.adapter);
    }

    @Test
    public void adsStartInBothContainersAndShowOnlyWithConsent() {
        // Consent is given, so banners and full-screen ads are loaded at start.
        start(true);
        // at start: one banner in each container; interstitial loaded, rewarded off in the settings
        assertTrue(web.adContainer.getChildAt(0) instanceof AdView);
        assertTrue(web.secondaryAdContainer.getChildAt(0) instanceof AdView);
        assertEquals(1, web.adContainer.getChildCount());
        assertNotNull(web.interstitialAd);
        assertNull(web.rewardedAd);

        // A second activity replaces web and controller; the first one is left running.
        WebAppInterface page = start(false);
        // Without consent no banner is added at start.
        assertEquals(0, web.adContainer.getChildCount());
        // rewardedAd is still null here, so this call must return quietly with nothing to show.
        page.showRewarded();
        page.loadInterstitial();
        page.loadRewarded();
        idle();
        // Loading works without consent; only showing needs it.
        assertNotNull(web.interstitialAd);
        assertNotNull(web.rewardedAd);
        page.showInterstitial();
        page.showRewarded();
        idle();
        // shown counts the times each ad was displayed; both stay at 0 while consent is missing.
        assertEquals(0, web.interstitialAd.shown);
        assertEquals(0, web.rewardedAd.shown);
        // Consent is switched on in the preferences of the running activity, and the next show
        // calls respect it, so the flag is read when an ad is shown, not once at start.
        web.getSharedPreferences(ConsentManager.PREFS, 0).edit().putBoolean(ConsentManager.KEY, true).commit();
        page.showInterstitial();
        page.showRewarded();
        idle();
        assertEquals(1, web.interstitialAd.shown);
        assertEquals(1, web.rewardedAd.shown);
    }

    @Test
    public void nfcRequestsRejectWithoutNfcAndWaitForATagWithIt() throws Exception {
        WebAppInterface page = startWithNfc(false);
        page.nfcWrite("hi");
        idle();
        // The script checks that the page set its callback first, so a page without one gets no
        // error.
        assertEquals("if(window.__nfcWriteReject) window.__nfcWriteReject(new DOMException('NFC disabled','NotSupportedError'));",
                shadowOf(web.webView).getLastEvaluatedJavascript());
        assertEquals("Please enable NFC", ShadowToast.getTextOfLatestToast());
        page.nfcMakeReadOnly();
        idle();
        assertEquals("if(window.__nfcReadOnlyReject) window.__nfcReadOnlyReject(new DOMException('NFC disabled','NotSupportedError'));",
                shadowOf(web.webView).getLastEvaluatedJavascript());

        // NFC is switched on without restarting the activity.
        shadowOf(NfcAdapter.getDefaultAdapter(web)).setEnabled(true);
        page.nfcMakeReadOnly();
        idle();
        assertEquals("Ready to lock — tap an NFC tag", ShadowToast.getTextOfLatestToast());
        page.nfcWrite("hi");
        idle();
        assertEquals("Ready to write — tap an NFC tag", ShadowToast.getTextOfLatestToast());
        // The adapter records web as the activity that turned on tag dispatch.
        assertSame(web, shadowOf(NfcAdapter.getDefaultAdapter(web)).getEnabledActivity());
        // a tag without NDEF: the write is rejected with the reason
        tap(ShadowNfcAdapter.createMockTag());
        assertEquals("if(window.__nfcWriteReject) window.__nfcWriteReject(new Error('Tag does not support NDEF'));",
                shadowOf(web.webView).getLastEvaluatedJavascript());
    }

    /**
     * Messages handed to the fake service's ndefWrite, in call order; JUnit builds a new test
     * object for each test, so the list starts empty.
     */
    private final List<NdefMessage> written = new ArrayList<>();

    /** Starts the web screen on a device with NFC, switched on or off. */
    private WebAppInterface startWithNfc(boolean enabled) {
        Context app = RuntimeEnvironment.getApplication();
        // Both the package feature and the shadow's hardware flag are set before start(), so the
        // activity finds an NFC adapter when it is created.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        WebAppInterface page = start(false);
        shadowOf(NfcAdapter.getDefaultAdapter(web)).setEnabled(enabled);
        return page;
    }

    /** Taps the tag on the screen and waits for its background work. */
    private void tap(Tag tag) throws Exception {
        // newIntent delivers the discovered tag to the running activity, as a tap does on a
        // device.
        controller.newIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
        web.background.submit(() -> { }).get();
        idle();
    }

    /** A tag of the given technology whose (stand-in) NFC service accepts every call. */
    private Tag tag(int tech) {
        // Every boolean call on this service returns true and every int call returns 0 (success),
        // and any other return type gives null; only ndefWrite is recorded, taking its message
        // from the second argument.
        INfcTag service = (INfcTag) Proxy.newProxyInstance(INfcTag.class.getClassLoader(), new Class<?>[] {INfcTag.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("ndefWrite")) written.add((NdefMessage) args[1]);
                    return method.getReturnType() == boolean.class ? Boolean.TRUE
                            : method.getReturnType() == int.class ? Integer.valueOf(0) : null;
                });
        // One technology with an empty extras bundle; the tag's id is a single byte.
        Tag tag = new Tag(new byte[] {1}, new int[] {tech}, new Bundle[] {new Bundle()}, 1, 1L, service);
        // Robolectric's connect() marks only the technology object connected; a real one marks the tag too.
        tag.setConnectedTechnology(tech);
        return tag;
    }

    @Test
    public void nfcTagsTappedAfterARequestAreWrittenOrLocked() throws Exception {
        WebAppInterface page = startWithNfc(true);
        page.nfcWrite("hi");
        idle();
        tap(tag(TagTechnology.NDEF));
        // A tag of type NDEF is written directly, which gives the plain "written" toast.
        assertEquals("✅ NFC tag written!", ShadowToast.getTextOfLatestToast());
        assertEquals("if(window.__nfcWriteResolve) { window.__nfcWriteResolve(); window.__nfcWriteResolve=null; }",
                shadowOf(web.webView).getLastEvaluatedJavascript());
        page.nfcMakeReadOnly();
        idle();
        // A fresh tag is made for each request, so no connection state carries over.
        tap(tag(TagTechnology.NDEF));
        assertEquals("🔒 Tag locked (read-only)", ShadowToast.getTextOfLatestToast());
        assertEquals("if(window.__nfcReadOnlyResolve) { window.__nfcReadOnlyResolve(); window.__nfcReadOnlyResolve=null; }",
                shadowOf(web.webView).getLastEvaluatedJavascript());
    }

    @Test
    public void blankTagsAreFormattedWithTheText() throws Exception {
        WebAppInterface page = startWithNfc(true);
        page.nfcWrite("hi");
        idle();
        // A blank tag that can only be formatted is formatted with the text as its first message.
        tap(tag(TagTechnology.NDEF_FORMATABLE));
        assertEquals("✅ NFC tag formatted & written!", ShadowToast.getTextOfLatestToast());
        // Exactly one message reached ndefWrite, holding one text record "hi" in the default
        // locale.
        assertEquals(List.of(new NdefMessage(NdefRecord.createTextRecord(null, "hi"))), written);
        assertEquals("if(window.__nfcWriteResolve) { window.__nfcWriteResolve(); window.__nfcWriteResolve=null; }",
                shadowOf(web.webView).getLastEvaluatedJavascript());
    }

    @Test
    public void errorScreenRetriesOnItsOwnThenOnTheButton() {
        start(false);
        // A main-frame load error with a null error object, using the request that
        // StartTest.mainFrame() builds.
        shadowOf(web.webView).getWebViewClient().onReceivedError(web.webView, StartTest.mainFrame(), null);
        assertEquals(View.VISIBLE, web.errorLayout.getVisibility());
        // The first error counts as retry 1.
        assertEquals(1, web.retryCount);
        // Advancing the looper by RETRY_DELAY_MS runs the scheduled automatic retry.
        ShadowLooper.idleMainLooper(WebViewActivity.RETRY_DELAY_MS, TimeUnit.MILLISECONDS);
        // the automatic retry keeps the count
        assertEquals(View.GONE, web.errorLayout.getVisibility());
        assertEquals(View.VISIBLE, web.progressBar.getVisibility());
        assertTrue(web.isReloading);
        assertEquals(1, web.retryCount);
        // The automatic retry reloaded the WebView once.
        assertEquals(1, shadowOf(web.webView).getReloadInvocations());

        shadowOf(web.webView).getWebViewClient().onReceivedError(web.webView, StartTest.mainFrame(), null);
        // The second error adds to the count left by the automatic retry.
        assertEquals(2, web.retryCount);
        ViewGroup error = (ViewGroup) web.errorLayout;
        // The retry button is expected to be the error layout's second child.
        Button retry = (Button) error.getChildAt(1);
        retry.performClick();
        // 300 ms of looper time gives the click's posted work room to run.
        shadowOf(web.getMainLooper()).idleFor(Duration.ofMillis(300));
        // the button's retry starts counting anew
        assertEquals(0, web.retryCount);
        assertEquals(View.GONE, web.errorLayout.getVisibility());
        // The button reloads once more, for two reloads in all.
        assertEquals(2, shadowOf(web.webView).getReloadInvocations());
    }

    @Test
    public void watermarkOffersPremiumAndLeavingResetsAudio() {
        start(false);
        ViewGroup page = (ViewGroup) web.webView.getParent();
        // The watermark is expected to be the last child of the WebView's parent.
        TextView watermark = (TextView) page.getChildAt(page.getChildCount() - 1);
        watermark.performClick();
        idle();
        assertEquals("🎁 Upgrade to Premium to remove watermark and unlock all features!", ShadowToast.getTextOfLatestToast());
        // The upgrade message is shown as a long toast.
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());

        AudioManager audio = (AudioManager) web.getSystemService(Context.AUDIO_SERVICE);
        // A communication mode is set first so that the reset on pause can be seen.
        audio.setMode(AudioManager.MODE_IN_COMMUNICATION);
        controller.pause();
        // Pausing the activity puts the audio mode back to normal.
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
    }
}
