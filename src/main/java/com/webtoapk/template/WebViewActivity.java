/*
 * Builds the main screen in code: a column with an ad slot above and below a page area that stacks
 * the WebView, a spinner, an error screen and, when the settings are not premium, a watermark,
 * with full-screen viewer frames later added on top of that column. WebView callbacks drive the
 * spinner, the error screen, automatic retries and user-script injection, while the JavaScript
 * bridge posts page requests to the main-thread handler. Image, PDF and NFC tag I/O run on one
 * background thread and post their results back through that handler. onDestroy cancels the
 * startup job, stops the background thread and clears pending handler work.
 */
package com.webtoapk.template;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.core.DispatchRunnable;
import app.core.TargetRunnable;
import app.core.DispatchTask;
import app.core.FloatBox;
import app.core.ImageGestureListener;
import app.core.IntBox;
import app.core.IntentLauncher;
import app.core.MediaAdapter;
import app.core.NoUrlOverrideWebViewClient;
import app.core.PageIndex;
import app.core.RecyclerHost;
import app.core.StreamUtils;
import app.core.SwitchTask;
import app.core.ToggleClickListener;
import app.core.UserScriptEntry;
import app.core.VideoAutoplayScrollListener;
import app.core.WebViewActionTask;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import kotlinx.coroutines.Job;

import org.json.JSONArray;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The main screen: the configured site in a WebView, with its error screen, ads and viewers. */
public class WebViewActivity extends Activity {
    /**
     * Intent extra carrying a deep-link URL; when present it is loaded instead of the configured
     * site.
     */
    public static final String EXTRA_URL = "url";
    /**
     * Request codes that onActivityResult uses to tell a page's file-input result from a folder
     * pick.
     */
    public static final int REQUEST_FILE = 1002;
    public static final int REQUEST_FOLDER = 1003;
    /**
     * pageFailed schedules at most this many automatic reloads before leaving the error screen up.
     */
    public static final int MAX_AUTO_RETRIES = 3;
    /**
     * Wait before each automatic reload, in milliseconds.
     */
    public static final long RETRY_DELAY_MS = 3000L;
    /**
     * Values of nfcMode; NFC_NONE means no tag operation is pending, so onNewIntent ignores any
     * tag.
     */
    public static final int NFC_NONE = 0;
    public static final int NFC_WRITE = 1;
    public static final int NFC_LOCK = 2;

    public AppConfig config;
    /**
     * Main-looper handler that carries work from the bridge and the background thread back to the
     * UI thread; onDestroy drops everything still queued on it.
     */
    public Handler handler;
    // Slow work (image and PDF loading, NFC tag I/O) runs here, one task at a time.
    public final ExecutorService background = Executors.newSingleThreadExecutor();
    /**
     * Started at the end of onCreate and cancelled in onDestroy.
     */
    public Job startupJob;
    public FrameLayout contentContainer;
    public WebView webView;
    /**
     * Shown on each page start and hidden when a load finishes or fails.
     */
    public View progressBar;
    public View errorLayout;
    /**
     * headerView, footerView and videoCounterView are set only while the video feed is open;
     * dismissFrame clears them together with that frame.
     */
    public View headerView;
    public View footerView;
    public TextView videoCounterView;
    public int currentVideoIndex;
    /**
     * Slots above and below the page area, sized to their content so they take no room while
     * empty.
     */
    public ViewGroup adContainer;
    public ViewGroup secondaryAdContainer;
    /**
     * Last loaded ads; the load callbacks only ever replace them with a newly loaded ad.
     */
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public IntentLauncher folderPickerLauncher;
    /**
     * The page's pending file request; it is answered once, with files or null, and then cleared.
     */
    public ValueCallback<Uri[]> fileChooserCallback;
    public int retryCount;
    // Set by a retry; the finished load then clears it and, when the page came up, the retry count.
    public boolean isReloading;
    /**
     * The pending tag operation and its text, set by startNfc and consumed by onNewIntent.
     */
    public int nfcMode;
    public String nfcText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = AppConfig.load(this);
        handler = new Handler(Looper.getMainLooper());
        // Constructed with REQUEST_FOLDER, the code onActivityResult checks for a folder pick.
        folderPickerLauncher = new IntentLauncher(this, REQUEST_FOLDER);

        contentContainer = new FrameLayout(this);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        adContainer = new FrameLayout(this);
        column.addView(adContainer, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        FrameLayout page = new FrameLayout(this);
        // Zero height with weight 1 lets the page area take whatever height the two ad slots
        // leave.
        column.addView(page, new LinearLayout.LayoutParams(MATCH_PARENT, 0, 1.0f));
        secondaryAdContainer = new FrameLayout(this);
        column.addView(secondaryAdContainer, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        // The column is the first child of contentContainer; viewer frames added later sit above
        // it, which onBackPressed relies on.
        contentContainer.addView(column, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));

        webView = new WebView(this);
        // JavaScript is needed for the window.Android bridge and for the injected user scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new NoUrlOverrideWebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                pageFinished(url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures show the error screen; a failed image or script on a
                // loaded page does not.
                if (request.isForMainFrame()) pageFailed();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // A chooser still waiting is answered with null before being replaced, so the
                // page's earlier request is not left unsettled.
                if (fileChooserCallback != null) fileChooserCallback.onReceiveValue(null);
                fileChooserCallback = callback;
                new SwitchTask(9, WebViewActivity.this, params).invoke();
                // Returning true tells WebView that the app owns the request and will call the
                // callback itself.
                return true;
            }
        });
        webView.addJavascriptInterface(new WebAppInterface(this), WebAppInterface.NAME);
        page.addView(webView, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));

        ProgressBar spinner = new ProgressBar(this);
        progressBar = spinner;
        // Added after the WebView so the spinner draws above it; in this frame, later children
        // draw over earlier ones.
        page.addView(spinner, new FrameLayout.LayoutParams(dpToPx(48), dpToPx(48), Gravity.CENTER));

        LinearLayout error = new LinearLayout(this);
        error.setOrientation(LinearLayout.VERTICAL);
        error.setGravity(Gravity.CENTER);
        error.setBackgroundColor(Color.WHITE);
        TextView message = new TextView(this);
        message.setText("Page could not be loaded");
        message.setGravity(Gravity.CENTER);
        error.addView(message);
        Button retry = new Button(this);
        retry.setText("Retry");
        // Pressed in, the button springs back and reloads with a fresh retry count.
        retry.setOnClickListener(v -> v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100L)
                .withEndAction(new DispatchRunnable(26, v, this)).start());
        error.addView(retry);
        // Hidden until pageFailed; when shown it covers the WebView because it was added after it.
        error.setVisibility(View.GONE);
        errorLayout = error;
        page.addView(error, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));

        // Added last, so the watermark stays visible even over the error screen.
        if (!config.isPremium) {
            // The free version's watermark; a tap offers the upgrade.
            TextView watermark = new TextView(this);
            watermark.setText("Free version");
            watermark.setTextSize(10.0f);
            watermark.setBackgroundColor(0x80000000);
            watermark.setTextColor(Color.WHITE);
            watermark.setPadding(dpToPx(6), dpToPx(2), dpToPx(6), dpToPx(2));
            watermark.setOnClickListener(v -> handler.post(new WebViewActionTask(this, 3)));
            page.addView(watermark, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }

        setContentView(contentContainer);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // The deep-link URL from the starting intent wins over the configured site.
        webView.loadUrl(url != null ? url : config.url);
        startupJob = AppStartup.launchAppStartup(this);
        // Ads need both the setting and stored consent; posting defers the ad setup until after
        // onCreate returns.
        if (config.adsEnabled && ConsentManager.canRequestAds(this)) handler.post(new WebViewActionTask(this, 1));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A page's call may have left the audio in call mode.
        new WebViewActionTask(this, 0).run();
    }

    @Override
    protected void onDestroy() {
        // Stops startup work first, then interrupts background I/O, then drops queued main-thread
        // tasks, so nothing queued runs against a destroyed screen.
        startupJob.cancel(null);
        background.shutdownNow();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** A main-frame load failed: the error screen shows, and a few retries follow on their own. */
    public void pageFailed() {
        errorLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        // Worked example: the first three failures raise retryCount to 1, 2 and 3, each scheduling
        // one reload 3 s later; a fourth failure only shows the error screen.
        if (retryCount < MAX_AUTO_RETRIES) {
            retryCount++;
            handler.postDelayed(new WebViewActionTask(this, 4), RETRY_DELAY_MS);
        }
    }

    /**
     * A finished load: hides the spinner; a retry that brought the page up clears the retry count. The enabled
     * scripts with a pattern that covers the page's URL run then.
     */
    public void pageFinished(String url) {
        progressBar.setVisibility(View.GONE);
        // Only a load begun by a retry clears the count, and only when the error screen is no
        // longer showing; a finished load of a failed page keeps it.
        if (isReloading) {
            isReloading = false;
            if (errorLayout.getVisibility() != View.VISIBLE) retryCount = 0;
        }
        // Scripts are picked anew for each finished load, in the settings' order, and handed as
        // one list to the injector posted below.
        ArrayList<UserScriptEntry> scripts = new ArrayList<>();
        for (UserScriptEntry script : config.userScripts) {
            if (script.getEnabled() && matches(script.getMatches(), url)) scripts.add(script);
        }
        // Posted rather than run inline, so injection happens after this WebView callback returns.
        handler.post(new DispatchRunnable(27, scripts, webView));
    }

    /** Whether one of the patterns covers the URL; '*' stands for any run of characters. */
    public static boolean matches(List<String> patterns, String url) {
        for (String pattern : patterns) {
            if (url != null && url.matches(("\\Q" + pattern + "\\E").replace("*", "\\E.*\\Q"))) return true;
        }
        // No patterns, or a null URL, gives false.
        return false;
    }

    public ViewGroup getContentContainer() {
        return contentContainer;
    }

    public int dpToPx(int dp) {
        // Rounds to the nearest pixel: 48 dp at density 2.75 gives 132 px.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /** A full-screen frame over the page with a close button; header and footer may be added to it. */
    public FrameLayout openFrame(View content) {
        FrameLayout frame = new FrameLayout(this);
        frame.setBackgroundColor(Color.BLACK);
        // Clickable so taps on the frame's empty areas stop here instead of reaching the page
        // underneath.
        frame.setClickable(true);
        frame.addView(content, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        // Added to contentContainer rather than the page area, so the frame also covers both ad
        // slots.
        contentContainer.addView(frame, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        return frame;
    }

    public TextView closeButton(FrameLayout frame) {
        TextView close = new TextView(this);
        close.setText("\u2715");
        close.setTextSize(24.0f);
        close.setTextColor(Color.WHITE);
        close.setPadding(dpToPx(16), dpToPx(8), dpToPx(16), dpToPx(8));
        close.setOnClickListener(new ToggleClickListener(this, frame));
        return close;
    }

    /** The back key closes the topmost viewer frame; with none open it leaves as before. */
    @Override
    public void onBackPressed() {
        // The last child is the topmost view: a viewer frame when one is open, otherwise the
        // layout column, which is a LinearLayout and so falls through to the default back action.
        View top = contentContainer.getChildAt(contentContainer.getChildCount() - 1);
        if (top instanceof FrameLayout) {
            dismissFrame((FrameLayout) top);
        } else {
            super.onBackPressed();
        }
    }

    /** Closes a full-screen frame; the header, footer and counter it held go with it. */
    public void dismissFrame(FrameLayout frame) {
        ViewGroup parent = (ViewGroup) frame.getParent();
        // A frame already removed has no parent, so a second dismiss of it does nothing.
        if (parent != null) parent.removeView(frame);
        // Only the video feed frame holds headerView, so closing an image or PDF frame leaves the
        // feed's state alone.
        if (headerView != null && headerView.getParent() == frame) {
            headerView = null;
            footerView = null;
            videoCounterView = null;
            currentVideoIndex = 0;
        }
    }

    /** The video feed: the videos the settings list, one a screen, with header and footer. */
    public void openVideos() {
        RecyclerHost list = new RecyclerHost(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Snaps scrolling so each fling settles on a single video.
        new PagerSnapHelper().attachToRecyclerView(list);
        list.setAdapter(new MediaAdapter(this, config.videos, 2));
        // The scroll listener gets its own copy of the video list.
        list.addOnScrollListener(new VideoAutoplayScrollListener(this, new ArrayList<>(config.videos)));
        FrameLayout frame = openFrame(list);
        LinearLayout header = new LinearLayout(this);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setBackgroundColor(0x80000000);
        header.addView(closeButton(frame));
        TextView title = new TextView(this);
        title.setText(config.getAppName());
        title.setTextColor(Color.WHITE);
        header.addView(title);
        frame.addView(header, new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.TOP));
        TextView counter = new TextView(this);
        counter.setGravity(Gravity.CENTER);
        counter.setTextColor(Color.WHITE);
        counter.setBackgroundColor(0x80000000);
        // Shows 1 / N, or 0 / 0 with no videos; with five videos it starts at 1 / 5.
        counter.setText((config.videos.isEmpty() ? 0 : 1) + " / " + config.videos.size());
        frame.addView(counter, new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM));
        // Recorded after the frame is built, so dismissFrame can recognise this frame by the
        // header's parent.
        headerView = header;
        footerView = counter;
        videoCounterView = counter;
        currentVideoIndex = 0;
    }

    /** Images listed by URL (a JSON array), one under the other. */
    public void openImages(String urls) {
        RecyclerHost list = new RecyclerHost(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Unparsable input yields an empty list, which still opens an empty frame.
        list.setAdapter(new MediaAdapter(this, parseUrls(urls), 0));
        FrameLayout frame = openFrame(list);
        // The close button is added after the list so it draws above it.
        frame.addView(closeButton(frame), new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /** Images listed by URL (a JSON array), one at a time: swipe for the next, double tap to zoom. */
    public void openGallery(String urls) {
        List<String> list = parseUrls(urls);
        // The dialog stays up until a result or failure is posted back; every exit path below
        // hands it back to the main thread.
        AlertDialog loading = new AlertDialog.Builder(this).setMessage("Loading\u2026").show();
        background.execute(() -> {
            List<Bitmap> bitmaps = new ArrayList<>();
            try {
                // Every image is decoded before any is shown, so memory grows with the number and
                // size of the images.
                for (String url : list) {
                    Bitmap bitmap = loadBitmap(url);
                    // One URL that decodes to no image ends the whole gallery, and the images
                    // decoded so far are dropped.
                    if (bitmap == null) {
                        handler.post(new DispatchRunnable(25, loading, this));
                        return;
                    }
                    bitmaps.add(bitmap);
                }
            } catch (IOException e) {
                handler.post(new DispatchTask(loading, this, e, 12));
                return;
            }
            // Views may only be touched on the main thread, so the result is posted back to the
            // handler.
            handler.post(() -> {
                loading.dismiss();
                showGallery(bitmaps);
            });
        });
    }

    public void showGallery(List<Bitmap> bitmaps) {
        // An empty list opens nothing; the loading dialog was already dismissed just before this
        // call.
        if (bitmaps.isEmpty()) return;
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageBitmap(bitmaps.get(0));
        FrameLayout frame = openFrame(image);
        TextView counter = new TextView(this);
        counter.setTextColor(Color.WHITE);
        // Starts at the first image, for example 1 / 4 for four images.
        counter.setText("1 / " + bitmaps.size());
        frame.addView(counter, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        frame.addView(closeButton(frame), new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // The listener gets fresh FloatBox and IntBox holders together with the image view, all
        // the bitmaps and the counter label.
        GestureDetector gestures = new GestureDetector(this, new ImageGestureListener(new FloatBox(), new FloatBox(),
                new FloatBox(), image, bitmaps, new IntBox(), counter));
        // With long press off, holding a finger down and then moving still yields scroll events
        // instead of ending the gesture.
        gestures.setIsLongpressEnabled(false);
        // Returning the detector's result consumes only the events it reports as handled.
        image.setOnTouchListener((v, event) -> gestures.onTouchEvent(event));
    }

    /** A PDF (by URL) one page at a time, with page buttons and sharing. */
    public void openPdf(String url) {
        AlertDialog loading = new AlertDialog.Builder(this).setMessage("Loading\u2026").show();
        background.execute(() -> {
            try {
                // The download runs on the background thread; the file is then posted back with
                // the loading dialog for display.
                handler.post(new DispatchTask(loading, this, download(url, "document.pdf"), 11));
            } catch (IOException e) {
                handler.post(() -> {
                    loading.dismiss();
                    Toast.makeText(this, "Cannot display PDF: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                });
            }
        });
    }

    /** A PDF (by URL) as a list of its rendered pages. */
    public void openPdfPages(String url) {
        AlertDialog loading = new AlertDialog.Builder(this).setMessage("Loading\u2026").show();
        background.execute(() -> {
            try {
                // Both PDF viewers save to the same cache name, so each download replaces the
                // previous copy.
                File file = download(url, "document.pdf");
                ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                PdfRenderer renderer;
                try {
                    // Once built, the renderer owns the descriptor and closes it when the renderer
                    // itself is closed; until then a failure closes the descriptor here.
                    renderer = new PdfRenderer(descriptor);
                } catch (IOException | RuntimeException e) {
                    descriptor.close();
                    throw e;
                }
                // The renderer is handed on to the list adapter rather than closed here.
                handler.post(() -> {
                    loading.dismiss();
                    RecyclerHost list = new RecyclerHost(this);
                    list.setLayoutManager(new LinearLayoutManager(this));
                    list.setAdapter(new MediaAdapter(this, renderer, 3));
                    FrameLayout frame = openFrame(list);
                    // A light grey backdrop replaces openFrame's black one for the paper pages.
                    frame.setBackgroundColor(0xFFEEEEEE);
                    frame.addView(closeButton(frame), new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP | Gravity.END));
                });
            } catch (IOException | RuntimeException e) {
                handler.post(() -> {
                    loading.dismiss();
                    Toast.makeText(this, "Cannot display PDF: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                });
            }
        });
    }

    public static List<String> parseUrls(String json) {
        List<String> urls = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            // For example ["a.png","b.png"] gives two URLs; text that is not a JSON array gives an
            // empty list, and an error on a later item keeps the items read before it.
            for (int i = 0; i < array.length(); i++) urls.add(array.getString(i));
        } catch (org.json.JSONException e) {
            // not a list: nothing to show
        }
        return urls;
    }

    /** The stream a URL names: file:///android_asset/ paths come from the app's assets. */
    public InputStream open(String url) throws IOException {
        String assets = "file:///android_asset/";
        return url.startsWith(assets) ? getAssets().open(url.substring(assets.length())) : new URL(url).openStream();
    }

    /** Decodes the image a URL names; null when it is no image. */
    public Bitmap loadBitmap(String url) throws IOException {
        try (InputStream in = open(url)) {
            // decodeStream returns null for data it cannot decode, and openGallery then abandons
            // the whole gallery.
            return BitmapFactory.decodeStream(in);
        }
    }

    /** Copies what a URL names into the cache under the given name. */
    public File download(String url, String name) throws IOException {
        // An existing file of that name is overwritten.
        File file = new File(getCacheDir(), name);
        try (InputStream in = open(url); FileOutputStream out = new FileOutputStream(file)) {
            StreamUtils.copy(in, out);
        }
        return file;
    }

    /** The page asked to write (NFC_WRITE) or lock (NFC_LOCK) the next tag; without NFC its promise is rejected. */
    public void startNfc(int mode, String text) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(this);
        // With no NFC hardware, or NFC switched off, the page is told at once and nothing is
        // armed.
        if (adapter == null || !adapter.isEnabled()) {
            handler.post(new WebViewActionTask(this, mode == NFC_WRITE ? 15 : 18));
            handler.post(new WebViewActionTask(this, 19));
            return;
        }
        // Stored before dispatch is enabled, so the tag's intent finds the mode and text already
        // set.
        nfcMode = mode;
        nfcText = text;
        // SINGLE_TOP makes the tag intent reach this running activity through onNewIntent rather
        // than starting a new one.
        Intent intent = new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_MUTABLE lets the system add the tag extras to the intent; null filters and tech
        // lists route every tag here.
        adapter.enableForegroundDispatch(this, PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE), null, null);
        handler.post(new WebViewActionTask(this, mode == NFC_WRITE ? 16 : 11));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        // Read into a local so the background task keeps the mode even though the field is reset
        // below.
        int mode = nfcMode;
        if (tag == null || mode == NFC_NONE) return;
        // Reset, with dispatch disabled, right away, so one request handles at most one tag and
        // later tags are ignored.
        nfcMode = NFC_NONE;
        NfcAdapter.getDefaultAdapter(this).disableForegroundDispatch(this);
        String text = nfcText;
        // Tag connect and write calls block, so they run on the background thread.
        background.execute(() -> {
            if (mode == NFC_LOCK) {
                new SwitchTask(8, tag, this).invoke();
            } else {
                writeTag(tag, text);
            }
        });
    }

    /** Writes text to a tag (formatting it first when it has no NDEF yet); runs off the main thread. */
    public void writeTag(Tag tag, String text) {
        // A null language code makes the text record use the device's default locale language.
        NdefMessage message = new NdefMessage(NdefRecord.createTextRecord(null, text == null ? "" : text));
        try {
            Ndef ndef = Ndef.get(tag);
            // A tag that already has NDEF is written directly; otherwise it must be formattable,
            // and it is formatted with the message in one step.
            if (ndef != null) {
                ndef.connect();
                try {
                    ndef.writeNdefMessage(message);
                } finally {
                    // Closes the connection even when the write throws; the error then reaches the
                    // catch below.
                    ndef.close();
                }
                runOnUiThread(new WebViewActionTask(this, 5));
                return;
            }
            NdefFormatable formatable = NdefFormatable.get(tag);
            if (formatable == null) throw new IOException("Tag does not support NDEF");
            formatable.connect();
            try {
                formatable.format(message);
            } finally {
                formatable.close();
            }
            runOnUiThread(new WebViewActionTask(this, 6));
        } catch (Exception e) {
            // Backslashes are escaped before quotes so the backslashes added for quotes are not
            // doubled: it's becomes it\'s inside the single-quoted JavaScript string, and a null
            // message becomes the text null.
            String reason = String.valueOf(e.getMessage()).replace("\\", "\\\\").replace("'", "\\'");
            runOnUiThread(() -> webView.evaluateJavascript(
                    "if(window.__nfcWriteReject) window.__nfcWriteReject(new Error('" + reason + "'));", null));
        }
    }

    /** Opens the system picker for a page's file input; the result goes to fileChooserCallback. */
    public void showFileChooser(WebChromeClient.FileChooserParams params) {
        try {
            // createIntent builds the picker intent from the page's accepted types and its
            // multiple-selection flag.
            startActivityForResult(params.createIntent(), REQUEST_FILE);
        } catch (ActivityNotFoundException e) {
            // With no app to handle the picker, the page is answered with null and the callback
            // cleared, so a later file input can open again.
            if (fileChooserCallback != null) fileChooserCallback.onReceiveValue(null);
            fileChooserCallback = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FILE && fileChooserCallback != null) {
            // parseResult gives null when the user cancelled, telling the page that no file was
            // chosen; the callback is then cleared so it is answered only once.
            fileChooserCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            fileChooserCallback = null;
        } else if (requestCode == REQUEST_FOLDER && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Keeps access to the chosen folder across restarts.
            getContentResolver().takePersistableUriPermission(data.getData(),
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }

    /** Shows page index of the PDF in imageView and "Page i of N" in label. */
    public static void renderPdfPage(int index, PdfRenderer renderer, ImageView imageView, TextView label, PageIndex pageIndex) {
        // PdfRenderer allows one open page at a time, so the page is closed right after rendering,
        // before any other page can be opened.
        PdfRenderer.Page page = renderer.openPage(index);
        // Sized at one pixel per PDF point: a 612 by 792 point page gives a 612 by 792 bitmap of
        // about 1.9 MB at 4 bytes a pixel.
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        page.close();
        imageView.setImageBitmap(bitmap);
        // The label counts from one: index 0 of a 10-page file reads Page 1 of 10.
        label.setText("Page " + (index + 1) + " of " + renderer.getPageCount());
        // Stores the shown index in the caller's holder.
        pageIndex.value = index;
    }

    public View createBannerView() {
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(config.bannerAdUnitId);
        // Posted, so the runnable runs only after this method has returned the view.
        handler.post(new TargetRunnable(adView, 24));
        return adView;
    }

    public void loadInterstitialAd() {
        InterstitialAd.load(this, config.interstitialAdUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }

    public void loadRewardedAd() {
        RewardedAd.load(this, config.rewardedAdUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
            }
        });
    }
}
