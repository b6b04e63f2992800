/*
 * Keeps a list of video pages in step with scrolling. While the list moves, it refreshes the
 * activity's position counter. Once scrolling stops, it stores the first visible position as the
 * activity's current index, plays that page's video and pauses every other attached video holder.
 */
package app.core

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.webtoapk.template.WebViewActivity

/**
 * Listener de scroll qui démarre la lecture vidéo de l'élément visible, met en pause les autres
 * et met à jour le compteur de position.
 */
class VideoAutoplayScrollListener(
    private val activity: WebViewActivity,
    private val pages: List<Any>
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisible = layoutManager.findFirstVisibleItemPosition()

        if (firstVisible >= 0) {
            // The counter is one-based: first visible position 0 with 12 pages shows "1 / 12".
            activity.videoCounterView?.text = "${firstVisible + 1} / ${pages.size}"
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisible = layoutManager.findFirstVisibleItemPosition()

            // Comparing with the stored index means repeated idle events on the same page don't
            // restart playback or repeat the fade.
            if (firstVisible != activity.currentVideoIndex && firstVisible >= 0) {
                activity.currentVideoIndex = firstVisible

                for (i in 0 until recyclerView.childCount) {
                    val child = recyclerView.getChildAt(i)
                    val holder = recyclerView.findContainingViewHolder(child) as? VideoViewHolder

                    if (holder != null) {
                        val videoView = holder.videoView
                        val adapterPosition = recyclerView.getChildAdapterPosition(child)

                        if (adapterPosition == firstVisible) {
                            videoView.start()
                            // Fades the play overlay out over 200 ms so it stops covering the
                            // video that has just started.
                            holder.playButtonOverlay.animate().alpha(0f).setDuration(200).start()
                        } else {
                            videoView.pause()
                        }
                    }
                }
            }
        }
    }
}
