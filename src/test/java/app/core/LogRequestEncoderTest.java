/*
 * Tests that encoding a log request batch adds exactly one field, named logRequest, whose value is
 * the batch's request list.
 */
package app.core;

import static org.junit.Assert.*;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class LogRequestEncoderTest {
    @Test
    public void addsTheBatchRequestsUnderLogRequest() throws IOException {
        ArrayList requests = new ArrayList<>(List.of("r1", "r2"));
        List<Object[]> added = new ArrayList<>();
        EncodingContext context = (field, value) -> added.add(new Object[]{field, value});
        LogRequestEncoder.INSTANCE.encode(new LogRequestBatchImpl(requests), context);
        assertEquals(1, added.size());
        assertEquals("logRequest", ((FieldKey) added.get(0)[0]).name);
        // The encoder passes the batch's own list object through, not a copy.
        assertSame(requests, added.get(0)[1]);
    }
}
