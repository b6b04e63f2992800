/*
 * Steps the PDF viewer by one page. The shared PageIndex gives the current page, and mode picks
 * the direction. WebViewActivity.renderPdfPage then draws the target page into the image view and
 * its label.
 */
package app.core;

import android.graphics.pdf.PdfRenderer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.webtoapk.template.WebViewActivity;

/** The PDF viewer's page buttons: mode 0 shows the previous page, 1 the next, within the document. */
public final class PdfPageClickListener implements View.OnClickListener {
    public final int mode;
    public final PdfRenderer renderer;
    public final ImageView imageView;
    public final TextView label;
    public final PageIndex pageIndex;

    public PdfPageClickListener(int mode, PdfRenderer renderer, ImageView imageView, TextView label, PageIndex pageIndex) {
        this.mode = mode;
        this.renderer = renderer;
        this.imageView = imageView;
        this.label = label;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onClick(View view) {
        // Any mode other than 0 moves forward.
        int target = pageIndex.value + (mode == 0 ? -1 : 1);
        // Out-of-range targets do nothing: with 5 pages, previous from page 0 gives -1, and next
        // from page 4 gives 5.
        if (target >= 0 && target < renderer.getPageCount()) {
            WebViewActivity.renderPdfPage(target, renderer, imageView, label, pageIndex);
        }
    }
}
