/*
 * Passes seek-bar progress that the user sets to the holder's video view as the seek position.
 */
package app.core;

import android.widget.SeekBar;

/** Dragging a video row's seek bar moves its video there. */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoViewHolder holder;

    public SeekBarListener(VideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code (fromUser false) is ignored, so moving the bar programmatically
        // never seeks. The progress is passed to seekTo unscaled.
        if (fromUser) holder.videoView.seekTo(progress);
    }

    /**
     * Nothing happens when touching starts or stops; seeking happens on each progress change.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
