/*
 * Mirrors MediaCodec's buffer cycle. An input index is dequeued, its buffer is fetched with
 * getInputBuffer, and it is queued back. Output indices come from dequeueOutputBuffer with a
 * BufferInfo and are then either released for rendering or discarded.
 */
package app.core;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/** The calls a renderer makes on its codec. */
public interface CodecAdapter {
    void subscribeVendorParameters(ArrayList parameterNames);

    ByteBuffer getInputBuffer(int index);

    ByteBuffer getOutputBuffer(int index);

    MediaFormat getOutputFormat();

    void setParameters(Bundle bundle);

    void setOutputSurface(Surface surface);

    void queueInputBuffer(int index, int size, long timeUs, int flags);

    /**
     * Takes the same index, timestamp and flags as queueInputBuffer but carries a CryptoHolder in
     * place of a size.
     */
    void queueSecureInputBuffer(int index, CryptoHolder cryptoHolder, long timeUs, int flags);

    int dequeueInputBufferIndex();

    int dequeueOutputBuffer(MediaCodec.BufferInfo bufferInfo);

    void flushCodec();

    void releaseCodec();

    void setVideoScalingMode(int mode);

    void releaseOutputBuffer(int index, long renderTimeNs);

    void detachOutputSurface();

    void discardOutputBuffer(int index);
}
