/*
 * Subclass of LinearLayout.LayoutParams that forwards its three constructors (explicit size, XML
 * attributes, or copying other params) straight to the parent class.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class LinearParams extends LinearLayout.LayoutParams {
    public LinearParams(int width, int height) {
        super(width, height);
    }

    public LinearParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public LinearParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
