/*
 * Recycler adapter whose row type is fixed by the kind chosen at construction: kinds 0 and 1 show
 * image URLs, kind 2 shows full-screen video pages, and any other kind renders the pages of a
 * PdfRenderer as bitmaps. onCreateViewHolder builds the views for that kind and onBindViewHolder
 * fills them from items, casting items and the holder to the types the kind implies. Video rows
 * copy their bundled asset into the cache directory before playing it from a file path, and
 * onViewRecycled pauses a video row's player when the row is recycled.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.pdf.PdfRenderer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.webtoapk.template.WebViewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

public final class MediaAdapter extends RecyclerAdapterBase {
    /**
     * Supplies the context for the views, the cache directory, the assets, dp conversion and the
     * handler that later work is posted to.
     */
    public final WebViewActivity activity;
    // 0 and 1: image lists, 2: video list, anything else: PDF pages
    public final int kind;
    /**
     * A List of String URLs for kinds 0 and 1, a List of VideoItem for kind 2, otherwise a
     * PdfRenderer. Each use casts it, so a mismatch with kind throws ClassCastException.
     */
    public final Object items;

    /**
     * No checks are made here. The caller must pass items of the type that matches kind.
     */
    public MediaAdapter(WebViewActivity webViewActivity, Object items, int kind) {
        this.kind = kind;
        this.activity = webViewActivity;
        this.items = items;
    }

    /**
     * Requires a non-null list. Both switch branches store it the same way.
     */
    public MediaAdapter(WebViewActivity webViewActivity, List list, int kind) {
        super();
        this.kind = kind;
        switch (kind) {
            case 1: {
                IntrinsicChecks.checkNotNullParameter(list, "images");
                this.activity = webViewActivity;
                this.items = list;
                return;
            }
            default: {
                IntrinsicChecks.checkNotNullParameter(list, "images");
                this.activity = webViewActivity;
                this.items = list;
                return;
            }
        }
    }

    @Override
    public final int getItemCount() {
        // One row per list element, or per PDF page for the default kind.
        switch (this.kind) {
            case 0: {
                return ((List)this.items).size();
            }
            case 1: {
                return ((List)this.items).size();
            }
            case 2: {
                return ((List)this.items).size();
            }
            default: {
                return ((PdfRenderer)this.items).getPageCount();
            }
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        // Every branch runs inside this try, so checked exceptions from rendering or I/O leave
        // through rethrow without being declared.
        try {
            switch (this.kind) {
                case 0: {
                    // The position indexes the list directly, and the element must be a String
                    // URL.
                    String url = (String)((List)this.items).get(position);
                    ((ImageViewHolder)holder).bind(url);
                    break;
                }
                case 1: {
                    String url = (String)((List)this.items).get(position);
                    ((ImageViewHolder)holder).bind(url);
                    break;
                }
                case 2: {
                    WebViewActivity webViewActivity = this.activity;
                    VideoViewHolder videoViewHolder = (VideoViewHolder)holder;
                    VideoView videoView = videoViewHolder.videoView;
                    VideoItem videoItem = (VideoItem)((List)this.items).get(position);
                    TextView titleView = videoViewHolder.titleView;
                    String title = videoItem.getTitle();
                    // Without a title, the asset file name is shown without its last extension, so
                    // "clip.final.mp4" would show as "clip.final".
                    titleView.setText(title == null ? StringHelper.substringBeforeLast(videoItem.getName(), ".") : title);
                    TextView categoryView = videoViewHolder.categoryView;
                    String category = videoItem.getCategory();
                    // A missing category shows as "Featured".
                    categoryView.setText(category == null ? "Featured" : category);
                    videoViewHolder.controls.setVisibility(View.VISIBLE);
                    File file;
                    try {
                        // The cached copy has the same name as the asset, which is read from under
                        // "video/".
                        file = new File(webViewActivity.getCacheDir(), videoItem.getName());
                        // Copy the bundled video into the cache once so it can be played from a file path
                        if (!file.exists() || file.length() == 0L) {
                            // The copy also runs when an earlier attempt left an empty file,
                            // because that file has length 0.
                            InputStream input = webViewActivity.getAssets().open("video/" + videoItem.getName());
                            try {
                                FileOutputStream output = new FileOutputStream(file);
                                try {
                                    IntrinsicChecks.checkNotNull(input);
                                    StreamUtils.copy(input, output);
                                } catch (Throwable throwable) {
                                    // closeFinally closes the output while keeping the copy
                                    // failure as the one that is rethrown.
                                    CloseHelper.closeFinally(output, throwable);
                                    // A partial copy would pass the length check on later binds.
                                    file.delete();
                                    throw throwable;
                                }
                                // The output is closed only after a complete copy, and before the
                                // input is closed below.
                                output.close();
                            } catch (Throwable throwable) {
                                // Any failure while opening the output or copying also closes the
                                // input before the error propagates to the catch below.
                                CloseHelper.closeFinally(input, throwable);
                                throw throwable;
                            }
                            input.close();
                        }
                    } catch (Exception exception) {
                        // When the file cannot be prepared, the row keeps its new title and
                        // category but gets no video path or listeners, and binding ends here.
                        return;
                    }
                    try {
                        videoView.setVideoPath(file.getAbsolutePath());
                        // The player is wired up only after the file exists, so every listener
                        // refers to a playable path.
                        videoView.setOnPreparedListener(new VideoPreparedListener(videoViewHolder, position, webViewActivity));
                        videoViewHolder.itemView.setOnClickListener(new HolderClickListener(videoViewHolder, 2));
                        videoViewHolder.seekBar.setOnSeekBarChangeListener(new SeekBarListener(videoViewHolder));
                        TaskRunnable task = new TaskRunnable(15, videoViewHolder, webViewActivity);
                        // The task is posted to the activity's handler, so it runs after this bind
                        // returns rather than inside it.
                        webViewActivity.handler.post(task);
                    } catch (Exception exception) {
                        // a video whose player cannot be set up is left as is
                    }
                    break;
                }
                default: {
                    ImageView imageView = (ImageView)holder.itemView;
                    // A PdfRenderer allows only one page to be open at a time, so this page is
                    // closed below before another bind can open the next one.
                    PdfRenderer.Page page = ((PdfRenderer)this.items).openPage(position);
                    IntrinsicChecks.checkNotNullExpressionValue(page, "openPage(...)");
                    // The bitmap takes the page's own width and height, with ARGB_8888 so every
                    // pixel keeps full color and alpha.
                    Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                    IntrinsicChecks.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
                    // A null clip and a null transform render the whole page scaled to fill the
                    // bitmap.
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    imageView.setImageBitmap(bitmap);
                    page.close();
                    break;
                }
            }
        }
        catch (Throwable throwable) {
            // rethrow never returns normally. The throw only satisfies the compiler, and the
            // original throwable is what propagates.
            throw MediaAdapter.rethrow(throwable);
        }
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(RecyclerHost parent) {
        WebViewActivity webViewActivity = this.activity;
        // Kinds 0 and 1 build identical image views, and both fill the parent in width and height.
        switch (this.kind) {
            case 0: {
                ImageView imageView = new ImageView(webViewActivity);
                // Each image fills the row.
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setAdjustViewBounds(true);
                return new ImageViewHolder(webViewActivity, imageView);
            }
            case 1: {
                ImageView imageView = new ImageView(webViewActivity);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setAdjustViewBounds(true);
                return new ImageViewHolder(webViewActivity, imageView);
            }
            case 2: {
                // A video row stacks a black container, the VideoView and an overlay. The overlay
                // holds the bottom gradient, the play symbol, the title and category column, the
                // progress row and the fullscreen button, in that order of drawing.
                FrameLayout container = new FrameLayout(webViewActivity);
                container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                container.setBackgroundColor(Color.BLACK);
                VideoView videoView = new VideoView(webViewActivity);
                // The video is centered inside the black container.
                videoView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
                container.addView(videoView);
                FrameLayout overlay = new FrameLayout(webViewActivity);
                overlay.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                View gradientView = new View(webViewActivity);
                // dpToPx turns density-independent units into pixels for this screen, so the sizes
                // below look the same across densities.
                int gradientHeight = webViewActivity.dpToPx(320);
                // The 320dp gradient is pinned to the bottom edge.
                gradientView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, gradientHeight, Gravity.BOTTOM));
                GradientDrawable.Orientation orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                // The gradient runs from translucent black at the bottom to transparent (0) at the
                // top, which keeps the white text readable over bright video.
                int[] colors = {Color.parseColor("#CC000000"), 0};
                gradientView.setBackground(new GradientDrawable(orientation, colors));
                overlay.addView(gradientView);
                TextView playButton = new TextView(webViewActivity, null, 0);
                playButton.setText("\u25b6");
                playButton.setTextSize(32.0f);
                playButton.setTextColor(Color.WHITE);
                playButton.setGravity(Gravity.CENTER);
                GradientDrawable playBackground = new GradientDrawable();
                playBackground.setColor(Color.parseColor("#60000000"));
                playBackground.setCornerRadius(webViewActivity.dpToPx(40));
                playButton.setBackground(playBackground);
                int playWidth = webViewActivity.dpToPx(70);
                int playHeight = webViewActivity.dpToPx(70);
                playButton.setLayoutParams(new FrameLayout.LayoutParams(playWidth, playHeight, Gravity.CENTER));
                // The play symbol starts fully transparent, so nothing shows until other code
                // changes its alpha.
                playButton.setAlpha(0.0f);
                overlay.addView(playButton);
                LinearLayout infoLayout = new LinearLayout(webViewActivity);
                infoLayout.setOrientation(LinearLayout.VERTICAL);
                FrameLayout.LayoutParams infoParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                // The info column sits 90dp above the bottom, above the progress row. Its 80dp end
                // margin keeps the text clear of the 44dp fullscreen button, which is inset 15dp
                // from the edge.
                infoParams.setMargins(webViewActivity.dpToPx(20), 0, webViewActivity.dpToPx(80), webViewActivity.dpToPx(90));
                infoLayout.setLayoutParams(infoParams);
                TextView titleView = new TextView(webViewActivity, null, 0);
                titleView.setTextSize(19.0f);
                titleView.setTextColor(Color.WHITE);
                titleView.setTypeface(null, Typeface.BOLD);
                titleView.setShadowLayer(12.0f, 0.0f, 0.0f, Color.BLACK);
                titleView.setEllipsize(TextUtils.TruncateAt.END);
                titleView.setMaxLines(2);
                TextView categoryView = new TextView(webViewActivity, null, 0);
                categoryView.setTextSize(10.0f);
                categoryView.setTextColor(Color.WHITE);
                categoryView.setTypeface(null, Typeface.BOLD);
                categoryView.setPadding(webViewActivity.dpToPx(12), webViewActivity.dpToPx(4), webViewActivity.dpToPx(12), webViewActivity.dpToPx(4));
                GradientDrawable categoryBackground = new GradientDrawable();
                categoryBackground.setColor(Color.parseColor("#A06366F1"));
                categoryBackground.setCornerRadius(webViewActivity.dpToPx(14));
                categoryView.setBackground(categoryBackground);
                LinearLayout.LayoutParams categoryParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                categoryParams.topMargin = webViewActivity.dpToPx(10);
                categoryView.setLayoutParams(categoryParams);
                infoLayout.addView(titleView);
                infoLayout.addView(categoryView);
                overlay.addView(infoLayout);
                LinearLayout progressLayout = new LinearLayout(webViewActivity);
                progressLayout.setOrientation(LinearLayout.HORIZONTAL);
                progressLayout.setGravity(Gravity.CENTER_VERTICAL);
                FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                progressParams.setMargins(webViewActivity.dpToPx(20), 0, webViewActivity.dpToPx(20), webViewActivity.dpToPx(32));
                progressLayout.setLayoutParams(progressParams);
                SeekBar seekBar = new SeekBar(webViewActivity);
                // A width of 0 with weight 1 makes the seek bar take all the width left after the
                // time label.
                seekBar.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                seekBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#6366F1")));
                seekBar.setThumbTintList(ColorStateList.valueOf(Color.WHITE));
                seekBar.setPadding(0, 0, 0, 0);
                TextView timeView = new TextView(webViewActivity, null, 0);
                timeView.setText("0:00");
                timeView.setTextSize(11.0f);
                timeView.setTextColor(Color.WHITE);
                timeView.setPadding(webViewActivity.dpToPx(12), 0, 0, 0);
                progressLayout.addView(seekBar);
                progressLayout.addView(timeView);
                overlay.addView(progressLayout);
                TextView fullscreenButton = new TextView(webViewActivity, null, 0);
                fullscreenButton.setText("\u26f6");
                fullscreenButton.setTextSize(24.0f);
                fullscreenButton.setTextColor(Color.WHITE);
                fullscreenButton.setGravity(Gravity.CENTER);
                int buttonWidth = webViewActivity.dpToPx(44);
                int buttonHeight = webViewActivity.dpToPx(44);
                // The button sits at the bottom trailing corner, above the progress row.
                FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(buttonWidth, buttonHeight, Gravity.BOTTOM | Gravity.END);
                buttonParams.setMargins(0, 0, webViewActivity.dpToPx(15), webViewActivity.dpToPx(85));
                fullscreenButton.setLayoutParams(buttonParams);
                // The toggle listener receives the overlay and the activity, so a tap on this
                // button acts on the whole overlay.
                fullscreenButton.setOnClickListener(new ToggleClickListener(overlay, webViewActivity));
                overlay.addView(fullscreenButton);
                container.addView(overlay);
                // The holder keeps every view that binding and the listeners need, so
                // onBindViewHolder never has to search the layout.
                return new VideoViewHolder(container, videoView, titleView, categoryView, seekBar, timeView, playButton, overlay, fullscreenButton);
            }
            default: {
                ImageView imageView = new ImageView(webViewActivity);
                // PDF page rows wrap their height, so each page keeps its aspect ratio at full
                // width, with a 12dp gap below.
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setPadding(0, 0, 0, webViewActivity.dpToPx(12));
                return new ImageListViewHolder(imageView);
            }
        }
    }

    @Override
    public void onViewRecycled(ViewHolderBase holder) {
        // Only video rows hold a player. Pausing it when the row is recycled stops audio from a
        // view that is about to be reused.
        switch (this.kind) {
            case 2: {
                VideoViewHolder videoViewHolder = (VideoViewHolder)holder;
                videoViewHolder.videoView.pause();
                return;
            }
            default: {
                return;
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the type parameter is erased, so the original throwable is thrown
        // unchanged, checked or not. The RuntimeException return type lets callers write throw
        // rethrow(t).
        throw (T) thrown;
    }
}
