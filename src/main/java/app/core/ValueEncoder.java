package app.core;

import java.io.IOException;

/** Writes one object's fields into an encoding context. */
public interface ValueEncoder {
    void encode(Object value, Object context) throws IOException;
}
