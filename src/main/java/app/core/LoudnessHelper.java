package app.core;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;

import java.util.HashSet;

/** The codecs registered for loudness control (API 35), and the controller if there is one. */
public final class LoudnessHelper {
    public final LoudnessCodecController controller;
    public final HashSet<MediaCodec> codecs = new HashSet<>();

    public LoudnessHelper(LoudnessCodecController controller) {
        this.controller = controller;
    }

    public void unregister(MediaCodec codec) {
        if (codecs.remove(codec) && controller != null) {
            controller.removeMediaCodec(codec);
        }
    }
}
