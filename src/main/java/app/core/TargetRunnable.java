/*
 * Packs many small deferred actions into one Runnable: each instance holds a target object and an
 * integer selector, and run() switches on the selector, casts the target to the type that case
 * expects and performs one action on it. Most cases forward to a static helper or make a single
 * call on the target. A few carry their own logic: starting a constraint-tracked worker, loading
 * emoji font metadata, sending lifecycle pause and stop events, and persisting a queue of strings.
 * Apart from its two final fields, a task holds no state of its own, so what a run does depends
 * only on the target's state at that moment.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.work.CoroutineWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.common.util.concurrent.ListenableFuture;
import com.onesignal.common.threading.Waiter;
import com.onesignal.core.internal.application.impl.ApplicationService;
import com.onesignal.core.internal.purchases.impl.TrackGooglePurchase;
import com.onesignal.core.internal.startup.StartupService;
import com.onesignal.notifications.activities.NotificationOpenedActivityBase;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.view.ScarBannerContainer;
import com.webtoapk.template.SplashActivity;

import java.nio.MappedByteBuffer;
import java.util.concurrent.CountDownLatch;

/**
 * Each task is fixed at construction: the selector picks the branch in run(), and the target must
 * be of the type that branch casts to, or run() fails with a ClassCastException.
 */
public final class TargetRunnable
        implements Runnable {
    /**
     * Cases 0 to 26 are matched explicitly; every other value, negative ones included, falls to
     * the default branch.
     */
    public final int selector;
    public final Object target;

    /**
     * The target is stored as-is; its type is checked only when run() casts it.
     */
    public TargetRunnable(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    /**
     * The callback doubles as a liveness flag: a null callback means nobody waits for the result,
     * so the fetch is skipped entirely.
     */
    private final void loadEmojiFonts() {
        FontRequestLoader loader = (FontRequestLoader) this.target;
        synchronized (loader.lock) {
            if (loader.callback == null) {
                return;
            }
        }
        try {
            FontRequestResult result = loader.fetchFont();
            int statusCode = result.statusCode;
            // A status of 2 briefly syncs on the lock before the status check; since 2 is not 0,
            // the next check still throws.
            if (statusCode == 2) {
                // Waits until no other thread holds the loader lock.
                synchronized (loader.lock) {}
            }
            // Any non-zero status is fatal here; the throw is caught below and reported through
            // onFailed.
            if (statusCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + statusCode + ")");
            }
            EmojiMetadataRepo repo;
            try {
                TraceSections.begin("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                FontProviderHelper helper = loader.fontProviderHelper;
                Context context = loader.context;
                helper.getClass();
                FontRequestResult[] fonts = {result};
                // The typeface is built from the single fetched font, and the same font file is
                // memory-mapped, so metadata and glyphs come from one source.
                Typeface typeface = TypefaceFactory.impl.createFromFontInfo(context, fonts, 0);
                MappedByteBuffer buffer = FontFiles.mmap(loader.context, result.uri);
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                // Each trace section is closed on both the success and the failure path, keeping
                // begin and end calls balanced as exceptions pass through.
                try {
                    TraceSections.begin("EmojiCompat.MetadataRepo.create");
                    repo = new EmojiMetadataRepo(typeface, MetadataParser.parse(buffer));
                } catch (Throwable throwable) {
                    TraceSections.end();
                    throw throwable;
                }
                TraceSections.end();
            } catch (Throwable throwable) {
                TraceSections.end();
                throw throwable;
            }
            TraceSections.end();
            // The callback is re-read under the lock because it may have been cleared while the
            // font loaded; a cleared callback means the result is dropped.
            synchronized (loader.lock) {
                LoaderCallback callback = loader.callback;
                if (callback != null) {
                    callback.onLoaded(repo);
                }
            }
            // Cleanup runs after both success and failure, so the loader is released whichever
            // path the load takes.
            loader.cleanUp();
            return;
        } catch (Throwable throwable) {
            synchronized (loader.lock) {
                LoaderCallback callback = loader.callback;
                if (callback != null) {
                    callback.onFailed(throwable);
                }
            }
            loader.cleanUp();
            return;
        }
    }

    @Override
    public final void run() {
        // Each case casts the target to its own type and returns at once.
        switch (this.selector) {
            case 0: {
                ApplicationService.d((Waiter) this.target);
                return;
            }
            case 1: {
                BannerView.a((BannerView) this.target);
                return;
            }
            case 2: {
                BiddingBaseManager.c((BiddingBaseManager) this.target);
                return;
            }
            case 3: {
                CommonInitAwaitingGetHeaderBiddingToken.b((CommonInitAwaitingGetHeaderBiddingToken) this.target);
                return;
            }
            case 4: {
                ((CountDownLatch) this.target).countDown();
                return;
            }
            case 5: {
                ((MenuOwner) this.target).invalidateMenu();
                return;
            }
            case 6: {
                // The held runnable runs at most once: the field is cleared afterwards, but only
                // after run() returns normally, so if it throws the reference stays set.
                RunnableHolder holder = (RunnableHolder) this.target;
                Runnable runnable = holder.runnable;
                if (runnable != null) {
                    runnable.run();
                    holder.runnable = null;
                }
                return;
            }
            case 7: {
                // Starts the wrapped worker only once its constraints are met.
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
                // A cancelled future is left untouched, so no result is set and no delegate is
                // created.
                if (!(worker.future.value instanceof CancelledValue)) {
                    String className = worker.getInputData()
                            .getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                    WorkLog.get();
                    // A missing or empty class name cannot name a delegate, so the work fails at
                    // once.
                    if (className != null && className.length() != 0) {
                        if ((worker.delegate = worker.getWorkerFactory().createWorkerWithDefaultFallback(worker.getApplicationContext(), className, worker.workerParameters)) == null) {
                            worker.future.set(new FailureResult());
                        } else {
                            WorkManagerCore workManager = WorkManagerCore.getInstance(worker.getApplicationContext());
                            WorkSpecDao workSpecDao = workManager.workDatabase.workSpecDao();
                            String id = worker.getId().toString();
                            WorkSpec workSpec = workSpecDao.getWorkSpec(id);
                            if (workSpec == null) {
                                worker.future.set(new FailureResult());
                            } else {
                                Trackers trackers = workManager.trackers;
                                RequestState requestState = new RequestState(trackers, worker);
                                // Tracking is limited to this worker's own spec, so the constraint
                                // check that follows concerns only this work id.
                                requestState.replace(CollectionUtils.listOf(workSpec));
                                String workId = worker.getId().toString();
                                // Unmet constraints give a retry result, not a failure, so the
                                // work can be scheduled again.
                                if (requestState.areAllConstraintsMet(workId)) {
                                    try {
                                        BaseWorker delegate = worker.delegate;
                                        ListenableFuture future = delegate.startWork();
                                        // When the delegate's future completes, a DispatchRunnable
                                        // on the background executor handles its outcome.
                                        future.addListener(new DispatchRunnable(7, worker, future), worker.getBackgroundExecutor());
                                    } catch (Throwable throwable) {
                                        // If starting the delegate throws, the result depends on
                                        // whether constraints went unmet in the meantime: unmet
                                        // means retry, otherwise failure.
                                        synchronized (worker.lock) {
                                            if (worker.areConstraintsUnmet) {
                                                worker.future.set(new RetryResult());
                                            } else {
                                                worker.future.set(new FailureResult());
                                            }
                                        }
                                    }
                                } else {
                                    worker.future.set(new RetryResult());
                                }
                            }
                        }
                    } else {
                        worker.future.set(new FailureResult());
                    }
                }
                return;
            }
            case 8: {
                CoroutineWorker.a((CoroutineWorker) this.target);
                return;
            }
            case 9: {
                ((DrawerLayout) this.target).closeDrawers();
                return;
            }
            case 10: {
                IntentLauncher.launch((Intent) this.target);
                return;
            }
            case 11: {
                this.loadEmojiFonts();
                return;
            }
            case 12: {
                NotificationOpenedActivityBase.b((NotificationOpenedActivityBase) this.target);
                return;
            }
            case 13: {
                LifecycleCounter counter = (LifecycleCounter) this.target;
                EventRegistry registry = counter.registry;
                // ON_PAUSE is sent only when no component is resumed, and it marks pauseSent
                // first.
                if (counter.resumedCounter == 0) {
                    counter.pauseSent = true;
                    registry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
                }
                // ON_STOP needs both zero started components and a pause already sent, which keeps
                // pause before stop; with resumedCounter 0 and startedCounter 0 one run sends
                // both, in that order.
                if (counter.startedCounter == 0 && counter.pauseSent) {
                    registry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
                    counter.stopSent = true;
                }
                return;
            }
            case 14: {
                ((TaskTarget) this.target).getClass();
                return;
            }
            case 15: {
                ScarBannerContainer.a((ScarBannerContainer) this.target);
                return;
            }
            case 16: {
                ((IUnityAdsInitializationListener) this.target).onInitializationComplete();
                return;
            }
            case 17: {
                PrefsWriter writer = (PrefsWriter) this.target;
                // Locking the queue keeps it from changing while it is joined and written.
                synchronized (writer.queue) {
                    SharedPreferences.Editor editor = writer.preferences.edit();
                    String key = writer.key;
                    StringBuilder builder = new StringBuilder();
                    // Every entry is followed by the separator, the last one included: entries "a"
                    // and "b" with separator "," store "a,b,"; an empty queue stores an empty
                    // string.
                    for (String entry : writer.queue) {
                        builder.append(entry);
                        builder.append(writer.separator);
                    }
                    // commit() writes synchronously on this thread, unlike apply().
                    editor.putString(key, builder.toString()).commit();
                }
                return;
            }
            case 18: {
                ShowOperationState.a((ShowOperationState) this.target);
                return;
            }
            case 19: {
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            }
            case 20: {
                SplashActivity activity = (SplashActivity) this.target;
                // delayElapsed is set on every run, but the navigated flag lets proceed() run only
                // once, even if another path navigates first.
                activity.delayElapsed = true;
                if (!activity.navigated) {
                    activity.navigated = true;
                    activity.proceed();
                }
                return;
            }
            case 21: {
                StartupService.a((StartupService) this.target);
                return;
            }
            case 22: {
                TrackGooglePurchase.a((TrackGooglePurchase) this.target);
                return;
            }
            case 23: {
                UnityAdsImplementation.a((IUnityAdsTokenListener) this.target);
                return;
            }
            case 24: {
                ((AdView) this.target).loadAd(new AdRequest.Builder().build());
                return;
            }
            case 25: {
                ((VideoViewHolder) this.target).fadeView.animate().alpha(0.0f).scaleX(1.5f).scaleY(1.5f).setDuration(300L).start();
                return;
            }
            case 26: {
                ActionDispatcher dispatcher = (ActionDispatcher) this.target;
                dispatcher.event.getAction();
                dispatcher.listener.handle(null);
                return;
            }
            default: {
                EventSourceRegistry registry = (EventSourceRegistry) this.target;
                PendingOperation pending = registry.pending;
                // The pending operation is treated as a CallbackOperation and gets an
                // IndexedRunnable for this registry, tagged 17, to run when it notifies its
                // listeners.
                IndexedRunnable task = new IndexedRunnable(registry, 17);
                ((CallbackOperation) pending).addListener(task);
                return;
            }
        }
    }

    /**
     * Always builds a selector-10 task, so run() passes the intent to IntentLauncher.launch; only
     * the intent is kept, not the launcher argument.
     */
    public TargetRunnable(IntentLauncher launcher, Intent intent) {
        this.selector = 10;
        this.target = intent;
    }
}
