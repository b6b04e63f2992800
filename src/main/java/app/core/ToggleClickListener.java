package app.core;

import android.view.View;
import android.widget.FrameLayout;

import com.webtoapk.template.WebViewActivity;

import java.util.List;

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
                List list = WebViewActivity.cachedItems;
                activity.dismissFrame(frame);
            }
            default -> {
                boolean isVisible = frame.getVisibility() == View.VISIBLE;
                frame.setVisibility(isVisible ? View.GONE : View.VISIBLE);
                View view2 = activity.headerView;
                if (view2 != null) view2.setVisibility(isVisible ? View.GONE : View.VISIBLE);
                View view3 = activity.footerView;
                if (view3 != null) view3.setVisibility(isVisible ? View.GONE : View.VISIBLE);
            }
        }
    }

    public ToggleClickListener(FrameLayout frameLayout, WebViewActivity activity) {
        this.mode = 1;
        this.frame = frameLayout;
        this.activity = activity;
    }
}
