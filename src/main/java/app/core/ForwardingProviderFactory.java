package app.core;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

/**
 * The 4-argument form builds an EventDispatcher on the current thread with every entry of its
 * result and dispatch sets registered. The 5-argument form (holder, context, version, request
 * config, logger) builds the PayloadListener tagged AUXILIARY.
 */
public class ForwardingProviderFactory extends ProviderFactory {
    public ForwardingProviderFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    public Object get() {
        if (this.inputs.length == 5) {
            return new Pair(new PayloadListener((Context) value(1), (VersionInfoParcel) value(2), (RequestConfig) value(3), (EventLogger) value(4), 0), Markers.AUXILIARY);
        }
        EventDispatcher dispatcher = new EventDispatcher(Thread.currentThread());
        for (int i = 1; i < this.inputs.length; i++) {
            for (Object listener : (Iterable) value(i)) {
                if (listener != null) {
                    dispatcher.register(listener);
                }
            }
        }
        return dispatcher;
    }
}
