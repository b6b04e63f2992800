package com.webtoapk.template;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import app.core.Callback;
import app.core.TargetRunnable;
import app.core.SwitchTask;

/** The launcher screen: shows the app name, readies ads and push, then opens the web screen once. */
public class SplashActivity extends Activity {
    public static final long DELAY_MS = 1500L;

    public AppConfig config;
    public String deepLinkUrl;
    public boolean notificationsReady;
    public boolean launched;
    public boolean adsReady;
    public boolean delayElapsed;
    public boolean navigated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = AppConfig.load(this);
        TextView name = new TextView(this);
        name.setText(config.getAppName());
        name.setTextSize(28.0f);
        name.setGravity(Gravity.CENTER);
        setContentView(name);
        new Handler(Looper.getMainLooper()).postDelayed(new TargetRunnable(this, 20), DELAY_MS);
        // Ads (with consent), then push; with autoLaunch the web screen opens as soon as both are ready.
        Callback initDone = () -> {
            if (delayElapsed) proceed();
        };
        new SwitchTask(5, this, new SwitchTask(4, this, initDone)).invoke();
    }

    /** The site URL a deep link opens: web links open as they are, other links open nothing. */
    public String resolveDeepLink(String uri) {
        String scheme = Uri.parse(uri).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme) ? uri : "";
    }

    /** Once the splash delay is over and push is set up: opens the web screen unless it is open already. */
    public void proceed() {
        if (!launched && notificationsReady) {
            launched = true;
            launchMain();
        }
    }

    public void launchMain() {
        Intent intent = new Intent(this, WebViewActivity.class);
        if (deepLinkUrl != null) intent.putExtra(WebViewActivity.EXTRA_URL, deepLinkUrl);
        startActivity(intent);
        finish();
    }
}
