/*
 * With mode 2, a tap toggles a video row between playing and paused; any other mode ignores the
 * click.
 */
package app.core;

import android.view.View;

/** Mode 2: a tap on a video row pauses it and shows "▶", or plays it and fades "▶" out. */
public final class HolderClickListener implements View.OnClickListener {
    public final VideoViewHolder holder;
    public final int mode;

    public HolderClickListener(VideoViewHolder holder, int mode) {
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 2 -> {
                // The current playing state picks the branch, so repeated taps alternate between
                // pause and play.
                if (holder.videoView.isPlaying()) {
                    holder.videoView.pause();
                    // Cancelling any running animation first stops it from overwriting the
                    // full-opacity, full-scale reset that follows.
                    holder.fadeView.animate().cancel();
                    holder.fadeView.setAlpha(1.0f);
                    holder.fadeView.setScaleX(1.0f);
                    holder.fadeView.setScaleY(1.0f);
                } else {
                    holder.videoView.start();
                    new TargetRunnable(holder, 25).run();
                }
            }
            default -> {
            }
        }
    }
}
