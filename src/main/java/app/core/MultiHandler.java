/*
 * Packs many unrelated roles into one class whose state is just a type code and two untyped slots,
 * first and second. Each constructor fixes what the slots hold, and each method casts them to the
 * types it needs. Calling a method on an instance built for another role therefore fails at the
 * cast. Roles include a MediaCodec wrapper with loudness registration, a transport-stream program
 * table parser, an APK availability cache, a stream wrapper that records the last URI, mediation
 * ad callbacks, a consent form presenter, a dependency query, view holder bookkeeping and
 * messaging intent delivery through one process-wide binding.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.NativeAdMapper;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.nativead.NativeAd;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * The type field only changes behaviour inside onFailure and onSuccess. Every other method relies
 * on which constructor filled first and second.
 */
public final class MultiHandler
        implements InstanceProvider, HeadersSupplier, SectionReader, CodecAdapter, MediationAdLoadCallback, FormPresenter, NativeAd.OnNativeAdLoadedListener,
        BinderAction, FutureListener, ModuleFactory, PrimitiveFactory, StreamSource, RemoteCall, HtmlLoadListener, SessionSupplier {
    /**
     * Guards the lazy, one-time creation of sharedBinding in deliverIntent.
     */
    public static final Object lock = new Object();

    /**
     * Created on the first deliverIntent call and reused by every later call in the process. Reads
     * and writes go through lock.
     */
    public static MessagingServiceBinding sharedBinding;
    /**
     * Compared with 11 in onFailure and onSuccess to choose between the MediationListener branch
     * and the MediationCallback branch.
     */
    public final int type;
    public Object first;
    /**
     * Mutable: openStream overwrites it with the latest URI, unlike the other roles where it is
     * set once.
     */
    public Object second;

    /**
     * Stores the slots without checks, so the caller must pass objects matching the casts of the
     * methods it will call for that type.
     */
    public MultiHandler(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * Text field role (type 3): the watcher is kept in second and attached at once, so edits are
     * observed from construction on.
     */
    public MultiHandler(EmojiTextField textField) {
        this.type = 3;
        this.first = textField;
        EmojiWatcher watcher = new EmojiWatcher(textField);
        this.second = watcher;
        textField.addTextChangedListener(watcher);
        // Double-checked creation: the outer test skips locking once the shared factory exists,
        // and the inner test under LOCK stops two threads from each creating one.
        if (EmojiEditableFactory.instance == null) {
            synchronized (EmojiEditableFactory.LOCK) {
                if (EmojiEditableFactory.instance == null) {
                    EmojiEditableFactory factory = new EmojiEditableFactory();
                    try {
                        // Passing false for initialize loads the class without running its static
                        // initializers. Any failure is swallowed.
                        EmojiEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, EmojiEditableFactory.class.getClassLoader());
                    } catch (Throwable unused) {
                        // left unset when the class is unavailable
                    }
                    EmojiEditableFactory.instance = factory;
                }
            }
        }
        // Every text field built this way receives the same shared factory instance.
        textField.setEditableFactory(EmojiEditableFactory.instance);
    }

    /**
     * Roles chosen purely by the type code. Type 6 sets up the record map and holder array used by
     * addPostInfo, popInfo, clearPendingFlag and removeHolder.
     */
    public MultiHandler(int type) {
        this.type = type;
        switch (type) {
            case 6:
                this.first = new SimpleMap();
                this.second = new LongKeyedArray();
                return;
            case 13:
                // Type 13 leaves both slots null.
                return;
            case 22:
                MultiHandler template = Defaults.TEMPLATE;
                this.first = new FlagSet((FlagSet) template.first);
                // Copies the template so later changes don't touch Defaults.TEMPLATE.
                // Arrays.copyOf pads with zeros or truncates to exactly 10 entries.
                this.second = Arrays.copyOf((long[]) template.second, 10);
                return;
            default:
                // Any other type gets an empty HashMap and a null second slot.
                this.first = new HashMap();
                this.second = null;
                return;
        }
    }

    /**
     * Sends the intent through the shared binding. With foreground false, it returns the send task
     * continued by TaskContinuation(10) on a TaskExecutor(1). With foreground true, it returns an
     * already completed task holding -1, without waiting for delivery.
     */
    public static PendingTask deliverIntent(Context context, Intent intent, boolean foreground) {
        Log.isLoggable("FirebaseMessaging", Log.DEBUG);
        MessagingServiceBinding binding;
        // The binding is built from the context of the first caller and then reused for all later
        // contexts.
        synchronized (lock) {
            if (MultiHandler.sharedBinding == null) {
                MultiHandler.sharedBinding = new MessagingServiceBinding(context);
            }
            binding = MultiHandler.sharedBinding;
        }
        if (foreground) {
            // The wake lock path is taken only when PermissionChecker allows holding a wake lock.
            // Otherwise the intent is sent plainly.
            if (PermissionChecker.getInstance().canHoldWakeLock(context)) {
                synchronized (WakefulIntentLock.LOCK) {
                    WakefulIntentLock.ensureInitialized(context);
                    // The extra is read before it is set, so an intent already marked wakeful does
                    // not acquire the lock a second time. A fresh intent reads false, gets marked
                    // true and acquires for acquireTimeout.
                    boolean alreadyWakeful = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
                    intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
                    if (!alreadyWakeful) {
                        WakefulIntentLock.wakeLock.acquire(WakefulIntentLock.acquireTimeout);
                    }
                    PendingTask task = binding.send(intent);
                    IntentTaskCallback callback = new IntentTaskCallback(intent, 13);
                    // getClass() throws NullPointerException if send returned null, before a
                    // listener is attached.
                    task.getClass();
                    ImmediateExecutor executor = ExecutorHolder.immediate;
                    // IntentTaskCallback is wrapped with the immediate executor, added to the
                    // task's listener list, and then flushListeners is invoked on the task.
                    CompletionListener listener = new CompletionListener(executor, callback);
                    task.listeners.add(listener);
                    task.flushListeners();
                }
            } else {
                binding.send(intent);
            }
            return TaskUtil.forResult(-1);
        }
        // The non-foreground path hands back the delivery task itself, mapped through the
        // continuation.
        return binding.send(intent).continueWith(new TaskExecutor(1), new TaskContinuation(10));
    }

    /**
     * Codec role (type 28). Loudness registration happens only on API 35 and later, and only when
     * a helper is given.
     */
    public MultiHandler(MediaCodec mediaCodec, LoudnessHelper loudnessHelper) {
        this.type = 28;
        this.first = mediaCodec;
        this.second = loudnessHelper;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM || loudnessHelper == null) {
            return;
        }
        LoudnessCodecController loudnessCodecController = loudnessHelper.controller;
        // With no controller the codec is still recorded in the helper's set. With a controller,
        // it is recorded only if addMediaCodec succeeds. checkState fails when add returns false.
        if (loudnessCodecController == null || loudnessCodecController.addMediaCodec(mediaCodec)) {
            Checks.checkState(loudnessHelper.codecs.add(mediaCodec));
        }
    }

    /**
     * Messaging role (type 1, first is the Context and second a TaskExecutor). Unpacks the Base64
     * payload, then picks between the shared binding and starting the service with a fallback.
     */
    public final PendingTask handleIntent(Intent intent) {
        String rawData = intent.getStringExtra("gcm.rawData64");
        boolean foreground = false;
        if (rawData != null) {
            // Base64.decode throws IllegalArgumentException on malformed input. The decoded bytes
            // replace the string extra under the key rawData.
            intent.putExtra("rawData", Base64.decode(rawData, Base64.DEFAULT));
            intent.removeExtra("gcm.rawData64");
        }
        Context context = (Context) this.first;
        TaskExecutor executor = (TaskExecutor) this.second;
        // Binding delivery needs both a recent platform and a target SDK of O or higher.
        boolean useBinding = Scheduler.isRecentPlatform() && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.O;
        if ((intent.getFlags() & Intent.FLAG_RECEIVER_FOREGROUND) != 0) {
            foreground = true;
        }
        // Foreground-flagged intents never use the binding here. They go through CallableTask, and
        // IntentFallback receives the foreground flag to continue from its result.
        if (useBinding && !foreground) {
            return deliverIntent(context, intent, foreground);
        }
        PendingTask task = TaskUtil.callAsync(new CallableTask(1, context, intent), executor);
        return task.continueWithTask(executor, new IntentFallback(context, intent, foreground));
    }

    @Override
    public final void subscribeVendorParameters(ArrayList parameterNames) {
        ((MediaCodec) this.first).subscribeToVendorParameters(parameterNames);
    }

    /**
     * No-op: this role keeps nothing from the offset adjuster, output or ID source.
     */
    @Override
    public void init(TimeOffsetAdjuster adjuster, ExtractorSink output, TrackIdSource idSource) {
    }

    /**
     * Availability cache role (type 7). Returns 0 when Play services aren't required. Otherwise it
     * returns the cached or computed result for the client's minimum APK version and caches it
     * under that version.
     */
    public int resolveApkVersion(Context context, ApiClient client) {
        SparseIntArray versionCache = (SparseIntArray) this.first;
        Checks.checkNotNull(context);
        Checks.checkNotNull(client);
        // Starts at 0 so that breaking out of the scan early returns success without calling the
        // checker.
        int result = 0;
        if (!client.requiresGooglePlayServices()) {
            return 0;
        }
        int minApkVersion = client.getMinApkVersion();
        // -1 is the "not cached" sentinel for SparseIntArray.get.
        int cached = versionCache.get(minApkVersion, -1);
        if (cached != -1) {
            return cached;
        }
        int index = 0;
        while (true) {
            if (index >= versionCache.size()) {
                result = -1;
                break;
            }
            int key = versionCache.keyAt(index);
            // A cached success (0) for any higher required version is taken to cover this lower
            // one. For example, a cache holding {12000000: 0} with min 11000000 breaks here and
            // returns 0 with no check.
            if (key > minApkVersion && versionCache.get(key) == 0) {
                break;
            }
            index++;
        }
        if (result == -1) {
            // Reached only when no higher version has a cached 0. The checker's answer, error
            // codes included, is cached too.
            result = ((AvailabilityChecker) this.second).checkAvailability(context, minApkVersion);
        }
        versionCache.put(minApkVersion, result);
        return result;
    }

    @Override
    public final ByteBuffer getInputBuffer(int index) {
        return ((MediaCodec) this.first).getInputBuffer(index);
    }

    @Override
    public final ByteBuffer getOutputBuffer(int index) {
        return ((MediaCodec) this.first).getOutputBuffer(index);
    }

    @Override
    public final MediaFormat getOutputFormat() {
        return ((MediaCodec) this.first).getOutputFormat();
    }

    @Override
    public final void setParameters(Bundle bundle) {
        ((MediaCodec) this.first).setParameters(bundle);
    }

    @Override
    public final void setOutputSurface(Surface surface) {
        ((MediaCodec) this.first).setOutputSurface(surface);
    }

    /**
     * Data always starts at offset 0 of the input buffer, so size counts bytes from its start.
     */
    @Override
    public final void queueInputBuffer(int index, int size, long timeUs, int flags) {
        ((MediaCodec) this.first).queueInputBuffer(index, 0, size, timeUs, flags);
    }

    @Override
    public final void queueSecureInputBuffer(int index, CryptoHolder cryptoHolder, long timeUs, int flags) {
        ((MediaCodec) this.first).queueSecureInputBuffer(index, 0, cryptoHolder.cryptoInfo, timeUs, flags);
    }

    /**
     * A timeout of 0 makes this non-blocking. MediaCodec returns -1 (INFO_TRY_AGAIN_LATER) when no
     * buffer is free.
     */
    @Override
    public final int dequeueInputBufferIndex() {
        return ((MediaCodec) this.first).dequeueInputBuffer(0L);
    }

    @Override
    public final int dequeueOutputBuffer(MediaCodec.BufferInfo bufferInfo) {
        // Loops past INFO_OUTPUT_BUFFERS_CHANGED so callers never see it. Other negative codes,
        // such as INFO_TRY_AGAIN_LATER or INFO_OUTPUT_FORMAT_CHANGED, are returned as they are.
        int result;
        do {
            result = ((MediaCodec) this.first).dequeueOutputBuffer(bufferInfo, 0L);
        } while (result == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED);
        return result;
    }

    @Override
    public final void addTransferListener(TransferObserver observer) {
        // getClass() rejects a null observer with NullPointerException before delegating.
        observer.getClass();
        ((StreamSource) this.first).addTransferListener(observer);
    }

    /**
     * The result value is ignored. The sink is wrapped in ResultDelivery(…, 4) and posted through
     * the client of the request's host.
     */
    @Override
    public final void onResult(Object result) {
        ServiceClient client = ((ServiceHost) ((RequestState) this.second).host).client;
        ResultSink sink = (ResultSink) this.first;
        client.post(new ResultDelivery(sink, 4));
    }

    @Override
    public final void flushCodec() {
        ((MediaCodec) this.first).flush();
    }

    /**
     * Stops the codec before release only on API 30 through 32. The finally block makes sure
     * unregistering and release still run if stop throws.
     */
    @Override
    public final void releaseCodec() {
        LoudnessHelper loudnessHelper = (LoudnessHelper) this.second;
        MediaCodec mediaCodec = (MediaCodec) this.first;
        try {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= Build.VERSION_CODES.R && sdk < Build.VERSION_CODES.TIRAMISU) {
                mediaCodec.stop();
            }
        } finally {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && loudnessHelper != null) {
                loudnessHelper.unregister(mediaCodec);
            }
            // release is the last step, after the codec has been removed from the loudness helper.
            mediaCodec.release();
        }
    }

    @Override
    public final void setVideoScalingMode(int mode) {
        ((MediaCodec) this.first).setVideoScalingMode(mode);
    }

    /**
     * Passing a render timestamp in nanoseconds renders the buffer at that time.
     * discardOutputBuffer releases without rendering.
     */
    @Override
    public final void releaseOutputBuffer(int index, long renderTimeNs) {
        ((MediaCodec) this.first).releaseOutputBuffer(index, renderTimeNs);
    }

    @Override
    public final void detachOutputSurface() {
        ((MediaCodec) this.first).detachOutputSurface();
    }

    /**
     * Program association table parser (type 9, MPEG-TS). It accepts a section only when table_id
     * is 0 and the section syntax bit is set. It skips the remaining six header bytes, then reads
     * 4-byte entries of 16-bit program number, 3 reserved bits and 13-bit PID.
     */
    @Override
    public final void parseTransportPackets(ParsableBytes sectionData) {
        TsReader reader = (TsReader) this.second;
        // The && matters: the second byte is read only when the first is 0, so a rejected section
        // consumes just one or two bytes.
        if (sectionData.readUnsignedByte() == 0 && (sectionData.readUnsignedByte() & 128) != 0) {
            sectionData.skipBytes(6);
            // Each program entry is 4 bytes, so 8 bytes left gives 2 entries. Any leftover bytes
            // under 4 are not parsed.
            int programCount = sectionData.bytesLeft() / 4;
            for (int i = 0; i < programCount; i++) {
                // Reuses the 4-byte scratch buffer made by the TsReader constructor, so entries
                // are parsed one at a time.
                ParsableBits bits = (ParsableBits) this.first;
                sectionData.readBytes(bits.data, 0, 4);
                bits.setPosition(0);
                int programNumber = bits.readBits(16);
                bits.skipBits(3);
                // Program number 0 carries the network PID, which is skipped rather than given a
                // program map reader.
                if (programNumber == 0) {
                    bits.skipBits(13);
                } else {
                    int pid = bits.readBits(13);
                    // Only an unseen PID gets a new ProgramMapReader, so a repeated table does not
                    // replace existing readers.
                    if (reader.readers.get(pid) == null) {
                        SectionReaderAdapter adapter = new SectionReaderAdapter(new ProgramMapReader(reader, pid));
                        reader.readers.put(pid, adapter);
                    }
                }
            }
            // Drops the reader for PID 0, the table's own PID, so the table is not parsed again
            // once handled.
            reader.readers.remove(0);
        }
    }

    @Override
    public final void discardOutputBuffer(int index) {
        ((MediaCodec) this.first).releaseOutputBuffer(index, false);
    }

    /**
     * Registers a ListenerBridge joining the task source and the registry's listener array with
     * the remote service for this client.
     */
    @Override
    public final void execute(Object service, TaskSource taskSource) {
        ListenerRegistry registry = (ListenerRegistry) this.first;
        ServiceClient client = (ServiceClient) this.second;
        RemoteService remoteService = (RemoteService) service;
        SparseArray listeners = registry.listeners;
        remoteService.register(client, new ListenerBridge(taskSource, listeners));
    }

    @Override
    public final Object provideInstance() {
        return new ContextModule((Context) ((InstanceFactory) this.first).instance, (ModuleDependency) ((DependencyProvider) this.second).fetch());
    }

    @Override
    public Object construct(KeyMaterial key) throws GeneralSecurityException {
        PrimitiveBuilder builder = (PrimitiveBuilder) this.first;
        KeyParameters parameters = (KeyParameters) this.second;
        // Builds the primitive from the raw key value and the parameters held in second.
        return builder.build(key.value, parameters.getParameters());
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        ((NativeAdLoadHandler) this.first).onAdLoaded(nativeAd, (String) this.second);
    }

    /**
     * For type 11, logs the adapter class and error and then calls the listener's three failure
     * methods in order. A RemoteException from any of them skips the rest and is logged. Other
     * types report to the MediationCallback in first.
     */
    @Override
    public final void onFailure(AdError adError) {
        switch (this.type) {
            case 11:
                try {
                    // getCanonicalName can return null for anonymous or local adapter classes, and
                    // then the log text starts with "null".
                    String adapterName = ((MediationAdapterWrapper) this.second).adapter.getClass().getCanonicalName();
                    int code = adError.getCode();
                    String message = adError.getMessage();
                    String domain = adError.getDomain();
                    zzo.zzd(adapterName + "failed to load mediation ad: ErrorCode = " + code + ". ErrorMessage = " + message + ". ErrorDomain = " + domain);
                    MediationListener listener = (MediationListener) this.first;
                    listener.onAdFailedToLoadWithError(adError.zza());
                    listener.onAdFailedToLoadWithMessage(adError.getCode(), adError.getMessage());
                    listener.onAdFailedToLoad(adError.getCode());
                } catch (RemoteException e) {
                    zzo.zzg("", e);
                }
                return;
            default:
                try {
                    ((MediationCallback) this.first).onLoadError(adError.zza());
                } catch (RemoteException e) {
                    zzo.zzg("", e);
                }
                return;
        }
    }

    /**
     * For type 11, stores the unified mapper on the wrapper before announcing the load. It returns
     * a UnifiedAdResult even if onAdLoaded threw. Other types report a null mapper as a failure
     * and return null, or pass a wrapped mapper on and return a NativeAdResult over the listener
     * in second.
     */
    @Override
    public final Object onSuccess(Object result) {
        switch (this.type) {
            case 11:
                MediationListener listener = (MediationListener) this.first;
                UnifiedNativeAdMapper unifiedNativeAdMapper = (UnifiedNativeAdMapper) result;
                try {
                    ((MediationAdapterWrapper) this.second).unifiedMapper = unifiedNativeAdMapper;
                    listener.onAdLoaded();
                } catch (RemoteException e) {
                    zzo.zzg("", e);
                }
                return new UnifiedAdResult(listener);
            default:
                MediationCallback callback = (MediationCallback) this.first;
                NativeAdMapper nativeAdMapper = (NativeAdMapper) result;
                NativeAdResult adResult = null;
                if (nativeAdMapper == null) {
                    zzo.zzi("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                    try {
                        callback.onLoadFailure("Adapter returned null.");
                    } catch (RemoteException e) {
                        zzo.zzg("", e);
                    }
                } else {
                    try {
                        callback.onMapperReady(new NativeMapperWrapper(nativeAdMapper));
                    } catch (RemoteException e) {
                        zzo.zzg("", e);
                    }
                    // Built even when onMapperReady threw RemoteException, so the caller still
                    // receives a result.
                    adResult = new NativeAdResult((MediationListener) this.second);
                }
                return adResult;
        }
    }

    /**
     * Stream wrapper role (type 24). Records the requested URI in second before opening, so it is
     * set even if openStream throws.
     */
    @Override
    public long openStream(StreamSpec spec) throws IOException {
        StreamSource source = (StreamSource) this.first;
        this.second = spec.uri;
        try {
            return source.openStream(spec);
        } finally {
            // In finally, the source's own URI, when non-null, replaces the requested one whether
            // the open succeeded or failed.
            Uri uri = ((StreamSource) this.first).getUri();
            if (uri != null) {
                this.second = uri;
            }
            ((StreamSource) this.first).getResponseHeaders();
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return ((StreamSource) this.first).read(buffer, offset, length);
    }

    @Override
    public Uri getUri() {
        // Delegates to the wrapped source rather than returning the URI kept in second.
        return ((StreamSource) this.first).getUri();
    }

    @Override
    public void close() throws IOException {
        ((StreamSource) this.first).close();
    }

    @Override
    public Map getResponseHeaders() {
        return ((StreamSource) this.first).getResponseHeaders();
    }

    /**
     * Consent form role: first is the Activity and second the DismissCallback. A show timestamp is
     * recorded on every call, including rejected ones. Only the first call per session passes the
     * compareAndSet and goes on to build the dialog.
     */
    @Override
    public final void showConsentForm(ConsentFormSession session) {
        Activity activity = (Activity) this.first;
        DismissCallback dismissCallback = (DismissCallback) this.second;
        session.getClass();
        ThreadChecks.checkThread();
        session.metrics.showTimestamps.get().add(Long.valueOf(System.currentTimeMillis()));
        if (!session.shown.compareAndSet(false, true)) {
            // Error code 3 in both cases. When privacyOptions is false the message says show may
            // run once, and when true it says the privacy form is still loading.
            FormError error = new FormError(3, true != session.privacyOptions ? "ConsentForm#show can only be invoked once." : "Privacy options form is being loading. Please try again later.");
            session.report(error);
            dismissCallback.onDismiss(error.toError());
            return;
        }
        ConsentWebView webView = session.webView;
        ConsentWebClient client = webView.client;
        // Throws NullPointerException if the web view has no client, before anything is posted to
        // its handler.
        Objects.requireNonNull(client);
        webView.handler.post(new ClientRunnable(client, 0));
        ActivityWatcher watcher = new ActivityWatcher(session, activity);
        // The activity watcher is registered on the Application and also kept in the session so it
        // can be found later.
        session.application.registerActivityLifecycleCallbacks(watcher);
        session.lifecycleCallbacks.set(watcher);
        session.activityRef.activity = activity;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(session.webView);
        // Not cancelable, so back or outside taps don't close it. Dismissal goes through the
        // stored dismiss callback.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        // By this point shown is already true and the watcher is registered. The error is reported
        // and the callback is called with it.
        if (window == null) {
            FormError error = new FormError(3, "Activity with null windows is passed in.");
            session.report(error);
            dismissCallback.onDismiss(error.toError());
            return;
        }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // Full-screen transparent window drawn edge to edge, since decor fitting is turned off.
        WindowHelper.setDecorFitsSystemWindows(window, false);
        // Stored before show() so a dismissal that follows has a callback to reach.
        session.dismissListener.set(dismissCallback);
        dialog.show();
        session.dialog = dialog;
        session.webView.sendEvent("UMP_messagePresented", "");
        // Reporting null marks a successful presentation, after the presented event is sent to the
        // web view.
        session.report(null);
    }

    /**
     * Ignores all four callback arguments and reports only the request ID from params. If params
     * has no id, the payload carries null.
     */
    @Override
    public final void onHtmlLoaded(boolean loaded, int code, String message, String detail) {
        ValidatorBridge bridge = (ValidatorBridge) this.first;
        Map params = (Map) this.second;
        HashMap payload = new HashMap();
        payload.put("messageType", "validatorHtmlLoaded");
        payload.put("id", (String) params.get("id"));
        bridge.messenger.send(payload);
    }

    @Override
    public final Object supply() {
        VersionInfoParcel versionInfoParcel = (VersionInfoParcel) this.first;
        // Joins the two version numbers with a dot, so buddy 231 and client jar 0 give "231.0".
        String version = versionInfoParcel.buddyApkVersion + "." + versionInfoParcel.clientJarVersion;
        if (TextUtils.isEmpty("Google")) {
            throw new IllegalArgumentException("Name is null or empty");
        }
        if (TextUtils.isEmpty(version)) {
            throw new IllegalArgumentException("Version is null or empty");
        }
        PartnerInfo partner = new PartnerInfo("Google", version);
        return new WebSessionContext(partner, (WebView) this.second);
    }

    @Override
    public final Object create() {
        return new ApplicationModule((Application) ((InstanceFactory) this.first).instance, (ModuleSettings) ((ModuleProvider) this.second).build());
    }

    /**
     * Dependency role (type 0). Returns the work_spec_id values of rows whose prerequisite_id
     * equals id, in cursor order.
     */
    public final ArrayList getDependents(String id) {
        WorkDatabase database = (WorkDatabase_Impl) this.first;
        SqlQuery query = SqlQuery.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        if (id == null) {
            // A null id binds SQL NULL, and "= NULL" matches no row, so the list comes back empty.
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        database.b();
        Cursor cursor = database.m(query);
        try {
            // Presized to the row count. NULL column values are added as null entries.
            ArrayList dependentIds = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                dependentIds.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return dependentIds;
        } finally {
            // The cursor is closed and the query released even if reading throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * Holder record role (type 6). Fetches or creates a pooled record for the holder, stores the
     * post info and sets bit 8, which popInfo reads back.
     */
    public final void addPostInfo(ViewHolderBase viewHolderBase, HolderInfo info) {
        HolderRecord record = (HolderRecord) ((SimpleMap) this.first).getOrDefault(viewHolderBase, null);
        if (record == null) {
            record = HolderRecord.obtain();
            ((SimpleMap) this.first).put(viewHolderBase, record);
        }
        record.postInfo = info;
        record.flags |= 8;
    }

    @Override
    public void perform() {
        BinderRequest request = (BinderRequest) this.first;
        RequestParcel requestParcel = (RequestParcel) this.second;
        ProxyBase proxy = (ServiceApiProxy) (ServiceApi) request.service;
        Parcel data = proxy.obtainData();
        ParcelHelper.writeParcelable(data, requestParcel);
        proxy.transact(1, data);
    }

    @Override
    public final void onError(Throwable error) {
        RequestState state = (RequestState) this.second;
        ServiceClient client = ((ServiceHost) state.host).client;
        ResultSink sink = (ResultSink) this.first;
        client.post(new ErrorDelivery(21, sink, error));
    }

    /**
     * Returns and clears the info for bit 4 (pre) or 8 (post). It returns null when the holder has
     * no record or the bit is clear. Once neither bit 4 nor 8 remains, the record is removed and
     * returned to the pool, even if other bits are set.
     */
    public final HolderInfo popInfo(ViewHolderBase viewHolderBase, int flag) {
        HolderInfo info;
        SimpleMap records = (SimpleMap) this.first;
        int index = records.indexOf(viewHolderBase);
        if (index >= 0) {
            HolderRecord record = (HolderRecord) records.valueAt(index);
            if (record != null) {
                int flags = record.flags;
                if ((flags & flag) != 0) {
                    int remaining = flags & (~flag);
                    record.flags = remaining;
                    if (flag == 4) {
                        info = record.preInfo;
                    } else if (flag == 8) {
                        info = record.postInfo;
                    } else {
                        // Any other flag throws only when the record has that bit, and by then the
                        // bit has already been cleared.
                        throw new IllegalArgumentException("Must provide flag PRE or POST");
                    }
                    // Mask 12 covers bits 4 and 8. For example, flags 13 with flag 4 leaves 9, and
                    // 9 & 12 is 8, so the record stays. Popping 8 next leaves 1, and 1 & 12 is 0,
                    // so the record is recycled.
                    if ((remaining & 12) == 0) {
                        records.removeAt(index);
                        record.flags = 0;
                        record.preInfo = null;
                        record.postInfo = null;
                        // Fields are reset before release so a pooled record carries no old info
                        // into its next use.
                        HolderRecord.POOL.release(record);
                    }
                    return info;
                }
            }
        }
        return null;
    }

    public final void clearPendingFlag(ViewHolderBase viewHolderBase) {
        HolderRecord record = (HolderRecord) ((SimpleMap) this.first).getOrDefault(viewHolderBase, null);
        if (record == null) {
            return;
        }
        // -2 is every bit except value 1, so only that bit is cleared and the pre and post bits
        // stay.
        record.flags &= -2;
    }

    /**
     * Marks the last matching holder in the array as deleted and then drops and recycles its map
     * record. Only one array slot is cleared even if the holder appears more than once.
     */
    public final void removeHolder(ViewHolderBase viewHolderBase) {
        LongKeyedArray holders = (LongKeyedArray) this.second;
        if (holders.garbage) {
            // Compacts pending deletions first so that size and the indices scanned are accurate.
            holders.gc();
        }
        int i = holders.size - 1;
        while (i >= 0) {
            if (holders.garbage) {
                holders.gc();
            }
            Object[] values = holders.values;
            Object value = values[i];
            if (viewHolderBase != value) {
                i--;
                continue;
            }
            Object deleted = LongKeyedArray.DELETED;
            if (value != deleted) {
                // Lazy delete: the slot gets the DELETED marker and the garbage flag is set,
                // leaving compaction to a later gc.
                values[i] = deleted;
                holders.garbage = true;
            }
            break;
        }
        HolderRecord record = (HolderRecord) ((SimpleMap) this.first).remove(viewHolderBase);
        if (record != null) {
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            HolderRecord.POOL.release(record);
        }
    }

    /**
     * Trailers follow the body on the wire, so any unread body bytes are skipped first, unless the
     * source is already closed. Each pass skips whatever the buffer holds until the source reports
     * it is exhausted.
     */
    @Override
    public HeaderList get() throws IOException {
        BodySource source = ((BodyReader) this.second).source;
        if (!source.closed) {
            while (!source.exhausted()) {
                source.skip(source.buffer.size);
            }
        }
        HeaderList trailers = ((HttpExchange) this.first).codec.readTrailers();
        // Reaching here with null after draining means no trailers could be read, which is
        // reported as IllegalStateException.
        if (trailers == null) {
            throw new IllegalStateException("null trailers after exhausting response body?!");
        }
        return trailers;
    }

    /**
     * The arguments come in second-then-first order, and the boolean is not stored.
     */
    public MultiHandler(Object second, Object first, int type, boolean flag) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    public MultiHandler(TsReader reader) {
        this.type = 9;
        this.second = reader;
        // 4-byte scratch buffer sized for one program table entry, reused by
        // parseTransportPackets.
        this.first = new ParsableBits(4, new byte[4]);
    }

    public MultiHandler(MediationLoader loader, MediationCallback callback, MediationListener listener) {
        this.type = 12;
        this.first = callback;
        this.second = listener;
    }

    /**
     * Builds two providers over one graph: first yields the composed value and second the request
     * object. Both are built on the same loader, single and defaults providers.
     */
    public MultiHandler(AppGraph graph, Context context, String key) {
        this.type = 14;
        InstanceFactory contextInstance = InstanceFactory.of(context);
        Provider primary = graph.primaryProvider;
        Provider secondary = graph.secondaryProvider;
        TripleFactory contextSource = new TripleFactory(contextInstance, primary, secondary, 7);
        Provider single = Provider.memoize(new SingleFactory(primary, 20));
        Provider defaults = Provider.memoize(StaticFactories.DEFAULT);
        Provider shared = graph.sharedProvider;
        InstanceFactory appInstance = graph.appInstance;
        Provider loader = Provider.memoize(new LoaderFactory(contextInstance, shared, appInstance, contextSource, single, defaults, 6));
        this.first = Provider.memoize(new ComposedFactory(loader, single, defaults, 7));
        InstanceFactory keyInstance = InstanceFactory.ofValue(key);
        SettingsModule settings = graph.settingsModule;
        Provider events = graph.eventProvider;
        Provider background = graph.backgroundProvider;
        this.second = Provider.memoize(new RequestFactory(keyInstance, loader, contextInstance, single, defaults, settings, events, background));
    }

    public MultiHandler(SourceSequence sequence, int[] values) {
        this.type = 21;
        // Guava's copyOf takes an immutable snapshot of the sequence. The values array is kept by
        // reference.
        this.first = com.google.common.collect.ImmutableList.copyOf(sequence);
        this.second = values;
    }

    public MultiHandler(StreamSource source) {
        this.type = 24;
        this.first = source;
        // Uri.EMPTY stands for the URI until the first openStream call sets it.
        this.second = Uri.EMPTY;
    }

    public MultiHandler(AvailabilityChecker checker) {
        this.type = 7;
        this.first = new SparseIntArray();
        // The cache is set before the null check, so a null checker throws with first already
        // assigned.
        Checks.checkNotNull(checker);
        this.second = checker;
    }

    public MultiHandler(WorkDatabase_Impl database) {
        this.type = 0;
        this.first = database;
        this.second = new DependencyAdapter(database, 0);
    }

    public MultiHandler(Context context) {
        this.type = 1;
        this.first = context;
        // The executor runs CallableTask and its fallback in handleIntent.
        this.second = new TaskExecutor(1);
    }
}
