/*
 * Drives an image viewer from gestures. A double tap toggles between 1x and 2x zoom, a drag pans
 * only while zoomed, and a horizontal fling moves to the neighbouring bitmap only while not
 * zoomed. Scale, translation and index live in mutable boxes passed in by the caller, so other
 * code holding the same boxes shares this state. Each handler updates the boxes and then copies
 * the values onto the ImageView.
 */
package app.core;

import android.graphics.Bitmap;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public final class ImageGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final FloatBox scaleState;
    public final FloatBox translateXState;
    public final FloatBox translateYState;
    public final ImageView imageView;
    public final List<Bitmap> bitmaps;
    /**
     * Index of the shown bitmap; onFling keeps it between 0 and the list size minus one.
     */
    public final IntBox indexState;
    public final TextView counterView;

    public ImageGestureListener(FloatBox scaleState, FloatBox translateXState, FloatBox translateYState, ImageView imageView, List<Bitmap> bitmaps, IntBox indexState, TextView counterView) {
        this.scaleState = scaleState;
        this.translateXState = translateXState;
        this.translateYState = translateYState;
        this.imageView = imageView;
        this.bitmaps = bitmaps;
        this.indexState = indexState;
        this.counterView = counterView;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        IntrinsicChecks.checkParameterNotNull(e, "");

        FloatBox scale = scaleState;
        float currentScale = scale.value;
        FloatBox translateY = translateYState;
        FloatBox translateX = translateXState;

        // Any scale above 1 counts as zoomed and resets to 1 with the pan cleared. Otherwise the
        // scale becomes exactly 2 and the current pan is kept. For example, 1.5 goes back to 1.0
        // at offset 0.
        if (currentScale > 1.0f) {
            scale.value = 1.0f;
            translateX.value = 0.0f;
            translateY.value = 0.0f;
        } else {
            scale.value = 2.0f;
        }

        imageView.setScaleX(scale.value);
        imageView.setScaleY(scale.value);
        imageView.setTranslationX(translateX.value);
        imageView.setTranslationY(translateY.value);

        return true;
    }
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        IntrinsicChecks.checkParameterNotNull(e2, "");

        // While zoomed, flings are not used for paging and the event is reported as not handled.
        if (scaleState.value > 1.0f) return false;

        // A missing start event counts as x = 0. For example, a start at x 400 and an end at x 250
        // give -150, past the 100-pixel threshold, so the next image is shown.
        float deltaX = e2.getX() - (e1 != null ? e1.getX() : 0.0f);
        if (Math.abs(deltaX) > 100.0f && bitmaps.size() > 1) {
            // A right swipe goes back and a left swipe goes forward; at either end of the list the
            // index stays put. The counter is one-based, so index 2 of 5 shows "3 / 5".
            if (deltaX > 0.0f && indexState.value > 0) {
                indexState.value--;
                imageView.setImageBitmap(bitmaps.get(indexState.value));
                counterView.setText((indexState.value + 1) + " / " + bitmaps.size());
            } else if (deltaX < 0.0f && indexState.value < bitmaps.size() - 1) {
                indexState.value++;
                imageView.setImageBitmap(bitmaps.get(indexState.value));
                counterView.setText((indexState.value + 1) + " / " + bitmaps.size());
            }
        }

        return true;
    }
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        IntrinsicChecks.checkParameterNotNull(e2, "");

        if (scaleState.value > 1.0f) {
            // GestureDetector gives the scroll distance as the previous position minus the current
            // one, so subtracting it moves the image with the finger. The pan has no bounds.
            translateXState.value -= distanceX;
            translateYState.value -= distanceY;

            imageView.setTranslationX(translateXState.value);
            imageView.setTranslationY(translateYState.value);
        }

        return true;
    }
}
