package app.core;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;

import com.webtoapk.template.WebViewActivity;

import java.io.IOException;

/** Closes the PDF viewer (mode 0): its header, page and footer leave the container, the file is closed. */
public final class PdfCloseClickListener implements View.OnClickListener {
    public final PdfRenderer renderer;
    public final ParcelFileDescriptor descriptor;
    public final WebViewActivity activity;
    public final ViewGroup container;
    public final int mode;

    public PdfCloseClickListener(PdfRenderer renderer, ParcelFileDescriptor descriptor, WebViewActivity activity, ViewGroup container, int mode) {
        this.renderer = renderer;
        this.descriptor = descriptor;
        this.activity = activity;
        this.container = container;
        this.mode = mode;
    }

    @Override
    public void onClick(View closeButton) {
        // The viewer added its header (which holds this button), page and footer last, in that order.
        int header = container.indexOfChild((View) closeButton.getParent());
        if (header >= 0) container.removeViews(header, Math.min(3, container.getChildCount() - header));
        renderer.close();
        try {
            descriptor.close();
        } catch (IOException ignored) {
        }
    }
}
