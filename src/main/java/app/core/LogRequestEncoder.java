/*
 * Encoder that writes a log request batch as one field, logRequest, holding the batch's list of
 * requests.
 */
package app.core;

import java.io.IOException;

public final class LogRequestEncoder implements ValueEncoder {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
    public static final FieldKey LOG_REQUEST_KEY = FieldKey.of("logRequest");

    @Override
    public final void encode(Object value, Object output) throws IOException {
        LogRequestBatch batch = (LogRequestBatch) value;
        EncodingContext context = (EncodingContext) output;
        // The value must be a LogRequestBatchImpl and the output an EncodingContext, or the casts
        // throw ClassCastException.
        context.add(LOG_REQUEST_KEY, ((LogRequestBatchImpl) batch).requests);
    }
}
