/*
 * Gathers the collaborators one view's controller works with: parameters, context, configuration,
 * the view itself, a composition payload, an emitter, window state, response listeners, a lazily
 * supplied lifecycle and an executor, each fixed once at construction.
 */
package app.core;

import android.content.Context;
import android.view.View;
import java.util.concurrent.Executor;

/** The controller of one ad view. */
public final class ViewController {
    public final ControllerParams params;
    public final Context context;
    public final ViewConfig viewConfig;
    public final View view;
    public final CompositionPayload compositionPayload;
    public final Emitter emitter;
    public final WindowState windowState;
    public final ResponseListenerSet responseListeners;
    public final LazyValue lifecycle;
    public final Executor executor;

    /**
     * Stores each argument exactly as given, with no null checks, so callers must supply every
     * collaborator already built.
     */
    public ViewController(ControllerParams params, Context context, ViewConfig viewConfig, View view, CompositionPayload compositionPayload, Emitter emitter, WindowState windowState, ResponseListenerSet responseListeners, LazyValue lifecycle, Executor executor) {
        this.params = params;
        this.context = context;
        this.viewConfig = viewConfig;
        this.view = view;
        this.compositionPayload = compositionPayload;
        this.emitter = emitter;
        this.windowState = windowState;
        this.responseListeners = responseListeners;
        this.lifecycle = lifecycle;
        this.executor = executor;
    }
}
