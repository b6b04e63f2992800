package app.core;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

/** A video feed row: the video, its texts, seek bar and time, the "▶" indicator and the controls overlay. */
public final class VideoViewHolder extends ViewHolderBase {
    public final VideoView videoView;
    public final TextView titleView;
    public final TextView categoryView;
    public final SeekBar seekBar;
    public final TextView timeView;
    // The "▶" indicator, faded out when the video plays.
    public final View fadeView;
    public final View controls;
    public final TextView fullscreenButton;

    public VideoViewHolder(FrameLayout container, VideoView videoView, TextView titleView, TextView categoryView,
            SeekBar seekBar, TextView timeView, TextView playButton, FrameLayout overlay, TextView fullscreenButton) {
        super(container);
        this.videoView = videoView;
        this.titleView = titleView;
        this.categoryView = categoryView;
        this.seekBar = seekBar;
        this.timeView = timeView;
        this.fadeView = playButton;
        this.controls = overlay;
        this.fullscreenButton = fullscreenButton;
    }

    public View getPlayButtonOverlay() {
        return fadeView;
    }
}
