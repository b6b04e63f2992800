package app.core;

import android.content.Intent;
import android.net.Uri;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Build;
import android.webkit.WebChromeClient;

import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;
import com.onesignal.common.threading.ThreadUtilsKt;
import com.webtoapk.template.AppConfig;
import com.webtoapk.template.ConsentManager;
import com.webtoapk.template.SplashActivity;
import com.webtoapk.template.WebViewActivity;

import java.io.IOException;
import java.util.List;

/**
 * One Thunk type whose kind picks the action. First and second are cast to different types per
 * kind, so a mismatched pair fails with ClassCastException in invoke.
 */
public final class SwitchTask implements Thunk {
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // app.core.Thunk
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.VALUE;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (i) {
            case 0:
                Http2Connection http2Connection = (Http2Connection) firstValue;
                Stream stream = (Stream) secondValue;
                // A listener failure is logged and the stream is closed with PROTOCOL_ERROR. A
                // failure while closing is ignored, so only the first error is logged.
                try {
                    http2Connection.listener.onStream(stream);
                } catch (IOException e2) {
                    Logger2 logger2 = Logger2.instance;
                    Logger2.instance.log(4, "Http2Connection.Listener failure for " + http2Connection.name, e2);
                    try {
                        stream.close(ErrorCode.PROTOCOL_ERROR, e2);
                    } catch (IOException ignored) {
                    }
                }
                return unit;
            case 1:
                ReaderTask readerTask = (ReaderTask) firstValue;
                Settings settings = (Settings) secondValue;
                SettingsHolder settingsHolder = new SettingsHolder();
                Http2Connection http2Connection2 = readerTask.connection;
                long delta;
                Stream[] streamArr = null;
                // The writer lock is taken before the connection lock and held until the ack is
                // sent. Writes that lock the writer cannot land between the settings swap and the
                // ack.
                synchronized (http2Connection2.writer) {
                    synchronized (http2Connection2) {
                        Settings settings2 = http2Connection2.peerSettings;
                        // This is a copy of the current peer settings with the received ones
                        // merged on top, so the later merge wins.
                        Settings settings3 = new Settings();
                        settings3.merge(settings2);
                        settings3.merge(settings);
                        settingsHolder.value = settings3;
                        // The subtraction is done in long, so the int difference cannot overflow.
                        // For example, old 65535 and new 131072 give a delta of 65537, added to
                        // every stream's writeLimit.
                        delta = (long) settings3.initialWindowSize() - settings2.initialWindowSize();
                        // Streams are snapshotted under the lock and adjusted only after both
                        // locks are released.
                        if (delta != 0 && !http2Connection2.streams.isEmpty()) {
                            streamArr = (Stream[]) http2Connection2.streams.values().toArray(new Stream[0]);
                        }
                        Settings settings4 = (Settings) settingsHolder.value;
                        Checks.checkParameter(settings4, "<set-?>");
                        http2Connection2.peerSettings = settings4;
                        // The listener is told through the task queue as kind 2, not while these
                        // locks are held.
                        TaskQueues.execute(http2Connection2.taskQueue, http2Connection2.name + " onSettings", new SwitchTask(2, http2Connection2, settingsHolder));
                    }
                    try {
                        http2Connection2.writer.applyAndAckSettings((Settings) settingsHolder.value);
                    } catch (IOException e3) {
                        // A failed ack closes the whole connection, with PROTOCOL_ERROR for both
                        // codes.
                        ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                        http2Connection2.close(errorCode, errorCode, e3);
                    }
                }
                if (streamArr != null) {
                    for (Stream stream2 : streamArr) {
                        synchronized (stream2) {
                            stream2.writeLimit += delta;
                            // Only a larger window can unblock waiting writers, so a shrink skips
                            // the wakeup.
                            if (delta > 0) {
                                stream2.notifyAll();
                            }
                        }
                    }
                }
                return unit;
            case 2:
                Http2Connection http2Connection3 = (Http2Connection) firstValue;
                SettingsHolder settingsHolder2 = (SettingsHolder) secondValue;
                http2Connection3.listener.onSettings(http2Connection3, (Settings) settingsHolder2.value);
                return unit;
            case 3:
                Class cls = (Class) firstValue;
                Class cls2 = (Class) secondValue;
                // If the requested type is a supertype of ServiceAdapter, this returns an adapter
                // around the second class instead of a reflective instance.
                if (cls.isAssignableFrom(ServiceAdapter.class)) {
                    return new ServiceAdapter(cls2);
                }
                Object newInstance;
                try {
                    newInstance = cls.newInstance();
                } catch (ReflectiveOperationException e7) {
                    // Reflective failures are rethrown unwrapped, so checked exceptions escape
                    // invoke as they are.
                    throw SwitchTask.<RuntimeException>rethrow(e7);
                }
                Checks.checkNotNull(newInstance);
                return (Service) newInstance;
            case 4:
                SplashActivity splashActivity = (SplashActivity) firstValue;
                Callback callback = (Callback) secondValue;
                AppConfig appConfig = splashActivity.config;
                if (appConfig != null) {
                    // The custom OneSignal ID wins when it is enabled and non-empty. Otherwise the
                    // generator ID is used if non-empty; null skips OneSignal entirely.
                    String oneSignalAppId = (appConfig.customOneSignalEnabled && appConfig.getOneSignalAppId().length() > 0) ? appConfig.getOneSignalAppId() : appConfig.getGeneratorOneSignalAppId().length() > 0 ? appConfig.getGeneratorOneSignalAppId() : null;
                    Intent intent = splashActivity.getIntent();
                    if (intent != null) {
                        Uri data = intent.getData();
                        if (data != null) {
                            String uri = data.toString();
                            if (uri != null) {
                                String c = splashActivity.resolveDeepLink(uri);
                                // A null or empty resolution leaves deepLinkUrl unchanged.
                                if (c != null && c.length() != 0) {
                                    splashActivity.deepLinkUrl = c;
                                }
                            }
                        }
                    }
                    if (oneSignalAppId != null) {
                        try {
                            OneSignal.initWithContext(splashActivity, oneSignalAppId);
                            OneSignal.getNotifications().addClickListener(new ClickListener(splashActivity, 0));
                            // Notification permission needs a runtime request only from API 33.
                            // Any result other than 0 (granted) asks again with request code 1001.
                            if (Build.VERSION.SDK_INT >= 33 && PermissionHelper.checkPermission(splashActivity, "android.permission.POST_NOTIFICATIONS") != 0) {
                                PermissionHelper.requestPermissions(splashActivity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1001);
                            }
                        } catch (Exception e4) {
                            e4.getMessage();
                        }
                    }
                    splashActivity.notificationsReady = true;
                    callback.invoke();
                    AppConfig appConfig2 = splashActivity.config;
                    if (appConfig2 != null) {
                        // Launch happens only when both ads and notifications are ready. The
                        // launched flag keeps a second call from launching again.
                        if (appConfig2.autoLaunch && !splashActivity.launched && splashActivity.adsReady && splashActivity.notificationsReady) {
                            splashActivity.launched = true;
                            splashActivity.launchMain();
                        }
                        return unit;
                    }
                    Checks.throwUninitialized("config");
                    throw null;
                }
                Checks.throwUninitialized("config");
                throw null;
            case 5:
                SplashActivity splashActivity2 = (SplashActivity) firstValue;
                SwitchTask switchTask = (SwitchTask) secondValue;
                int i2 = SplashActivity.launchState;
                // Ads start only with consent, but the chained task runs either way, also when
                // initialization throws.
                if (ConsentManager.canRequestAds(splashActivity2)) {
                    try {
                        MobileAds.initialize(splashActivity2, new InitListener(splashActivity2, 0));
                    } catch (Exception e5) {
                        e5.getMessage();
                    }
                }
                switchTask.invoke();
                return unit;
            case 6:
                return ThreadUtilsKt.a((String) firstValue, (Block) secondValue);
            case 7:
                return ThreadUtilsKt.c((Thunk) firstValue, (Block) secondValue);
            case 8:
                Tag tag = (Tag) firstValue;
                WebViewActivity webViewActivity = (WebViewActivity) secondValue;
                List list = WebViewActivity.registry;
                try {
                    Ndef ndef = Ndef.get(tag);
                    if (ndef == null) {
                        throw new Exception("Tag does not support NDEF");
                    }
                    ndef.connect();
                    boolean makeReadOnly;
                    try {
                        makeReadOnly = ndef.makeReadOnly();
                    } finally {
                        ndef.close();
                    }
                    // makeReadOnly locks an NDEF tag for good. A false result is turned into an
                    // exception so it takes the same failure path.
                    if (makeReadOnly) {
                        webViewActivity.runOnUiThread(new WebViewActionTask(webViewActivity, 2));
                    } else {
                        throw new Exception("makeReadOnly() returned false");
                    }
                } catch (Exception e6) {
                    String message = e6.getMessage();
                    if (message != null) {
                        // Single quotes are backslash-escaped so the message can sit in a
                        // single-quoted string. A null message becomes "Lock failed".
                        message = StringUtils.replace(message, "'", "\\'");
                    }
                    if (message == null) {
                        message = "Lock failed";
                    }
                    webViewActivity.runOnUiThread(new FailureAction(webViewActivity, e6, message, 0));
                }
                return unit;
            // Every kind outside 0 to 8 is handled here as a file chooser request.
            default:
                WebViewActivity webViewActivity2 = (WebViewActivity) firstValue;
                WebChromeClient.FileChooserParams fileChooserParams = (WebChromeClient.FileChooserParams) secondValue;
                List list2 = WebViewActivity.registry;
                webViewActivity2.showFileChooser(fileChooserParams);
                return unit;
        }
    }

    // Rethrows a checked exception without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
