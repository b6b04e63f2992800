/*
 * Checks that ResponseStatus.toString names a known response code, here 7, and falls back to
 * RESPONSE_CODE_UNSPECIFIED for an unknown one. It also checks that createDefault gives a builder
 * with code 0 and an empty message.
 */
package app.core;

import static org.junit.Assert.*;

import org.junit.Test;

public class ResponseStatusTest {
    @Test
    public void toStringNamesTheCodeOrUnspecified() {
        ResponseStatus status = new ResponseStatus();
        status.responseCode = 7;
        status.debugMessage = "owned";
        assertEquals("Response Code: ITEM_ALREADY_OWNED, Debug Message: owned", status.toString());
        status.responseCode = 12345;
        // A null debug message is printed as the word null.
        status.debugMessage = null;
        assertEquals("Response Code: RESPONSE_CODE_UNSPECIFIED, Debug Message: null", status.toString());

        ResponseBuilder builder = ResponseStatus.createDefault();
        assertEquals(0, builder.responseCode);
        assertEquals("", builder.debugMessage);
    }
}
