package app.core;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.webtoapk.template.WebViewActivity;

import java.io.File;

/** Shares the shown PDF file through the system share sheet (mode 0). */
public final class PdfShareClickListener implements View.OnClickListener {
    public final WebViewActivity activity;
    public final File file;
    public final int mode;

    public PdfShareClickListener(WebViewActivity activity, File file, int mode) {
        this.activity = activity;
        this.file = file;
        this.mode = mode;
    }

    // The file goes out as a content:// link from the app's FileProvider; file:// links may not leave the app.
    @Override
    public void onClick(View view) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("application/pdf")
                .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(Intent.createChooser(send, "Share PDF"));
        } catch (RuntimeException e) {
            Toast.makeText(activity, "Cannot share PDF", Toast.LENGTH_SHORT).show();
        }
    }
}
