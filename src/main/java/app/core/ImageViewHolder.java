package app.core;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.webtoapk.template.WebViewActivity;

import java.io.IOException;

/** An image row; bind loads the image a URL names off the main thread and shows it. */
public final class ImageViewHolder extends ViewHolderBase {
    public final WebViewActivity activity;
    public final ImageView imageView;
    public String url;

    public ImageViewHolder(WebViewActivity activity, ImageView imageView) {
        super(imageView);
        this.activity = activity;
        this.imageView = imageView;
    }

    public void bind(String url) {
        this.url = url;
        imageView.setImageDrawable(null);
        activity.background.execute(() -> {
            Bitmap bitmap;
            try {
                bitmap = activity.loadBitmap(url);
            } catch (IOException e) {
                // a row whose image cannot be read stays empty
                return;
            }
            activity.handler.post(() -> {
                // A recycled row may have been bound to another URL meanwhile.
                if (url.equals(this.url)) imageView.setImageBitmap(bitmap);
            });
        });
    }
}
