package app.core;

import java.io.IOException;
import java.util.ArrayList;

public final class LogRequestEncoder implements ValueEncoder {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
    public static final FieldKey LOG_REQUEST_KEY = FieldKey.of("logRequest");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        LogRequestBatch batch = (LogRequestBatch) obj;
        EncodingContext context = (EncodingContext) obj2;
        ArrayList arrayList = ((LogRequestBatchImpl) batch).requests;
        context.add(LOG_REQUEST_KEY, arrayList);
    }
}
