package app.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * A session fed one request at a time: its payload is a run of 8-byte big-endian signals, which
 * collect reads and of which one is then committed.
 */
public final class SignalSession {
    public Object state;
    public long committed = -1;

    public void reset() {
        this.state = new SessionState();
        this.committed = -1;
    }

    /** The request's signals; limit, when present, caps how many are read. */
    public List collect(Optional limit) throws SessionStateException, SessionFormatException {
        ByteBlock payload = this.state == null ? null : ((SessionState) this.state).request.payload;
        if (payload == null) {
            throw new SessionStateException("no request");
        }
        if (payload.bytes.length % 8 != 0) {
            throw new SessionFormatException("payload of " + payload.bytes.length + " bytes is not a run of 8-byte signals");
        }
        ByteBuffer buffer = ByteBuffer.wrap(payload.bytes);
        int count = Math.min(payload.bytes.length / 8, (Integer) limit.orElse(Integer.MAX_VALUE));
        List signals = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            signals.add(buffer.getLong());
        }
        return signals;
    }

    /** Keeps one signal as the session's result; note is not used here. */
    public void commit(long signal, Optional note) throws SessionStateException {
        if (this.state == null) {
            throw new SessionStateException("no request");
        }
        this.committed = signal;
    }
}
