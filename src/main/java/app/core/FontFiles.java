/*
 * Maps a file from a content URI into memory, read-only, for font loading.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class FontFiles {
    /** The file behind the uri mapped read-only; null when it can't be opened. */
    public static MappedByteBuffer mmap(Context context, Uri uri) {
        // The descriptor and the stream both close when the block ends, but the mapped buffer
        // stays valid after its channel closes.
        try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r");
             FileInputStream in = new FileInputStream(descriptor.getFileDescriptor())) {
            FileChannel channel = in.getChannel();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (IOException | RuntimeException e) {
            // Runtime errors, such as a SecurityException from the resolver, are caught as well
            // and also produce null.
            return null;
        }
    }
}
