/*
 * Packs several unrelated deferred actions into one Thunk: kind selects the branch of invoke, and
 * first and second are cast to the types that branch expects, so a mismatched pair fails with
 * ClassCastException. Kinds 0 to 2 serve an HTTP/2 connection: handing a new stream to the
 * listener, merging received peer settings, and notifying the listener of the merged settings.
 * Kind 3 creates a service, kinds 4 and 5 run splash-screen push and ads setup, kinds 6 and 7
 * forward to thread utilities, kind 8 makes an NFC tag read-only, and any other kind opens a file
 * chooser.
 */
package app.core;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Build;
import android.util.Log;
import android.webkit.WebChromeClient;

import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;
import com.onesignal.common.threading.ThreadUtilsKt;
import com.webtoapk.template.AppConfig;
import com.webtoapk.template.ConsentManager;
import com.webtoapk.template.SplashActivity;
import com.webtoapk.template.WebViewActivity;

import java.io.IOException;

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
        Unit unit = Unit.VALUE;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (this.kind) {
            case 0:
                Http2Connection http2Connection = (Http2Connection) firstValue;
                Stream stream = (Stream) secondValue;
                try {
                    http2Connection.listener.onStream(stream);
                } catch (IOException e) {
                    // A listener IOException is logged and only that stream is closed with
                    // PROTOCOL_ERROR; an error while closing is ignored so the task still returns.
                    Http2Logger.instance.log(Log.INFO, "Http2Connection.Listener failure for " + http2Connection.name, e);
                    try {
                        stream.close(ErrorCode.PROTOCOL_ERROR, e);
                    } catch (IOException ignored) {
                    }
                }
                return unit;
            case 1:
                ReaderTask readerTask = (ReaderTask) firstValue;
                Settings settings = (Settings) secondValue;
                SettingsHolder settingsHolder = new SettingsHolder();
                Http2Connection connection = readerTask.connection;
                long delta;
                Stream[] streamSnapshot = null;
                // The writer lock is taken before the connection lock and held through the
                // acknowledgement, so no other code locking the writer can write between the
                // peerSettings swap and the ack.
                synchronized (connection.writer) {
                    synchronized (connection) {
                        Settings oldSettings = connection.peerSettings;
                        Settings mergedSettings = new Settings();
                        // Old settings are merged first and the received ones second, so the
                        // received values are applied last.
                        mergedSettings.merge(oldSettings);
                        mergedSettings.merge(settings);
                        settingsHolder.value = mergedSettings;
                        // Worked example: old initial window 65535, new 131072, delta 65537, and
                        // every open stream's writeLimit grows by that; a smaller new window gives
                        // a negative delta that shrinks the limits.
                        delta = (long) mergedSettings.initialWindowSize() - oldSettings.initialWindowSize();
                        // The streams are copied under the connection lock only when there is a
                        // window change to apply; the loop below then runs without that lock.
                        if (delta != 0 && !connection.streams.isEmpty()) {
                            streamSnapshot = connection.streams.values().toArray(new Stream[0]);
                        }
                        Settings newSettings = (Settings) settingsHolder.value;
                        Checks.checkParameter(newSettings, "<set-?>");
                        connection.peerSettings = newSettings;
                        // The listener is not called while these locks are held; the notification
                        // is queued as a kind 2 task on the connection's task queue.
                        TaskQueues.execute(connection.taskQueue, connection.name + " onSettings", new SwitchTask(2, connection, settingsHolder));
                    }
                    try {
                        // If writing the ack fails, the whole connection is closed with
                        // PROTOCOL_ERROR as both error codes.
                        connection.writer.applyAndAckSettings((Settings) settingsHolder.value);
                    } catch (IOException e) {
                        ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                        connection.close(errorCode, errorCode, e);
                    }
                }
                if (streamSnapshot != null) {
                    // Each stream is adjusted under its own monitor; notifyAll runs only for a
                    // positive delta, waking threads waiting on that stream because only a larger
                    // window can free them.
                    for (Stream openStream : streamSnapshot) {
                        synchronized (openStream) {
                            openStream.writeLimit += delta;
                            if (delta > 0) {
                                openStream.notifyAll();
                            }
                        }
                    }
                }
                return unit;
            case 2:
                Http2Connection notifiedConnection = (Http2Connection) firstValue;
                SettingsHolder mergedHolder = (SettingsHolder) secondValue;
                notifiedConnection.listener.onSettings(notifiedConnection, (Settings) mergedHolder.value);
                return unit;
            case 3:
                Class requestedType = (Class) firstValue;
                Class implementationClass = (Class) secondValue;
                // If the requested type is ServiceAdapter or one of its supertypes, an adapter
                // around implementationClass is returned; otherwise requestedType is created
                // through its no-argument constructor.
                if (requestedType.isAssignableFrom(ServiceAdapter.class)) {
                    return new ServiceAdapter(implementationClass);
                }
                Object newInstance;
                try {
                    newInstance = requestedType.newInstance();
                } catch (ReflectiveOperationException e) {
                    // Reflection failures are rethrown as they are, unwrapped, through the generic
                    // rethrow.
                    throw SwitchTask.<RuntimeException>rethrow(e);
                }
                Checks.checkNotNull(newInstance);
                return (Service) newInstance;
            case 4:
                SplashActivity splashActivity = (SplashActivity) firstValue;
                Callback callback = (Callback) secondValue;
                AppConfig appConfig = splashActivity.config;
                if (appConfig != null) {
                    // Push app id: the custom id when that option is enabled and the id is
                    // non-empty, else the generator id if non-empty, else null. Example: custom
                    // disabled and generator id empty gives null, and push setup is skipped.
                    String oneSignalAppId = (appConfig.customOneSignalEnabled && appConfig.getOneSignalAppId().length() > 0) ? appConfig.getOneSignalAppId() : appConfig.getGeneratorOneSignalAppId().length() > 0 ? appConfig.getGeneratorOneSignalAppId() : null;
                    Intent intent = splashActivity.getIntent();
                    if (intent != null) {
                        Uri data = intent.getData();
                        if (data != null) {
                            String uri = data.toString();
                            if (uri != null) {
                                // The deep link is kept only when resolveDeepLink returns a
                                // non-empty string; otherwise deepLinkUrl is left unchanged.
                                String deepLink = splashActivity.resolveDeepLink(uri);
                                if (deepLink != null && deepLink.length() != 0) {
                                    splashActivity.deepLinkUrl = deepLink;
                                }
                            }
                        }
                    }
                    if (oneSignalAppId != null) {
                        try {
                            OneSignal.initWithContext(splashActivity, oneSignalAppId);
                            OneSignal.getNotifications().addClickListener(new ClickListener(splashActivity, 0));
                            // On Android 13 and later, notification permission is requested with
                            // code 1001 when not yet granted.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && PermissionHelper.checkPermission(splashActivity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                                PermissionHelper.requestPermissions(splashActivity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1001);
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    // notificationsReady is set even when push setup was skipped or failed. Launch
                    // needs autoLaunch, not yet launched, ads ready and notifications ready.
                    // launched is set before launchMain so a later pass cannot launch twice.
                    splashActivity.notificationsReady = true;
                    callback.invoke();
                    AppConfig currentConfig = splashActivity.config;
                    if (currentConfig != null) {
                        if (currentConfig.autoLaunch && !splashActivity.launched && splashActivity.adsReady && splashActivity.notificationsReady) {
                            splashActivity.launched = true;
                            splashActivity.launchMain();
                        }
                        return unit;
                    }
                    Checks.throwUninitialized("config");
                    throw null;
                }
                // A null config is reported through throwUninitialized.
                Checks.throwUninitialized("config");
                throw null;
            case 5:
                SplashActivity consentActivity = (SplashActivity) firstValue;
                SwitchTask nextTask = (SwitchTask) secondValue;
                // Ads are initialized only when consent allows it; nextTask runs either way, so
                // the splash chain continues without ads.
                if (ConsentManager.canRequestAds(consentActivity)) {
                    try {
                        MobileAds.initialize(consentActivity, new InitListener(consentActivity, 0));
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                nextTask.invoke();
                return unit;
            case 6:
                // Kinds 6 and 7 return the thread utility's own result rather than Unit.
                return ThreadUtilsKt.a((String) firstValue, (Block) secondValue);
            case 7:
                return ThreadUtilsKt.c((Thunk) firstValue, (Block) secondValue);
            case 8:
                Tag tag = (Tag) firstValue;
                WebViewActivity webViewActivity = (WebViewActivity) secondValue;
                try {
                    Ndef ndef = Ndef.get(tag);
                    // Ndef.get returns null for tags without NDEF support, which goes straight to
                    // the failure path.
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
                    if (makeReadOnly) {
                        webViewActivity.runOnUiThread(new WebViewActionTask(webViewActivity, 2));
                    } else {
                        throw new Exception("makeReadOnly() returned false");
                    }
                } catch (Exception e) {
                    String message = e.getMessage();
                    if (message != null) {
                        // Single quotes in the message are escaped with a backslash; a null
                        // message becomes "Lock failed".
                        message = StringUtils.replace(message, "'", "\\'");
                    }
                    if (message == null) {
                        message = "Lock failed";
                    }
                    webViewActivity.runOnUiThread(new FailureAction(webViewActivity, e, message, 0));
                }
                return unit;
            default:
                // Every kind not matched above, not just one reserved value, ends up opening the
                // file chooser.
                WebViewActivity chooserActivity = (WebViewActivity) firstValue;
                WebChromeClient.FileChooserParams fileChooserParams = (WebChromeClient.FileChooserParams) secondValue;
                chooserActivity.showFileChooser(fileChooserParams);
                return unit;
        }
    }

    // Rethrows a checked exception without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
