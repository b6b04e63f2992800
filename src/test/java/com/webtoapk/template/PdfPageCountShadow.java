package com.webtoapk.template;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The host has no PDF engine: this reads a test PDF's page count from its "/Count n" entry. */
@Implements(PdfRenderer.class)
public class PdfPageCountShadow {
    private int pages;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor descriptor) throws IOException {
        String text = new String(new FileInputStream(descriptor.getFileDescriptor()).readAllBytes(), StandardCharsets.ISO_8859_1);
        Matcher count = Pattern.compile("/Count (\\d+)").matcher(text);
        if (!count.find()) throw new IOException("not a PDF");
        pages = Integer.parseInt(count.group(1));
    }

    @Implementation
    protected int getPageCount() {
        return pages;
    }

    @Implementation
    protected void close() {
    }
}
