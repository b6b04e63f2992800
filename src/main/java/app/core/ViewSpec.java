package app.core;

import android.view.ViewGroup;

/** What a view factory builds: a layout inflated for a parent. */
public final class ViewSpec {
    public final ViewGroup parent;
    public final int layoutId;

    public ViewSpec(ViewGroup parent, int layoutId) {
        this.parent = parent;
        this.layoutId = layoutId;
    }
}
