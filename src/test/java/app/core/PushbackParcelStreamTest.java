/*
 * Checks PushbackParcelStream over a file-descriptor stream: one byte can be pushed back and read
 * again, a second pushback without a read throws, and close finishes the owner's StreamSession
 * once and leaves the stream unreadable.
 */
package app.core;

import static org.junit.Assert.*;

import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushbackParcelStreamTest {
    @Test
    public void unreadsOneByteAndFinishesTheSessionOnClose() throws IOException {
        File file = File.createTempFile("stream", ".bin");
        file.deleteOnExit();
        // Two distinct bytes, so the re-read 7 can be told apart from the following 8.
        Files.write(file.toPath(), new byte[]{7, 8});
        int[] finished = {0};
        // The session counts its finish calls in finished.
        Owner owner = new Owner((StreamSession) () -> finished[0]++);
        PushbackParcelStream stream = new PushbackParcelStream(owner, new ParcelFileDescriptor.AutoCloseInputStream(
                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)));

        int first = stream.read();
        stream.unread(first);
        // The pushback room holds one byte, so unreading again before a read throws.
        assertThrows(IOException.class, () -> stream.unread(first));
        assertEquals(7, stream.read());
        assertEquals(8, stream.read());

        stream.close();
        assertEquals(1, finished[0]);
        assertThrows(IOException.class, stream::read);
    }
}
