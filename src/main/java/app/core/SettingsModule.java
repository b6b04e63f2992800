package app.core;

/** The app graph's ad-settings module; the request factory only carries it. */
public final class SettingsModule {
}
