package app.core;

import android.view.View;

/** The activity side of a per-ad graph: its view, view config, composition payload and emitter. */
public final class ActivityHolder {
    public final Object viewConfig;
    public final Object view;
    public final Object compositionPayload;
    public final Object emitter;

    public ActivityHolder(ViewConfig viewConfig, View view, CompositionPayload compositionPayload, Emitter emitter) {
        this.viewConfig = viewConfig;
        this.view = view;
        this.compositionPayload = compositionPayload;
        this.emitter = emitter;
    }

    public ListenerSet createListenerSet(ImmutableListBuilder listeners) {
        return new ListenerSet(listeners);
    }
}
