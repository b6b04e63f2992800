/*
 * Click listener whose behaviour is fixed by which constructor built it. Built as (activity,
 * frame), it asks the activity to dismiss the frame. Built as (frame, activity), it flips the
 * frame between visible and gone and gives the activity's header and footer views the same new
 * visibility.
 */
package app.core;

import android.view.View;
import android.widget.FrameLayout;

import com.webtoapk.template.WebViewActivity;

public final class ToggleClickListener implements View.OnClickListener {
    public final int mode;
    public final FrameLayout frame;
    public final WebViewActivity activity;

    public ToggleClickListener(WebViewActivity activity, FrameLayout frameLayout) {
        this.mode = 0;
        this.activity = activity;
        this.frame = frameLayout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> {
                activity.dismissFrame(frame);
            }
            default -> {
                // Any state other than VISIBLE, including INVISIBLE, counts as hidden, so the
                // click makes the frame VISIBLE.
                boolean isVisible = frame.getVisibility() == View.VISIBLE;
                frame.setVisibility(isVisible ? View.GONE : View.VISIBLE);
                View header = activity.headerView;
                // Header and footer may be null; a null one is skipped and the others still
                // change.
                if (header != null) header.setVisibility(isVisible ? View.GONE : View.VISIBLE);
                View footer = activity.footerView;
                if (footer != null) footer.setVisibility(isVisible ? View.GONE : View.VISIBLE);
            }
        }
    }

    public ToggleClickListener(FrameLayout frameLayout, WebViewActivity activity) {
        this.mode = 1;
        this.frame = frameLayout;
        this.activity = activity;
    }
}
