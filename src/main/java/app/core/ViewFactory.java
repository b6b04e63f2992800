/*
 * Inflates spec.layoutId with the parent's context and passes attachToRoot as false, so the parent
 * supplies the layout params while the caller decides when to attach the view.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;

public class ViewFactory {
    public View createView(ViewSpec spec) {
        return LayoutInflater.from(spec.parent.getContext()).inflate(spec.layoutId, spec.parent, false);
    }
}
