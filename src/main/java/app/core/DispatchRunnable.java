/*
 * Packs many small deferred actions into one Runnable. The constructor stores an opcode, a target
 * and an argument, and run() casts the two objects to the types that opcode expects and performs
 * the matching action. Some cases complete or cancel futures, inject user scripts into a WebView,
 * reset an error screen and reload, or run a callable into a result holder. Others apply a thread
 * priority and StrictMode policy before a task, or pass both operands to a static library method.
 * Opcodes 0 through 28 have their own cases, and every other value runs the default branch.
 */
package app.core;

import android.app.AlertDialog;
import android.app.job.JobParameters;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.messaging.FirebaseMessaging;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.store.core.api.Store;
import com.webtoapk.template.WebViewActivity;

import io.grpc.ManagedChannel;
import io.opentelemetry.context.Context;
import io.opentelemetry.exporter.internal.grpc.ManagedChannelUtil;
import io.opentelemetry.exporter.internal.otlp.logs.LogReusableDataMarshaler;
import io.opentelemetry.exporter.internal.otlp.logs.LowAllocationLogsRequestMarshaler;
import io.opentelemetry.exporter.internal.otlp.metrics.LowAllocationMetricsRequestMarshaler;
import io.opentelemetry.exporter.internal.otlp.metrics.MetricReusableDataMarshaler;
import io.opentelemetry.exporter.internal.otlp.traces.LowAllocationTraceRequestMarshaler;
import io.opentelemetry.exporter.internal.otlp.traces.SpanReusableDataMarshaler;
import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.logs.export.SimpleLogRecordProcessor;
import io.opentelemetry.sdk.metrics.export.PeriodicMetricReader;
import io.opentelemetry.sdk.trace.export.SimpleSpanProcessor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Nothing checks it against the operand types, so a wrong pairing
     * fails only when run() casts.
     */
    public final int opcode;

    /**
     * First operand, whose concrete type depends on the opcode, for example a list of script
     * entries for 27 or a View for 26.
     */
    public final Object target;

    /**
     * Second operand, also typed by the opcode, for example the WebView for 27 or the activity for
     * 25 and 26.
     */
    public final Object argument;

    public DispatchRunnable(final int opcode, final Object target, final Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // The opcode selects which deferred action runs on the stored target and argument.
        switch (this.opcode) {
            // The given future is cancelled with interruption only when the runner's result future
            // already holds a cancelled state, so the cancellation carries over. Otherwise the
            // branch does nothing.
            default: {
                final WorkRunner runner = (WorkRunner)this.target;
                final Future future = (ListenableFuture)this.argument;
                if (runner.resultFuture.value instanceof CancelledState) {
                    future.cancel(true);
                }
                return;
            }
            // The worker's foreground-info future is linked into the settable future only while
            // the task's own future is not cancelled; if it is, the settable future is cancelled
            // instead.
            case 28: {
                final ForegroundInfoTask task = (ForegroundInfoTask)this.target;
                final SettableWorkFuture future = (SettableWorkFuture)this.argument;
                if (!(task.future.value instanceof CancelledState)) {
                    future.setFuture(task.worker.getForegroundInfoAsync());
                }
                else {
                    future.cancel(true);
                }
                return;
            }
            case 27: {
                final ArrayList scripts = (ArrayList)this.target;
                final WebView webView = (WebView)this.argument;
                final int size = scripts.size();
                int index = 0;
                // Inject each user script once, guarded by a flag on the window object.
                while (index < size) {
                    final Object item = scripts.get(index);
                    index++;
                    final UserScriptEntry entry = (UserScriptEntry)item;
                    // Backslashes are doubled before backticks are escaped, so the backslash added
                    // in front of each backtick is not doubled again. For example, a`b\c becomes
                    // a`b\\c and then a\`b\\c.
                    final String escapedCode = StringUtils.replace(StringUtils.replace(entry.getCode(), "\\", "\\\\"), "`", "\\`");
                    // The window property name that marks a script as already run is built from
                    // the entry id, so entries with the same id share one flag.
                    final String guardKey = Helpers.concat("__us_idle_", entry.getId(), "__");
                    // With no WebView the loop still walks the whole list but evaluates nothing.
                    if (webView == null) {
                        continue;
                    }
                    // The wrapper returns early when the window flag is already set and sets the
                    // flag before the script body runs, so running this action again does not
                    // repeat a script in the same page. The result callback is null, so the value
                    // the script returns is ignored.
                    webView.evaluateJavascript(TextIndent.trimIndent(BuilderUtils.start("\n                                    (function() {\n                                        if (window['",
                            guardKey, "']) return; window['", guardKey,
                            "'] = true;\n                                        ").append(escapedCode)
                            .append("")
                            .toString()), null);
                }
                return;
            }
            // Retry flow: the button is scaled back to 1.0 over 100 ms, the retry counter is
            // cleared, the error layout is hidden, the reload flag is set, the progress bar is
            // shown, and then the page reloads.
            case 26: {
                final View view = (View)this.target;
                final WebViewActivity webViewActivity = (WebViewActivity)this.argument;
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
                webViewActivity.retryCount = 0;
                final View errorLayout = webViewActivity.errorLayout;
                // Each view is checked only when it is reached, so if this one is unset the
                // animation and the counter reset have already taken effect.
                if (errorLayout == null) {
                    IntrinsicChecks.throwUninitializedProperty("errorLayout");
                    // Ends the branch; reaching this statement would itself throw a
                    // NullPointerException.
                    throw null;
                }
                errorLayout.setVisibility(View.GONE);
                // The flag is set before reload() is called, so it is already true while the
                // reload is under way.
                webViewActivity.isReloading = true;
                final View progressBar = webViewActivity.progressBar;
                if (progressBar == null) {
                    IntrinsicChecks.throwUninitializedProperty("progressBar");
                    throw null;
                }
                progressBar.setVisibility(View.VISIBLE);
                final WebView webView = webViewActivity.webView;
                if (webView == null) {
                    IntrinsicChecks.throwUninitializedProperty("webView");
                    throw null;
                }
                webView.reload();
                return;
            }
            case 25: {
                final AlertDialog alertDialog = (AlertDialog)this.target;
                final WebViewActivity webViewActivity = (WebViewActivity)this.argument;
                // The dialog is dismissed before the toast is shown, and the activity serves as
                // the toast's context.
                alertDialog.dismiss();
                Toast.makeText(webViewActivity, "Failed to load image", Toast.LENGTH_SHORT).show();
                return;
            }
            // This case and cases 0 to 3, 8, 14 to 16 and 19 to 23 only cast the two operands and
            // pass them to a static library method, with the target first except in case 16.
            case 24: {
                Store.a((Integer)this.target, (String)this.argument);
                return;
            }
            case 23: {
                SpanReusableDataMarshaler.a((SpanReusableDataMarshaler)this.target, (LowAllocationTraceRequestMarshaler)this.argument);
                return;
            }
            case 22: {
                SimpleSpanProcessor.c((SimpleSpanProcessor)this.target, (CompletableResultCode)this.argument);
                return;
            }
            case 21: {
                SimpleLogRecordProcessor.c((SimpleLogRecordProcessor)this.target, (CompletableResultCode)this.argument);
                return;
            }
            case 20: {
                ShowOperationState.d((ShowOperationState)this.target, (UnityAds.UnityAdsShowCompletionState)this.argument);
                return;
            }
            case 19: {
                ShowOperationState.b((ShowOperationState)this.target, (String)this.argument);
                return;
            }
            case 18: {
                ((TypefaceReceiver)this.target).applyTypeface((Typeface)this.argument);
                return;
            }
            case 17: {
                ((WorkExecutionListener)this.target).onExecuted((WorkKey)this.argument, false);
                return;
            }
            case 16: {
                // In this case the argument goes first and the target second, which matches the
                // order of the second constructor's parameters.
                PeriodicMetricReader.w((CompletableResultCode)this.argument, (CompletableResultCode)this.target);
                return;
            }
            case 15: {
                MetricReusableDataMarshaler.a((MetricReusableDataMarshaler)this.target, (LowAllocationMetricsRequestMarshaler)this.argument);
                return;
            }
            case 14: {
                LogReusableDataMarshaler.a((LogReusableDataMarshaler)this.target, (LowAllocationLogsRequestMarshaler)this.argument);
                return;
            }
            case 13: {
                final JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService)this.target;
                final JobParameters jobParameters = (JobParameters)this.argument;
                // The second argument of jobFinished is false, so the finished job is not asked to
                // be rescheduled.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            }
            case 12: {
                final ResultProducer producer = (ResultProducer)this.target;
                final ResultSource source = (ResultSource)this.argument;
                // The producer's value, or any Exception it throws, goes into the source, so
                // whoever waits on the source sees one of the two outcomes. Errors are not caught
                // and escape run().
                try {
                    source.setResult(producer.produce());
                }
                catch (final Exception ex) {
                    source.setException(ex);
                }
                return;
            }
            case 11: {
                final FirebaseMessaging firebaseMessaging = (FirebaseMessaging)this.target;
                final ResultSource source = (ResultSource)this.argument;
                // Same pattern as case 12: the result, or any Exception it throws, is stored in
                // the result source.
                try {
                    source.setResult(firebaseMessaging.a());
                }
                catch (final Exception ex) {
                    source.setException(ex);
                }
                return;
            }
            case 10: {
                final Callable callable = (Callable)this.target;
                final BaseFuture completer = ((FutureHolder)this.argument).future;
                try {
                    // The callable's value completes the holder's future, and any Exception from
                    // call() completes it exceptionally instead.
                    completer.set(callable.call());
                }
                catch (final Exception ex) {
                    completer.setException(ex);
                }
                return;
            }
            case 9: {
                final ThreadConfig config = (ThreadConfig)this.target;
                final Runnable runnable = (Runnable)this.argument;
                // Priority and policy are applied to the current thread before the task runs and
                // are not restored afterwards, so they stay in effect for later work on that
                // thread.
                android.os.Process.setThreadPriority(config.priority);
                final StrictMode.ThreadPolicy policy = config.threadPolicy;
                // A null policy leaves the thread's current StrictMode policy as it is.
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                runnable.run();
                return;
            }
            case 8: {
                Context.d((Context)this.target, (Runnable)this.argument);
                return;
            }
            case 7: {
                final ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker)this.target;
                final ListenableFuture listenableFuture = (ListenableFuture)this.argument;
                // Reading the flag and completing the future happen under the worker's lock, so
                // they cannot interleave with other code that holds the same lock.
                synchronized (constraintTrackingWorker.lock) {
                    // When constraints are unmet the future completes with a retry result;
                    // otherwise it follows the given future.
                    if (constraintTrackingWorker.areConstraintsUnmet) {
                        final SettableWorkFuture future = constraintTrackingWorker.future;
                        IntrinsicChecks.checkNotNull(future, "future");
                        future.complete(new RetryResult());
                    }
                    else {
                        constraintTrackingWorker.future.setFuture(listenableFuture);
                    }
                }
                return;
            }
            case 6: {
                for (final ObserverEntry entry : (List<ObserverEntry>)this.target) {
                    // The value is read again for each entry, so a change made during the loop
                    // reaches the later entries.
                    final Object value = ((ObservableValue)this.argument).value;
                    // The entry records the value as its last one before its observer is notified.
                    entry.lastValue = value;
                    entry.notifyObserver(entry.observer, value);
                }
                return;
            }
            case 5: {
                final LazyCollection collection = (LazyCollection)this.target;
                final ValueProvider provider = (ValueProvider)this.argument;
                // Holding the collection's monitor makes the null check and the add a single step
                // for any other code that locks the same collection.
                synchronized (collection) {
                    // Until the values list exists, providers are queued. After that, each
                    // provider is resolved at once and its value added.
                    if (collection.values == null) {
                        collection.pendingProviders.add(provider);
                    }
                    else {
                        collection.values.add(provider.get());
                    }
                }
                return;
            }
            case 4: {
                final DeferredProvider deferred = (DeferredProvider)this.target;
                final ValueProvider provider = (ValueProvider)this.argument;
                // One-shot: the provider is accepted only while the delegate is still the EMPTY
                // sentinel, and any later call throws IllegalStateException.
                if (deferred.delegate == DeferredProvider.EMPTY) {
                    final ProviderHandler handler;
                    synchronized (deferred) {
                        // The handler is taken and cleared, and the delegate installed, under the
                        // lock.
                        handler = deferred.handler;
                        deferred.handler = null;
                        deferred.delegate = provider;
                    }
                    // The handler runs after the lock is released, so its work does not run while
                    // this object's monitor is held.
                    handler.handle(provider);
                    return;
                }
                throw new IllegalStateException("provide() can be called only once.");
            }
            case 3: {
                CommonInitAwaitingGetHeaderBiddingToken.a((CommonInitAwaitingGetHeaderBiddingToken)this.target, (String)this.argument);
                return;
            }
            case 2: {
                BiddingBaseManager.b((BiddingBaseManager)this.target, (String)this.argument);
                return;
            }
            case 1: {
                BiddingBaseManager.a((BiddingBaseManager)this.target, (BiddingSignals)this.argument);
                return;
            }
            case 0: {
                ManagedChannelUtil.a((ManagedChannel)this.target, (CompletableResultCode)this.argument);
                return;
            }
        }
    }

    /**
     * Shortcut for opcode 16; the argument parameter comes first, in the order case 16 passes the
     * two values on.
     */
    public DispatchRunnable(final CompletableResultCode argument, final CompletableResultCode target) {
        this.opcode = 16;
        this.argument = argument;
        this.target = target;
    }
}
