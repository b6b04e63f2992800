/*
 * Wraps a file-descriptor input stream with one byte of pushback; closing it first finishes the
 * owner's stream session, then closes the underlying stream.
 */
package app.core;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.PushbackInputStream;

public final class PushbackParcelStream extends PushbackInputStream {
    public final Owner owner;

    public PushbackParcelStream(Owner owner, ParcelFileDescriptor.AutoCloseInputStream autoCloseInputStream) {
        super(autoCloseInputStream, 1);
        this.owner = owner;
    }

    @Override
    public final synchronized void close() throws IOException {
        ((StreamSession) this.owner.session).finish();
        super.close();
    }
}
