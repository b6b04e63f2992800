/*
 * Runnable that holds up to three arguments and runs one of several actions, picked by its tag.
 * The actions are: a static ApplicationService helper, scheduling a transport event on a named
 * backend, starting an emoji font load, processing an intent, static helpers of Unity Ads,
 * OpenTelemetry, OneSignal and WebView classes, and showing a PDF viewer or an image-load error in
 * a WebViewActivity. The fields first, second and third store the arguments as plain Objects. Each
 * case casts them back to the types it expects, so a tag paired with arguments of the wrong types
 * fails with a ClassCastException when run is called.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.onesignal.core.activities.PermissionsActivity;
import com.onesignal.core.internal.application.impl.ApplicationService;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.core.properties.SdkProperties;
import com.unity3d.services.core.webview.WebView;
import com.webtoapk.template.WebViewActivity;

import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.logs.export.SimpleLogRecordProcessor;
import io.opentelemetry.sdk.metrics.export.PeriodicMetricReader;
import io.opentelemetry.sdk.trace.export.SimpleSpanProcessor;

import java.io.File;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

public final class DispatchTask implements Runnable {
    // Selects which action run() performs.
    public final int tag;
    /**
     * The three argument slots; which types they must hold depends on tag.
     */
    public final Object first;
    public final Object third;
    public final Object second;
    // Told the outcome of a scheduled transport event (tag 1).
    public CallbackAdapter callback;

    /**
     * Tag 0: the Runnable is stored in third and the second service in second, the slots case 0
     * reads them from.
     */
    public DispatchTask(ApplicationService first, Runnable third, ApplicationService second) {
        this.tag = 0;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * General form for any tag; the three arguments must match the casts made by that tag's case
     * in run.
     */
    public DispatchTask(Object first, Object second, Object third, int tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Tag 1: the event is stored in third and the callback in its own field, matching the reads in
     * case 1.
     */
    public DispatchTask(EventScheduler scheduler, TransportTarget target, CallbackAdapter callback, TransportEvent event) {
        this.tag = 1;
        this.first = scheduler;
        this.second = target;
        this.third = event;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.tag) {
            case 0:
                // Passes the two services and the runnable on to ApplicationService's static
                // helper.
                ApplicationService.f((ApplicationService) this.first, (Runnable) this.third, (ApplicationService) this.second);
                return;
            case 1:
                EventScheduler scheduler = (EventScheduler) this.first;
                TransportTarget target = (TransportTarget) this.second;
                // The backend is found by the target's backend name.
                String backendName = target.backendName;
                TransportEvent event = (TransportEvent) this.third;
                // getClass only forces a NullPointerException here, outside the try, if scheduler
                // is null.
                scheduler.getClass();
                Logger logger = EventScheduler.LOGGER;
                try {
                    // Lookup, decorate and submit all run inside the try, so failures go to the
                    // callback instead of escaping run.
                    TransportBackend backend = scheduler.backendRegistry.get(backendName);
                    // An unknown backend name is reported to the callback as an
                    // IllegalArgumentException rather than thrown.
                    if (backend == null) {
                        logger.warning(String.format("Transport backend '%s' is not registered", backendName));
                        callback.onSchedule(new IllegalArgumentException(String.format("Transport backend '%s' is not registered", backendName)));
                        return;
                    }
                    // The backend is cast to DecoratingBackend, so a backend of another type
                    // raises ClassCastException, which the catch reports. The decorated event, not
                    // the one passed in, is submitted to the scheduler's executor as a
                    // ScheduledEventTask built with mode 1.
                    event = ((DecoratingBackend) backend).decorate(event);
                    ((SerialWorkExecutor) scheduler.executor).submit(new ScheduledEventTask(scheduler, target, event, 1));
                    // Null tells the callback that scheduling succeeded; the submitted task runs
                    // later on the executor.
                    callback.onSchedule(null);
                    return;
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    callback.onSchedule(e);
                    return;
                }
            case 2:
                EmojiFontConfig fontConfig = (EmojiFontConfig) this.first;
                CloseHelper closeHelper = (CloseHelper) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                try {
                    // Looks up a font provider for the config's context; if none is found, the
                    // exception is handled by the catch below like any other failure.
                    FontProviderConfig providerConfig = FontProviderLookup.lookup(fontConfig.context);
                    if (providerConfig == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    MetadataLoader loader = providerConfig.loader;
                    // Hands the pool to the loader while holding the loader's lock, before the
                    // load is started.
                    synchronized (((FontRequestLoader) loader).lock) {
                        ((FontRequestLoader) loader).executor = threadPoolExecutor;
                    }
                    // The LoaderCallback receives the close helper and the pool for reporting the
                    // load's outcome.
                    providerConfig.loader.load(new LoaderCallback(closeHelper, threadPoolExecutor));
                    return;
                } catch (Throwable throwable) {
                    closeHelper.fail(throwable);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 3:
                IntentProcessor processor = (IntentProcessor) this.first;
                Intent intent = (Intent) this.second;
                ResultCompleter completer = (ResultCompleter) this.third;
                // complete(null) sits in finally, so the completer is told in both cases: when
                // process returns and when it throws. An exception from process still leaves run.
                try {
                    processor.process(intent);
                    return;
                } finally {
                    completer.complete(null);
                }
            case 4:
                // Cases 4 to 10 only unpack the three arguments and pass them to a static helper
                // of the named class.
                LoadOperationState.b((LoadOperationState) this.first, (UnityAds.UnityAdsLoadError) this.second, (String) this.third);
                return;
            case 5:
                // Passes the reader and two result codes to PeriodicMetricReader's static helper.
                PeriodicMetricReader.y((PeriodicMetricReader) this.first, (CompletableResultCode) this.second, (CompletableResultCode) this.third);
                return;
            case 6:
                // Passes the permission names and grant results to PermissionsActivity's static
                // helper.
                PermissionsActivity.a((PermissionsActivity) this.first, (String[]) this.second, (int[]) this.third);
                return;
            case 7:
                // Passes the init listener, error and message to SdkProperties' static helper.
                SdkProperties.a((IUnityAdsInitializationListener) this.first, (UnityAds.UnityAdsInitializationError) this.second, (String) this.third);
                return;
            case 8:
                // Passes the processor and two result codes to SimpleLogRecordProcessor's static
                // helper.
                SimpleLogRecordProcessor.l((SimpleLogRecordProcessor) this.first, (CompletableResultCode) this.second, (CompletableResultCode) this.third);
                return;
            case 9:
                // Passes the processor and two result codes to SimpleSpanProcessor's static
                // helper.
                SimpleSpanProcessor.a((SimpleSpanProcessor) this.first, (CompletableResultCode) this.second, (CompletableResultCode) this.third);
                return;
            case 10:
                // Passes the web view, string and value callback to the WebView static helper.
                WebView.a((WebView) this.first, (String) this.second, (ValueCallback) this.third);
                return;
            case 11:
                AlertDialog alertDialog = (AlertDialog) this.first;
                WebViewActivity webViewActivity = (WebViewActivity) this.second;
                File file = (File) this.third;
                // The dialog is dismissed before the file is opened, so it closes even when
                // opening fails.
                alertDialog.dismiss();
                ParcelFileDescriptor descriptor = null;
                PdfRenderer pdfRenderer = null;
                try {
                    // The file is opened read-only. After success, the renderer and descriptor
                    // stay open, because the close and page listeners below are given them.
                    descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                    pdfRenderer = new PdfRenderer(descriptor);
                    // A PDF with no pages shows a toast and closes both resources at once, since
                    // no viewer is built to hold them.
                    if (pdfRenderer.getPageCount() == 0) {
                        Toast.makeText(webViewActivity, "PDF is empty", Toast.LENGTH_SHORT).show();
                        pdfRenderer.close();
                        descriptor.close();
                        return;
                    }
                    // One PageIndex is passed to both navigation listeners and the first render,
                    // so all three share the same object.
                    PageIndex pageIndex = new PageIndex();
                    ViewGroup container = webViewActivity.getContentContainer();
                    // Sizes below are dp values times density. For example, density 2.0 gives a
                    // 112 px header, 32 px large padding and 16 px small padding.
                    float density = webViewActivity.getResources().getDisplayMetrics().density;
                    LinearLayout header = new LinearLayout(webViewActivity);
                    // The header is full width, 56 dp tall and pinned to the top of the container.
                    FrameLayout.LayoutParams headerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (56 * density));
                    headerParams.gravity = Gravity.TOP;
                    header.setLayoutParams(headerParams);
                    header.setOrientation(LinearLayout.HORIZONTAL);
                    header.setGravity(Gravity.CENTER_VERTICAL);
                    header.setBackgroundColor(Color.parseColor(""));
                    int largePadding = (int) (16 * density);
                    header.setPadding(largePadding, 0, largePadding, 0);
                    TextView closeButton = new TextView(webViewActivity, null, 0);
                    closeButton.setText("");
                    closeButton.setTextSize(24.0f);
                    closeButton.setTextColor(Color.WHITE);
                    int smallPadding = (int) (8 * density);
                    closeButton.setPadding(smallPadding, smallPadding, largePadding, smallPadding);
                    // The close listener is given the renderer and descriptor, which this code
                    // leaves open on success, plus the activity and container.
                    closeButton.setOnClickListener(new PdfCloseClickListener(pdfRenderer, descriptor, webViewActivity, container, 0));
                    header.addView(closeButton);
                    TextView pageLabel = new TextView(webViewActivity, null, 0);
                    // Width 0 with weight 1 lets the label take all space left between the close
                    // and share buttons, so its centred text sits in the middle.
                    pageLabel.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                    // The label starts at "Page 1 of N", matching the page 0 render at the end of
                    // this block.
                    pageLabel.setText("Page 1 of " + pdfRenderer.getPageCount());
                    pageLabel.setTextSize(16.0f);
                    pageLabel.setTextColor(Color.WHITE);
                    pageLabel.setGravity(Gravity.CENTER);
                    header.addView(pageLabel);
                    TextView shareButton = new TextView(webViewActivity, null, 0);
                    shareButton.setText("Share");
                    shareButton.setTextSize(14.0f);
                    shareButton.setTextColor(Color.parseColor(""));
                    shareButton.setPadding(largePadding, smallPadding, smallPadding, smallPadding);
                    shareButton.setOnClickListener(new PdfShareClickListener(webViewActivity, file, 0));
                    header.addView(shareButton);
                    container.addView(header);
                    ImageView imageView = new ImageView(webViewActivity);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // The image view fills the container minus 56 dp at the top and 60 dp at the
                    // bottom, so it sits between header and footer without overlap.
                    int headerHeight = (int) (56 * density);
                    layoutParams.topMargin = headerHeight;
                    int footerHeight = (int) (60 * density);
                    layoutParams.bottomMargin = footerHeight;
                    imageView.setLayoutParams(layoutParams);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setBackgroundColor(Color.parseColor(""));
                    container.addView(imageView);
                    LinearLayout footer = new LinearLayout(webViewActivity);
                    // The footer reuses the 60 dp height that was used for the image view's bottom
                    // margin, so the two line up.
                    FrameLayout.LayoutParams footerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footerHeight);
                    footerParams.gravity = Gravity.BOTTOM;
                    footer.setLayoutParams(footerParams);
                    footer.setOrientation(LinearLayout.HORIZONTAL);
                    footer.setGravity(Gravity.CENTER);
                    footer.setBackgroundColor(Color.parseColor(""));
                    TextView previousButton = new TextView(webViewActivity, null, 0);
                    previousButton.setText("◀ Previous");
                    previousButton.setTextSize(16.0f);
                    previousButton.setTextColor(Color.WHITE);
                    int navPadding = (int) (24 * density);
                    previousButton.setPadding(navPadding, largePadding, navPadding, largePadding);
                    // The previous button's listener is built with 0 and the next button's with 1.
                    // Both share the renderer, image view, label and page index.
                    previousButton.setOnClickListener(new PdfPageClickListener(0, pdfRenderer, imageView, pageLabel, pageIndex));
                    footer.addView(previousButton);
                    TextView nextButton = new TextView(webViewActivity, null, 0);
                    nextButton.setText("Next ▶");
                    nextButton.setTextSize(16.0f);
                    nextButton.setTextColor(Color.WHITE);
                    nextButton.setPadding(navPadding, largePadding, navPadding, largePadding);
                    nextButton.setOnClickListener(new PdfPageClickListener(1, pdfRenderer, imageView, pageLabel, pageIndex));
                    footer.addView(nextButton);
                    container.addView(footer);
                    // Renders page 0 only after header, image view and footer are all added to the
                    // container.
                    WebViewActivity.renderPdfPage(0, pdfRenderer, imageView, pageLabel, pageIndex);
                    return;
                } catch (Exception e) {
                    Toast.makeText(webViewActivity, "Cannot display PDF: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    // Without the viewer's close button, the file is closed here.
                    try {
                        if (pdfRenderer != null) pdfRenderer.close();
                        if (descriptor != null) descriptor.close();
                    } catch (Exception ignored) {
                    }
                    return;
                }
            // Every tag other than 0 to 11, including negative ones, takes this path. The
            // arguments must then be a dialog, an activity and an exception.
            default:
                AlertDialog dialog = (AlertDialog) this.first;
                WebViewActivity activity = (WebViewActivity) this.second;
                Exception error = (Exception) this.third;
                dialog.dismiss();
                Toast.makeText(activity, "Failed to load image: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
