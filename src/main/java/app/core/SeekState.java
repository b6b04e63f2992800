/*
 * Carries a position, a remaining count and two untyped slots whose meaning depends on the
 * constructor, serving as a seek reader and as parsed session state. seekTo stores a pending value
 * from a time table held in extra, and getTimeUs returns it once in encoded form. parseSeekState
 * fills the fields from a session run over a byte payload and gives it a random identifier.
 */
package app.core;

import java.util.List;
import java.util.Optional;

public final class SeekState implements SeekableReader {
    public long position;
    public long remaining;
    public Object source;
    public Object extra;

    public SeekState(String source, byte[] extra, long position, long remaining) {
        this.source = source;
        this.extra = extra;
        this.position = position;
        this.remaining = remaining;
    }

    public SeekState() {
    }

    @Override
    public void seekTo(long timeUs) {
        // extra must be a MultiHandler whose first slot is a long[] table. The entry picked by
        // SearchUtil.floorIndex for timeUs becomes the pending value.
        long[] times = (long[]) ((MultiHandler) this.extra).first;
        this.remaining = times[SearchUtil.floorIndex(times, timeUs, true)];
    }

    @Override
    public SeekPoints createSeekMap() {
        Checks.checkState(this.position != -1);
        return new StreamSeekPoints((StreamInfo) this.source, this.position, 0);
    }

    /**
     * Returns the pending value once, encoded as -(value + 2), then -1 until the next seekTo. For
     * example, 1000 yields -1002, so a pending 0 (-2) can't be confused with -1.
     */
    @Override
    public long getTimeUs(InputReader input) {
        long pending = this.remaining;
        if (pending >= 0) {
            this.remaining = -1;
            return -(pending + 2);
        }
        return -1;
    }

    public SeekState(long start) {
        Checks.checkState(this.source == null);
        this.position = start;
        // Spans 65536 from the start, so start 0 gives remaining 65536.
        this.remaining = start + 65536;
    }

    /**
     * Resets the session and feeds it a copy of data. It reads signal, position and remaining as
     * the first three collected values, then commits the signal and keeps the session in extra.
     */
    public static SeekState parseSeekState(SignalSession session, byte[] data, boolean withSuffix) throws SessionStateException, SessionFormatException {
        session.reset();
        ((SessionState) session.state).request.payload = ByteBlock.copyOf(data);
        List list = session.collect(Optional.empty());
        long signal = ((Long) list.get(0)).longValue();
        long position = ((Long) list.get(1)).longValue();
        long remaining = ((Long) list.get(2)).longValue();
        session.commit(signal, Optional.empty());
        byte[] randomBytes = CloseHelper.randomBytes();
        String encoded = TextEncoding.DEFAULT_CODEC.encode(randomBytes.length, randomBytes);
        String suffix = true != withSuffix ? "" : "-s";
        // The identifier is the fixed prefix, then the encoded random bytes, then "-s" when
        // withSuffix is true.
        String id = Strings.append3(new StringBuilder(suffix.length() + encoded.length() + 12), "3.878096153.", encoded, suffix);
        SeekState state = new SeekState();
        state.extra = session;
        state.position = position;
        state.remaining = remaining;
        state.source = id;
        return state;
    }
}
