/*
 * Checks SeekState in two roles. As a seeker over a MultiHandler's seek points, its getTimeUs
 * reports a pending seek only once. As the result of parseSeekState, it reads three big-endian
 * longs from a byte array, committing the first to a SignalSession and keeping the other two.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;

import org.junit.Test;

public class SeekStateTest {
    @Test
    public void seekerPicksTheFloorSeekPointAndHandsItOnOnce() {
        SeekState seeker = new SeekState();
        seeker.extra = new MultiHandler(0, new long[] {0, 1000, 2000}, null);

        // 1500 lies between the points 1000 and 2000, so the lower point, 1000, is chosen and
        // reported as -(1000 + 2) = -1002. The next call finds nothing pending and returns -1.
        seeker.seekTo(1500);
        assertEquals(-1002, seeker.getTimeUs(null));
        assertEquals(-1, seeker.getTimeUs(null));
        seeker.seekTo(2000);
        assertEquals(-2002, seeker.getTimeUs(null));
        // A time before the first point still picks point 0, which gives -(0 + 2) = -2.
        seeker.seekTo(-5);
        assertEquals(-2, seeker.getTimeUs(null));

        // createSeekMap needs a position to be set: -1 makes it throw, while 42 becomes the map's
        // first frame offset.
        seeker.position = -1;
        assertThrows(IllegalStateException.class, seeker::createSeekMap);
        seeker.position = 42;
        assertEquals(42, ((StreamSeekPoints) seeker.createSeekMap()).firstFrameOffset);

        // The one-argument constructor reports its value plus 65536 before any seek, so 1000 gives
        // -(1000 + 65536 + 2).
        assertEquals(-(1000 + 65536 + 2), new SeekState(1000).getTimeUs(null));
    }

    @Test
    public void parseSeekStateReadsThreeSignalsAndCommitsTheFirst() throws Exception {
        SignalSession session = new SignalSession();
        // ByteBuffer writes big-endian by default, so 5, 6 and 7 fill the 24 bytes in that order.
        byte[] data = ByteBuffer.allocate(24).putLong(5).putLong(6).putLong(7).array();

        SeekState state = SeekState.parseSeekState(session, data, true);

        assertSame(session, state.extra);
        // The first long goes to the session as committed, the second becomes position and the
        // third becomes remaining.
        assertEquals(6, state.position);
        assertEquals(7, state.remaining);
        assertEquals(5, session.committed);
        assertTrue((String) state.source, ((String) state.source).matches("3\\.878096153\\.[A-Za-z0-9_-]{22}-s"));
        // The flag decides only the "-s" suffix on the generated source id. 20 bytes are too few
        // for three longs and raise SessionFormatException.
        assertTrue(((String) SeekState.parseSeekState(session, data, false).source).matches("3\\.878096153\\.[A-Za-z0-9_-]{22}"));
        assertThrows(SessionFormatException.class, () -> SeekState.parseSeekState(session, new byte[20], true));
    }
}
