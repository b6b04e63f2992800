/*
 * Tests the heartbeat result's value semantics: equality and hash depend on both the user agent
 * and the list of dates, and toString prints both.
 */
package app.core;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class HeartBeatResultTest {
    @Test
    public void equalityAndHashCoverBothFields() {
        HeartBeatResult result = new HeartBeatResult("ua", new ArrayList<>(List.of("d")));
        HeartBeatResult same = new HeartBeatResult("ua", new ArrayList<>(List.of("d")));
        assertEquals(result, same);
        assertEquals(result.hashCode(), same.hashCode());
        assertNotEquals(result, new HeartBeatResult("ua", new ArrayList<>()));
        assertNotEquals(result, new HeartBeatResult("other", new ArrayList<>(List.of("d"))));
        assertEquals("HeartBeatResult{userAgent=ua, usedDates=[d]}", result.toString());
        // A null user agent is rejected at construction with a message that names the field.
        NullPointerException e = assertThrows(NullPointerException.class, () -> new HeartBeatResult(null, new ArrayList<>()));
        assertEquals("Null userAgent", e.getMessage());
    }
}
