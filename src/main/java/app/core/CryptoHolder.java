package app.core;

import android.media.MediaCodec;

/** The crypto info of one encrypted sample. */
public final class CryptoHolder {
    public final MediaCodec.CryptoInfo cryptoInfo;

    public CryptoHolder(MediaCodec.CryptoInfo cryptoInfo) {
        this.cryptoInfo = cryptoInfo;
    }
}
