/*
 * Reads settings.json from the app's assets on each load call and keeps every value in a final
 * field, so the settings cannot change after construction. The constructor does all parsing:
 * optional keys fall back to defaults, while a missing required key inside a user-script or video
 * entry throws JSONException. load wraps any read or parse failure in IllegalStateException, so a
 * broken settings file stops whichever screen asked for it.
 */
package com.webtoapk.template;

import android.content.Context;

import app.core.UserScriptEntry;
import app.core.VideoItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** The app's settings, read from assets/settings.json; a missing key keeps its default. */
public final class AppConfig {
    public static final String FILE = "settings.json";

    public final String appName;
    public final String url;
    // A purchase flag: the shipped settings say false and nothing else sets it.
    public final boolean isPremium;
    public final boolean adsEnabled;
    public final boolean interstitialEnabled;
    public final boolean rewardedEnabled;
    public final String bannerAdUnitId;
    public final String interstitialAdUnitId;
    public final String rewardedAdUnitId;
    public final boolean customOneSignalEnabled;
    public final String oneSignalAppId;
    public final String generatorOneSignalAppId;
    public final boolean autoLaunch;
    public final List<UserScriptEntry> userScripts = new ArrayList<>();
    public final List<VideoItem> videos = new ArrayList<>();

    public AppConfig(JSONObject json) throws JSONException {
        appName = json.optString("appName", "");
        url = json.optString("url", "");
        isPremium = json.optBoolean("premium", false);
        adsEnabled = json.optBoolean("adsEnabled", false);
        interstitialEnabled = json.optBoolean("interstitialEnabled", false);
        rewardedEnabled = json.optBoolean("rewardedEnabled", false);
        bannerAdUnitId = json.optString("bannerAdUnitId", "");
        interstitialAdUnitId = json.optString("interstitialAdUnitId", "");
        rewardedAdUnitId = json.optString("rewardedAdUnitId", "");
        customOneSignalEnabled = json.optBoolean("customOneSignalEnabled", false);
        oneSignalAppId = json.optString("oneSignalAppId", "");
        generatorOneSignalAppId = json.optString("generatorOneSignalAppId", "");
        autoLaunch = json.optBoolean("autoLaunch", false);
        JSONArray scripts = json.optJSONArray("userScripts");
        for (int i = 0; scripts != null && i < scripts.length(); i++) {
            JSONObject s = scripts.getJSONObject(i);
            List<String> matches = new ArrayList<>();
            JSONArray m = s.optJSONArray("matches");
            for (int j = 0; m != null && j < m.length(); j++) matches.add(m.getString(j));
            if (matches.isEmpty()) matches.add("*://*/*");
            // id is required, since getString throws when it is absent; runAt defaults to
            // document-end and enabled to true.
            userScripts.add(new UserScriptEntry(s.getString("id"), s.optString("name", ""), matches,
                    s.optString("runAt", "document-end"), s.optBoolean("enabled", true), s.optString("code", "")));
        }
        JSONArray list = json.optJSONArray("videos");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject v = list.getJSONObject(i);
            // name is required; title and category stay null, not empty, when absent.
            videos.add(new VideoItem(v.getString("name"), v.has("title") ? v.getString("title") : null,
                    v.has("category") ? v.getString("category") : null));
        }
    }

    public static AppConfig load(Context context) {
        try (InputStream in = context.getAssets().open(FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read reports end of stream with -1.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            // Decoding only after all bytes are collected keeps a multibyte UTF-8 character from
            // being split across two buffer reads.
            return new AppConfig(new JSONObject(out.toString("UTF-8")));
        } catch (Exception e) {
            // Any failure, a missing file or malformed JSON alike, becomes an unchecked exception,
            // so callers cannot go on without settings.
            throw new IllegalStateException("Cannot read assets/" + FILE, e);
        }
    }

    public String getAppName() {
        return appName;
    }

    public String getOneSignalAppId() {
        return oneSignalAppId;
    }

    public String getGeneratorOneSignalAppId() {
        return generatorOneSignalAppId;
    }
}
