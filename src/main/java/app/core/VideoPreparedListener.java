package app.core;

import android.media.MediaPlayer;

import com.webtoapk.template.WebViewActivity;

/** A prepared video loops, sizes its seek bar, and plays at once when its row is the current one. */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoViewHolder holder;
    public final int position;
    public final WebViewActivity activity;

    public VideoPreparedListener(VideoViewHolder holder, int position, WebViewActivity activity) {
        this.holder = holder;
        this.position = position;
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        player.setLooping(true);
        holder.seekBar.setMax(player.getDuration());
        if (position == activity.currentVideoIndex) holder.videoView.start();
    }
}
