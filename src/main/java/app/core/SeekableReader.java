package app.core;

/** A seeker over a stream: seekTo picks a target, getTimeUs hands on where to go next. */
public interface SeekableReader {
    void seekTo(long timeUs);

    SeekPoints createSeekMap();

    long getTimeUs(InputReader input);
}
