/*
 * Wraps an adapter host and delegates view creation to the parent factory, reading the host's
 * current state before each call.
 */
package app.core;

import android.view.View;

public final class ViewHolderAdapter
extends ViewFactory {
    public final AdapterHost host;

    public ViewHolderAdapter(AdapterHost host) {
        super();
        this.host = host;
    }

    @Override
    public final View createView(ViewSpec spec) {
        Object current = this.host.state.current;
        return super.createView(spec);
    }
}
