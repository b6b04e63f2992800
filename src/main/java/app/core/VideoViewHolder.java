package app.core;

import android.view.View;

public class VideoViewHolder {
    public View fadeView;
}
