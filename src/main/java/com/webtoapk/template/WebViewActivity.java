package com.webtoapk.template;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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

import app.core.IntentLauncher;
import app.core.NoUrlOverrideWebViewClient;
import app.core.PageIndex;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

/** The main screen: the configured site in a WebView, with its error screen, ads and viewers. */
public class WebViewActivity extends Activity {
    public static final String EXTRA_URL = "url";
    public static final int REQUEST_FILE = 1002;
    public static final int REQUEST_FOLDER = 1003;
    // One shared list; the other two names are the same list.
    public static final List<Object> cachedItems = new ArrayList<>();
    public static final List<Object> sharedItems = cachedItems;
    public static final List<Object> registry = cachedItems;

    public AppConfig config;
    public Handler handler;
    public FrameLayout contentContainer;
    public WebView webView;
    public View progressBar;
    public View errorLayout;
    public View headerView;
    public View footerView;
    public TextView videoCounterView;
    public int currentVideoIndex;
    public ViewGroup adContainer;
    public ViewGroup secondaryAdContainer;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public IntentLauncher folderPickerLauncher;
    public ValueCallback<Uri[]> fileChooserCallback;
    public int retryCount;
    // Set by a retry; the finished load then clears it and, when the page came up, the retry count.
    public boolean isReloading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = AppConfig.load(this);
        handler = new Handler(Looper.getMainLooper());
        folderPickerLauncher = new IntentLauncher(this, REQUEST_FOLDER);

        contentContainer = new FrameLayout(this);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        adContainer = new FrameLayout(this);
        column.addView(adContainer, new LinearLayout.LayoutParams(-1, -2));
        FrameLayout page = new FrameLayout(this);
        column.addView(page, new LinearLayout.LayoutParams(-1, 0, 1.0f));
        secondaryAdContainer = new FrameLayout(this);
        column.addView(secondaryAdContainer, new LinearLayout.LayoutParams(-1, -2));
        contentContainer.addView(column, new FrameLayout.LayoutParams(-1, -1));

        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new NoUrlOverrideWebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                pageFinished();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) errorLayout.setVisibility(View.VISIBLE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                if (fileChooserCallback != null) fileChooserCallback.onReceiveValue(null);
                fileChooserCallback = callback;
                showFileChooser(params);
                return true;
            }
        });
        page.addView(webView, new FrameLayout.LayoutParams(-1, -1));

        ProgressBar spinner = new ProgressBar(this);
        progressBar = spinner;
        page.addView(spinner, new FrameLayout.LayoutParams(dpToPx(48), dpToPx(48), Gravity.CENTER));

        LinearLayout error = new LinearLayout(this);
        error.setOrientation(LinearLayout.VERTICAL);
        error.setGravity(Gravity.CENTER);
        error.setBackgroundColor(0xFFFFFFFF);
        TextView message = new TextView(this);
        message.setText("Page could not be loaded");
        message.setGravity(Gravity.CENTER);
        error.addView(message);
        Button retry = new Button(this);
        retry.setText("Retry");
        error.addView(retry);
        error.setVisibility(View.GONE);
        errorLayout = error;
        page.addView(error, new FrameLayout.LayoutParams(-1, -1));

        setContentView(contentContainer);
        String url = getIntent().getStringExtra(EXTRA_URL);
        webView.loadUrl(url != null ? url : config.url);
    }

    /** A finished load: hides the spinner; a retry that brought the page up clears the retry count. */
    public void pageFinished() {
        progressBar.setVisibility(View.GONE);
        if (isReloading) {
            isReloading = false;
            if (errorLayout.getVisibility() != View.VISIBLE) retryCount = 0;
        }
    }

    public ViewGroup getContentContainer() {
        return contentContainer;
    }

    public int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /** Closes a full-screen frame; the header, footer and counter it held go with it. */
    public void dismissFrame(FrameLayout frame) {
        ViewGroup parent = (ViewGroup) frame.getParent();
        if (parent != null) parent.removeView(frame);
        headerView = null;
        footerView = null;
        videoCounterView = null;
        currentVideoIndex = 0;
    }

    /** Opens the system picker for a page's file input; the result goes to fileChooserCallback. */
    public void showFileChooser(WebChromeClient.FileChooserParams params) {
        try {
            startActivityForResult(params.createIntent(), REQUEST_FILE);
        } catch (ActivityNotFoundException e) {
            if (fileChooserCallback != null) fileChooserCallback.onReceiveValue(null);
            fileChooserCallback = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FILE && fileChooserCallback != null) {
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
        PdfRenderer.Page page = renderer.openPage(index);
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        page.close();
        imageView.setImageBitmap(bitmap);
        label.setText("Page " + (index + 1) + " of " + renderer.getPageCount());
        pageIndex.value = index;
    }

    public View createBannerView() {
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(config.bannerAdUnitId);
        adView.loadAd(new AdRequest.Builder().build());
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
