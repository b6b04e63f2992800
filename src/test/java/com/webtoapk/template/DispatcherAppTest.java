/*
 * Drives the splash and web screens under Robolectric through their tasks: push set-up and
 * deep-link launch, PDF viewing and sharing, gallery image loading, NFC locking, the page's file
 * picker, banner ads and the video list. Helpers store the ad consent answer, build and idle a web
 * screen, fetch its JavaScript bridge, write test files, and let main-thread and background work
 * settle. With these, each test can call one bridge method and check the toast, intent or view it
 * leads to.
 */
package com.webtoapk.template;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import app.core.Callback;
import app.core.PdfShareClickListener;
import app.core.SwitchTask;
import app.core.VideoViewHolder;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

/** The app's flow through the merged dispatchers, from the splash and the web screen's own wiring. */
@RunWith(RobolectricTestRunner.class)
public class DispatcherAppTest {
    /**
     * commit writes the preference synchronously, so an activity built right after it reads the
     * stored answer.
     */
    private static void consent(boolean yes) {
        RuntimeEnvironment.getApplication().getSharedPreferences(ConsentManager.PREFS, Context.MODE_PRIVATE)
                .edit().putBoolean(ConsentManager.KEY, yes).commit();
    }

    /** The next web screen the splash started, skipping the permission dialog. */
    private static Intent nextWebScreen(SplashActivity splash) {
        // Drains the queue of started activities in order. Any activity of another class is taken
        // out and dropped, and null comes back once the queue is empty.
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(WebViewActivity.class.getName())) return next;
        }
        return null;
    }

    @Test
    public void pushStartsWithTheChosenIdAndTheDeepLinkOpensOnce() throws Exception {
        // The VIEW intent carries the deep link that the web screen must open.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://site.test/p"))).create().get();
        splash.config = new AppConfig(new JSONObject(
                "{autoLaunch:true, customOneSignalEnabled:true, oneSignalAppId:'X', generatorOneSignalAppId:'G'}"));
        splash.adsReady = true;
        int[] told = new int[1];
        SwitchTask push = new SwitchTask(4, splash, (Callback) () -> told[0]++);

        // The first invoke sets the push id, calls the callback once and starts the web screen
        // with the deep link as its URL extra.
        push.invoke();
        assertEquals("X", OneSignal.appId);
        assertEquals(1, told[0]);
        Intent web = nextWebScreen(splash);
        assertEquals("https://site.test/p", web.getStringExtra(WebViewActivity.EXTRA_URL));
        // A second invoke starts no further web screen, so the deep link opens only once.
        push.invoke();
        assertNull(nextWebScreen(splash));

        splash.config = new AppConfig(new JSONObject("{oneSignalAppId:'X', generatorOneSignalAppId:'G'}"));
        push.invoke();
        assertEquals("G", OneSignal.appId);
    }

    private static WebViewActivity web() {
        // setup runs the activity through create, start and resume; idling then runs whatever it
        // posted to the main looper.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        shadowOf(web.getMainLooper()).idle();
        return web;
    }

    private static WebAppInterface bridge(WebViewActivity web) {
        // The bridge is the object the page reaches under WebAppInterface.NAME. Tests call its
        // methods directly, as the page's script would.
        return (WebAppInterface) shadowOf(web.webView).getJavascriptInterface(WebAppInterface.NAME);
    }

    /** Lets the screen's main-thread and background work run out. */
    private static void settle(WebViewActivity web) throws Exception {
        // Work can pass from the main thread to the background executor and back again. Each of
        // the three rounds runs pending main-thread work, then waits up to five seconds for an
        // empty task submitted to the executor.
        for (int i = 0; i < 3; i++) {
            shadowOf(web.getMainLooper()).idle();
            web.background.submit(() -> { }).get(5, TimeUnit.SECONDS);
        }
        shadowOf(web.getMainLooper()).idle();
    }

    private static String file(String name, byte[] bytes) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return Uri.fromFile(file).toString();
    }

    @Test
    @Config(shadows = PdfPageCountShadow.class)
    public void pdfViewerEndsInItsOwnToastWhileItsColoursStayHiddenAndEmptyPdfsAreSaidSo() throws Exception {
        WebViewActivity web = web();
        int views = web.getContentContainer().getChildCount();
        // A one-page PDF reaches the viewer, which fails while it is being built.
        bridge(web).openPdf(file("one.pdf", pdf(1)));
        settle(web);
        // Color.parseColor("") fails before the viewer's first view is added.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Cannot display PDF: "));
        // The loading dialog is closed, and no viewer view is left behind in the content
        // container.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(views, web.getContentContainer().getChildCount());

        // A PDF whose /Count is 0 is reported with a toast instead of being opened.
        bridge(web).openPdf(file("none.pdf", pdf(0)));
        settle(web);
        assertEquals("PDF is empty", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(shadows = PdfPageCountShadow.class)
    public void sharedPdfGoesOutAsAContentLinkThatOpensToItsBytes() throws Exception {
        WebViewActivity web = web();
        // Opening the PDF leaves a copy named document.pdf in the cache directory, and that copy
        // is what the share listener sends.
        bridge(web).openPdf(file("one.pdf", pdf(1)));
        settle(web);
        File cached = new File(web.getCacheDir(), "document.pdf");
        // the Share button's listener as DispatchTask 11 builds it
        new PdfShareClickListener(web, cached, 0).onClick(null);
        // Sharing starts a chooser that wraps the send intent. The read grant flag lets the
        // receiving app open the content URI, and reading that URI back gives the original bytes.
        Intent chooser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        try (InputStream in = web.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(pdf(1), in.readAllBytes());
        }
    }

    @Test
    public void undecodableImageEndsInAToast() throws Exception {
        // With invalid image data refused, the text file decodes to no bitmap, so the gallery has
        // to report a failure.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        WebViewActivity web = web();
        // openGallery takes a JSON array of URI strings.
        bridge(web).openGallery("['" + file("note.png", "not an image".getBytes()) + "']");
        settle(web);
        assertEquals("Failed to load image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreadableImageEndsInAToastWithTheReason() throws Exception {
        WebViewActivity web = web();
        // The toast's reason begins with the path of the missing file.
        bridge(web).openGallery("['file:///no/such.png']");
        settle(web);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Failed to load image: /no/such.png"));
    }

    @Test
    public void nfcLockOnATagWithoutNdefRejectsThePagesPromise() throws Exception {
        // The hardware, the system feature and an enabled adapter all have to be in place before
        // nfcMakeReadOnly waits for a tag.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        WebViewActivity web = web();
        shadowOf(NfcAdapter.getDefaultAdapter(web)).setEnabled(true);
        bridge(web).nfcMakeReadOnly();
        shadowOf(web.getMainLooper()).idle();
        assertEquals("Ready to lock — tap an NFC tag", ShadowToast.getTextOfLatestToast());

        // A mock tag lacks NDEF support, so handling the new intent rejects the page's pending
        // promise. It then clears the reject function so it cannot fire twice.
        Tag tag = ShadowNfcAdapter.createMockTag();
        web.onNewIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
        settle(web);
        assertEquals("if(window.__nfcReadOnlyReject) { window.__nfcReadOnlyReject(new Error('Tag does not support NDEF')); window.__nfcReadOnlyReject=null; }",
                shadowOf(web.webView).getLastEvaluatedJavascript());
    }

    @Test
    public void pageFileInputOpensThePicker() {
        WebViewActivity web = web();
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        // The params return a fixed intent, so the test can see what the chooser starts.
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return pick; }
        };
        ValueCallback<Uri[]> callback = uris -> { };
        // Returning true means the screen has taken over the chooser. It starts the picker for
        // REQUEST_FILE and keeps the callback so it can answer the page later.
        assertTrue(shadowOf(web.webView).getWebChromeClient().onShowFileChooser(web.webView, callback, params));
        assertEquals(WebViewActivity.REQUEST_FILE, shadowOf(web).getNextStartedActivityForResult().requestCode);
        assertEquals(callback, web.fileChooserCallback);
    }

    @Test
    public void bannersLoadOnceAdsAreAllowed() {
        // The stored yes to ads must be written before the screen is built.
        consent(true);
        WebViewActivity web = web();
        AdView banner = (AdView) web.adContainer.getChildAt(0);
        // A request on each banner shows that it was loaded, in both the main and the secondary
        // container.
        assertNotNull(banner.request);
        assertNotNull(((AdView) web.secondaryAdContainer.getChildAt(0)).request);
    }

    @Test
    public void tappingAStoppedVideoPlaysItAndFadesItsIndicator() throws Exception {
        WebViewActivity web = web();
        bridge(web).openVideos();
        settle(web);
        ViewGroup screen = web.getContentContainer();
        // The video list is the first child of the last view added to the content container.
        RecyclerView list = (RecyclerView) ((ViewGroup) screen.getChildAt(screen.getChildCount() - 1)).getChildAt(0);
        VideoViewHolder row = (VideoViewHolder) list.findViewHolderForAdapterPosition(0);
        row.itemView.performClick();
        // Moving the main looper 400 ms ahead lets the click's delayed work and the indicator's
        // animation finish before their end state is checked.
        shadowOf(web.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(ShadowVideoView.START, shadowOf(row.videoView).getCurrentVideoState());
        assertEquals(1.5f, row.fadeView.getScaleX(), 0.0f);
    }

    static byte[] pdf(int pages) {
        // Builds a minimal PDF text whose /Count and 60 by 80 /MediaBox are the values
        // PdfPageCountShadow reads. The text is all ASCII, so getBytes gives the same bytes in any
        // ASCII-compatible charset.
        return ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/MediaBox [0 0 60 80]/Count " + pages
                + ">>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n").getBytes();
    }
}
