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

    ByteBuffer getInputBuffer2(int index);

    ByteBuffer getOutputBuffer2(int index);

    MediaFormat getOutputFormat2();

    void setParameters2(Bundle bundle);

    void setOutputSurface2(Surface surface);

    void queueInputBuffer2(int index, int size, long timeUs, int flags);

    void queueSecureInputBuffer2(int index, CryptoHolder cryptoHolder, long timeUs, int flags);

    int dequeueInputBufferIndex();

    int dequeueOutputBuffer2(MediaCodec.BufferInfo bufferInfo);

    void flushCodec();

    void releaseCodec();

    void setVideoScalingMode2(int mode);

    void releaseOutputBuffer2(int index, long renderTimeNs);

    void detachOutputSurface2();

    void discardOutputBuffer(int index);
}
