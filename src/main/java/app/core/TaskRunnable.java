/*
 * Polls a VideoView every PERIOD_MS while its row is attached, copying the current position and
 * duration into the row's seek bar and a minutes:seconds label.
 */
package app.core;

import android.widget.VideoView;

import com.webtoapk.template.WebViewActivity;

/** Mode 15: keeps a video row's seek bar and time label in step with playback while the row is shown. */
public final class TaskRunnable implements Runnable {
    public static final long PERIOD_MS = 500L;
    public final int mode;
    public final VideoViewHolder holder;
    public final WebViewActivity activity;

    public TaskRunnable(int mode, VideoViewHolder holder, WebViewActivity activity) {
        this.mode = mode;
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 15 -> {
                // Once the row is detached, the method returns without reposting, and that ends
                // the polling loop.
                if (!holder.itemView.isAttachedToWindow()) return;
                VideoView videoView = holder.videoView;
                if (videoView.isPlaying()) {
                    int position = videoView.getCurrentPosition();
                    holder.seekBar.setMax(videoView.getDuration());
                    holder.seekBar.setProgress(position);
                    int seconds = position / 1000;
                    // Example: position 125300 ms gives 125 seconds, which shows as "2:05".
                    holder.timeView.setText(seconds / 60 + ":" + String.format("%02d", seconds % 60));
                }
                // Reposts itself even while playback is paused, so the label and seek bar pick up
                // again when playback resumes.
                activity.handler.postDelayed(this, PERIOD_MS);
            }
            default -> {
            }
        }
    }
}
