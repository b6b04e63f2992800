package app.core;

import java.io.IOException;

/** Receives the encoded fields of one object. */
public interface EncodingContext {
    void add(FieldKey field, Object value) throws IOException;
}
