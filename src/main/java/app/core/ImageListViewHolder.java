package app.core;

import android.widget.ImageView;

/** A row showing one rendered PDF page. */
public final class ImageListViewHolder extends ViewHolderBase {
    public ImageListViewHolder(ImageView imageView) {
        super(imageView);
    }
}
