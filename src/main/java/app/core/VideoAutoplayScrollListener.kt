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
        val lm = recyclerView.layoutManager as LinearLayoutManager
        val visPos = lm.findFirstVisibleItemPosition()

        if (visPos >= 0) {
            // One-based display: position 0 of 5 pages shows "1 / 5".
            activity.videoCounterView?.text = "${visPos + 1} / ${pages.size}"
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Playback switches only after scrolling settles, not on each scroll step or during a
        // fling.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val lm = recyclerView.layoutManager as LinearLayoutManager
            val pos = lm.findFirstVisibleItemPosition()

            // Acts only once the first visible position has changed, so a scroll that settles on
            // the same item leaves playback alone. A negative value (no item visible) is ignored.
            if (pos != activity.currentVideoIndex && pos >= 0) {
                activity.currentVideoIndex = pos

                // Only attached children are visited, so detached holders are not paused here.
                for (i in 0 until recyclerView.childCount) {
                    val child = recyclerView.getChildAt(i)
                    val vh = recyclerView.findContainingViewHolder(child) as? VideoViewHolder

                    if (vh != null) {
                        val videoView = vh.videoView
                        val realPos = recyclerView.getChildAdapterPosition(child)

                        // Uses the adapter position, because the child index i does not match item
                        // positions once the list has scrolled.
                        if (realPos == pos) {
                            videoView.start()
                            vh.playButtonOverlay.animate().alpha(0f).setDuration(200).start()
                        } else {
                            videoView.pause()
                        }
                    }
                }
            }
        }
    }
}
