package app.core;

/** The app-wide providers that the per-request graphs are built from. */
public class AppGraph {
    public Provider primaryProvider;
    public Provider secondaryProvider;
    public Provider sharedProvider;
    public Provider eventProvider;
    public Provider backgroundProvider;
    public InstanceFactory appInstance;
    public SettingsModule settingsModule;
}
