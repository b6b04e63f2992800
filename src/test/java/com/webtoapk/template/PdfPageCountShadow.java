/*
 * Stands in for PdfRenderer and its Page when tests run on the host. The constructor reads the
 * whole file once and keeps the page count and one page size. getPageCount and openPage rely on
 * that count, and each Page looks up its document's shadow so that every page reports the same
 * size. Rendering paints the bitmap white, and closing does nothing.
 */
package com.webtoapk.template;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The host has no PDF engine: this reads a test PDF's page count from its "/Count n" entry and
 * its page size from "/MediaBox [0 0 w h]"; a rendered page is blank white paper.
 */
@Implements(PdfRenderer.class)
public class PdfPageCountShadow {
    /**
     * The real renderer is passed to each Page's constructor, so the page can find this shadow.
     */
    @RealObject
    private PdfRenderer renderer;
    private int pages;
    /**
     * width and height stay 0 when the file has no MediaBox that starts at 0 0.
     */
    private int width;
    private int height;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor descriptor) throws IOException {
        // ISO-8859-1 maps every byte to exactly one char, so the binary parts of a file cannot
        // break the decoding.
        String text = new String(new FileInputStream(descriptor.getFileDescriptor()).readAllBytes(), StandardCharsets.ISO_8859_1);
        Matcher count = Pattern.compile("/Count (\\d+)").matcher(text);
        // Only the first /Count match is used; a file with none makes the constructor throw.
        if (!count.find()) throw new IOException("not a PDF");
        pages = Integer.parseInt(count.group(1));
        Matcher box = Pattern.compile("/MediaBox \\[0 0 (\\d+) (\\d+)]").matcher(text);
        if (box.find()) {
            width = Integer.parseInt(box.group(1));
            height = Integer.parseInt(box.group(2));
        }
    }

    @Implementation
    protected int getPageCount() {
        return pages;
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // Valid indexes run from 0 to pages - 1, so a document with no pages rejects every index.
        if (index < 0 || index >= pages) throw new IllegalArgumentException("Invalid page index");
        // Page's constructor is called reflectively, and the Page shadow below replaces it.
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, renderer), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() {
    }

    @Implements(PdfRenderer.Page.class)
    public static class Page {
        private PdfPageCountShadow document;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            // Shadow.extract returns the document's shadow, so every page shares its width and
            // height.
            document = Shadow.extract(renderer);
        }

        @Implementation
        protected int getWidth() {
            return document.width;
        }

        @Implementation
        protected int getHeight() {
            return document.height;
        }

        @Implementation
        protected void render(Bitmap bitmap, Rect clip, Matrix transform, int mode) {
            // Clip, transform and mode are ignored, and the whole bitmap is painted white.
            bitmap.eraseColor(Color.WHITE);
        }

        @Implementation
        protected void close() {
        }
    }
}
