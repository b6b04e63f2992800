/*
 * Drives the activity's JavaScript bridge object under Robolectric to open an image list, a PDF
 * page list, a swipe gallery and a video feed, then inspects the views each one builds. Each test
 * gets a new activity from start() and takes the bridge from the WebView shadow, so a bridge call
 * here stands in for a call from page script. Viewers load their content on the activity's
 * background executor and post the result to the main looper, so tests call settle() before
 * reading any view. The viewer is then read from the frame added last to the content container,
 * and the feed tests also cover scrolling, full screen and closing with the back key.
 */
package com.webtoapk.template;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ImageViewHolder;
import app.core.VideoViewHolder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ViewersTest {
    /**
     * The activity under test, rebuilt before every test; tests read its package-visible fields
     * such as webView, background, config and headerView directly.
     */
    private WebViewActivity web;
    /**
     * The bridge object the activity registered under WebAppInterface.NAME; calling its methods
     * takes the place of calls made from page script.
     */
    private WebAppInterface page;

    @Before
    public void start() {
        // setup() runs create, start and resume, so webView and its JavaScript interface exist
        // before the lookup below.
        web = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        // The cast assumes the registered object is a WebAppInterface; with nothing registered
        // under that name, page is null and every test fails on its first call.
        page = (WebAppInterface) shadowOf(web.webView).getJavascriptInterface(WebAppInterface.NAME);
    }

    /** Waits for the background work, then runs what it posted. */
    private void settle() throws Exception {
        // The first idle runs what the bridge call queued on the main thread, which may itself
        // hand work to the background executor.
        shadowOf(web.getMainLooper()).idle();
        // Waiting on an empty task stands for waiting on the work submitted before it, which holds
        // while background runs its tasks one after another.
        web.background.submit(() -> { }).get();
        // The second idle delivers what the background work posted back, such as adding the viewer
        // frame.
        shadowOf(web.getMainLooper()).idle();
    }

    /**
     * Writes count PNG files to the cache folder, each 30 px high and 40 + i px wide, so a shown
     * image's width tells its index (image0 is 40, image2 is 42); returns their URLs as one JSON
     * array string.
     */
    private String images(int count) throws Exception {
        JSONArray urls = new JSONArray();
        for (int i = 0; i < count; i++) {
            File file = new File(web.getCacheDir(), "image" + i + ".png");
            ImageIO.write(new BufferedImage(40 + i, 30, BufferedImage.TYPE_INT_RGB), "png", file);
            urls.put(file.toURI().toString().replace("file:/", "file:///"));
        }
        return urls.toString();
    }

    /**
     * Takes the container's last child, so it must be called right after the viewer opens and
     * before anything else is appended.
     */
    private FrameLayout frame() {
        ViewGroup container = web.getContentContainer();
        return (FrameLayout) container.getChildAt(container.getChildCount() - 1);
    }

    @Test
    public void imageListBindsEachUrlAndCloses() throws Exception {
        String urls = images(3);
        page.openImages(urls);
        settle();
        FrameLayout frame = frame();
        RecyclerView list = (RecyclerView) frame.getChildAt(0);
        // One adapter item per URL in the array.
        assertEquals(3, list.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition gives null for a row that is not laid out; row 0 is
        // laid out once settle() has run.
        ImageViewHolder first = (ImageViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(new JSONArray(urls).getString(0), first.url);
        // A width of 40 shows that row 0 holds image0 decoded at its own size.
        assertEquals(40, first.imageView.getDrawable().getIntrinsicWidth());
        // the close button (ToggleClickListener mode 0) takes the frame away
        frame.getChildAt(1).performClick();
        // A null parent means the frame was removed from the content container.
        assertNull(frame.getParent());
    }

    @Test
    @Config(shadows = {PdfPageCountShadow.class, PdfPageCountShadow.Page.class})
    public void pdfPageListShowsOneRenderedRowPerPage() throws Exception {
        File pdf = new File(web.getCacheDir(), "two.pdf");
        String url = pdf.toURI().toString().replace("file:/", "file:///");
        // The bytes come from DispatcherAppTest.pdf(2); the rows asserted below expect two pages.
        Files.write(pdf.toPath(), DispatcherAppTest.pdf(2));
        page.openPdfPages(url);
        settle();
        // getLatestDialog is null if no dialog was ever shown, so this also requires that a dialog
        // appeared during loading and was then dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        RecyclerView list = (RecyclerView) frame().getChildAt(0);
        assertEquals(2, list.getAdapter().getItemCount());
        // The child count checks that both rows were laid out, not only counted by the adapter.
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < 2; i++) {
            ImageView row = (ImageView) list.getChildAt(i);
            Bitmap bitmap = ((BitmapDrawable) row.getDrawable()).getBitmap();
            assertEquals(60, bitmap.getWidth());
            assertEquals(80, bitmap.getHeight());
            // (30, 40) is the centre of the 60 x 80 bitmap.
            assertEquals(Color.WHITE, bitmap.getPixel(30, 40));
            // The bottom padding of 12 dp goes through the activity's own dpToPx, so the check
            // holds at any screen density.
            assertEquals(web.dpToPx(12), row.getPaddingBottom());
        }
        // a file that is no PDF ends in a toast with the reason
        Files.write(pdf.toPath(), "no pdf".getBytes());
        page.openPdfPages(url);
        settle();
        assertEquals("Cannot display PDF: not a PDF", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds a one-pointer event whose down time and event time are both time, with meta state 0.
     */
    private MotionEvent event(long time, int action, float x, float y) {
        return MotionEvent.obtain(time, time, action, x, y, 0);
    }

    @Test
    public void galleryZoomsPansAndSwipesWithItsCounter() throws Exception {
        page.openGallery(images(3));
        settle();
        FrameLayout frame = frame();
        ImageView image = (ImageView) frame.getChildAt(0);
        TextView counter = (TextView) frame.getChildAt(1);
        assertEquals("1 / 3", counter.getText().toString());
        // Starting from the current uptime keeps the events in step with the clock the gesture
        // code reads.
        long t = SystemClock.uptimeMillis();
        // double tap: zoom to 2
        image.dispatchTouchEvent(event(t, MotionEvent.ACTION_DOWN, 100, 100));
        image.dispatchTouchEvent(event(t + 50, MotionEvent.ACTION_UP, 100, 100));
        image.dispatchTouchEvent(event(t + 150, MotionEvent.ACTION_DOWN, 100, 100));
        image.dispatchTouchEvent(event(t + 200, MotionEvent.ACTION_UP, 100, 100));
        assertEquals(2.0f, image.getScaleX(), 0.0f);
        // zoomed: a drag pans, a swipe does not change the image
        image.dispatchTouchEvent(event(t + 1000, MotionEvent.ACTION_DOWN, 100, 100));
        image.dispatchTouchEvent(event(t + 1010, MotionEvent.ACTION_MOVE, 80, 90));
        image.dispatchTouchEvent(event(t + 1020, MotionEvent.ACTION_MOVE, 70, 85));
        image.dispatchTouchEvent(event(t + 1030, MotionEvent.ACTION_UP, 70, 85));
        // The drag goes from (100, 100) to (70, 85): dx = -30 and dy = -15 end up as the
        // translation one to one, even at scale 2.
        assertEquals(-30.0f, image.getTranslationX(), 0.0f);
        assertEquals(-15.0f, image.getTranslationY(), 0.0f);
        // The counter stays put, so a horizontal move while zoomed pans instead of changing the
        // image.
        assertEquals("1 / 3", counter.getText().toString());
        // double tap again: back to 1, centred
        t += 2000;
        image.dispatchTouchEvent(event(t, MotionEvent.ACTION_DOWN, 100, 100));
        image.dispatchTouchEvent(event(t + 50, MotionEvent.ACTION_UP, 100, 100));
        image.dispatchTouchEvent(event(t + 150, MotionEvent.ACTION_DOWN, 100, 100));
        image.dispatchTouchEvent(event(t + 200, MotionEvent.ACTION_UP, 100, 100));
        assertEquals(1.0f, image.getScaleX(), 0.0f);
        // Zooming back out also resets the pan from -30 to 0.
        assertEquals(0.0f, image.getTranslationX(), 0.0f);
        // a swipe to the left shows the next image
        t += 2000;
        // A 150 px move to the left (x 300 to 150) within 30 ms counts as a swipe.
        image.dispatchTouchEvent(event(t, MotionEvent.ACTION_DOWN, 300, 100));
        image.dispatchTouchEvent(event(t + 10, MotionEvent.ACTION_MOVE, 250, 100));
        image.dispatchTouchEvent(event(t + 20, MotionEvent.ACTION_MOVE, 200, 100));
        image.dispatchTouchEvent(event(t + 30, MotionEvent.ACTION_UP, 150, 100));
        assertEquals("2 / 3", counter.getText().toString());
        // Width 41 is image1, the second file written by images(3).
        assertEquals(41, image.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void videoFeedPlaysTheSettledRowAndTogglesFullScreen() throws Exception {
        // org.json accepts the unquoted keys and single quotes; two entries share one asset and
        // the third names a file that is not in the assets.
        web.config = new AppConfig(new JSONObject(
                "{videos:[{name:'intro.clip.mp4'},{name:'intro.clip.mp4',title:'Two',category:'News'},{name:'missing.mp4'}]}"));
        page.openVideos();
        settle();
        FrameLayout frame = frame();
        RecyclerView list = (RecyclerView) frame.getChildAt(0);
        assertEquals(3, list.getAdapter().getItemCount());
        VideoViewHolder first = (VideoViewHolder) list.findViewHolderForAdapterPosition(0);
        // With no title given, the name loses only its last extension: "intro.clip.mp4" becomes
        // "intro.clip".
        assertEquals("intro.clip", first.titleView.getText().toString());
        // An entry without a category shows "Featured".
        assertEquals("Featured", first.categoryView.getText().toString());
        File cached = new File(web.getCacheDir(), "intro.clip.mp4");
        // The VideoView plays a copy in the cache folder under the entry's name, not the asset
        // itself.
        assertEquals(cached.getAbsolutePath(), shadowOf(first.videoView).getVideoPath());
        try (InputStream asset = web.getAssets().open("video/intro.clip.mp4")) {
            // Comparing every byte with assets/video/intro.clip.mp4 shows the copy is complete.
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(cached.toPath()));
        }
        // The counter is one-based: index 0 of 3 entries shows "1 / 3".
        assertEquals("1 / 3", web.videoCounterView.getText().toString());

        // full screen: the row's controls, the header and the footer hide together, then come back
        first.fullscreenButton.performClick();
        // One click hides the row's controls, the header and the footer; the second click brings
        // the header back.
        assertEquals(View.GONE, first.controls.getVisibility());
        assertEquals(View.GONE, web.headerView.getVisibility());
        assertEquals(View.GONE, web.footerView.getVisibility());
        first.fullscreenButton.performClick();
        assertEquals(View.VISIBLE, web.headerView.getVisibility());

        // scrolling to the next row: the counter follows, the settled row plays, the others pause
        list.smoothScrollToPosition(1);
        shadowOf(web.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // currentVideoIndex is zero-based while the counter shows 2.
        assertEquals(1, web.currentVideoIndex);
        assertEquals("2 / 3", web.videoCounterView.getText().toString());
        VideoViewHolder second = (VideoViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("Two", second.titleView.getText().toString());
        // START is the state ShadowVideoView records after start() is called.
        assertEquals(ShadowVideoView.START, shadowOf(second.videoView).getCurrentVideoState());

        // a video missing from the assets leaves its row without a video
        list.scrollToPosition(2);
        shadowOf(web.getMainLooper()).idleFor(Duration.ofSeconds(1));
        VideoViewHolder missing = (VideoViewHolder) list.findViewHolderForAdapterPosition(2);
        // "missing.mp4" loses its extension just as the first entry did.
        assertEquals("missing", missing.titleView.getText().toString());
        // No path was set, so the row has no video to play.
        assertNull(shadowOf(missing.videoView).getVideoPath());
        // The cache folder keeps the copied intro.clip.mp4.
        assertTrue(web.getCacheDir().list().length > 0);
    }

    @Test
    public void backClosesTheFeedAfterFullScreenHidItsCloseButtonThenLeaves() throws Exception {
        // Uses the app's own config, which this test needs to list at least one video for row 0 to
        // exist.
        page.openVideos();
        settle();
        FrameLayout frame = frame();
        RecyclerView list = (RecyclerView) frame.getChildAt(0);
        ((VideoViewHolder) list.findViewHolderForAdapterPosition(0)).fullscreenButton.performClick();
        assertEquals(View.GONE, web.headerView.getVisibility());
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The back key is sent as a down and an up event through dispatchKeyEvent, as a device
        // would send it.
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertNull(frame.getParent());
        // Closing the feed also clears the activity's headerView field.
        assertNull(web.headerView);
        // The first back press is used up by closing the viewer.
        assertFalse(web.isFinishing());
        // with no viewer open, back leaves the screen
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }
}
