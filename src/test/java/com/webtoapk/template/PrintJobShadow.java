/*
 * Records what the code under test prints. The PrintManager shadow keeps the job name and adapter
 * passed to print, and the WebView shadow keeps each print adapter it makes. Together they let a
 * test check that the adapter sent to print is the one the WebView made.
 */
package com.webtoapk.template;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** The host has no print service: this keeps the job handed to PrintManager.print. */
@Implements(PrintManager.class)
public class PrintJobShadow {
    /**
     * jobName and adapter hold the last print call's arguments; both stay null until print is
     * called.
     */
    public String jobName;
    public PrintDocumentAdapter adapter;

    @Implementation
    protected PrintJob print(String jobName, PrintDocumentAdapter adapter, PrintAttributes attributes) {
        this.jobName = jobName;
        this.adapter = adapter;
        // No PrintJob is made, so callers get null back.
        return null;
    }

    /** The host's WebView makes no print adapter: this one makes an empty one. */
    @Implements(WebView.class)
    public static class Printable extends ShadowWebView {
        public PrintDocumentAdapter made;

        @Implementation
        protected PrintDocumentAdapter createPrintDocumentAdapter(String documentName) {
            // Each call replaces made with a new adapter, so made always holds the latest one.
            return made = new PrintDocumentAdapter() {
                @Override
                public void onLayout(PrintAttributes old, PrintAttributes next, CancellationSignal cancel, LayoutResultCallback done, Bundle extras) {
                }

                @Override
                public void onWrite(PageRange[] pages, ParcelFileDescriptor out, CancellationSignal cancel, WriteResultCallback done) {
                }
            };
        }
    }
}
