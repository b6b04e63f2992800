package app.core;

/** Seek points of a stream: its info (with its seek table) and where its first frame starts. */
public final class StreamSeekPoints implements SeekPoints {
    public final int mode;
    public final StreamInfo streamInfo;
    public final long firstFrameOffset;

    public StreamSeekPoints(StreamInfo streamInfo, long firstFrameOffset, int mode) {
        this.streamInfo = streamInfo;
        this.firstFrameOffset = firstFrameOffset;
        this.mode = mode;
    }
}
