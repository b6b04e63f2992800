/*
 * Covers three small helpers. ThrowingEmitter rethrows the exact throwable it holds, TextHolder
 * describes its content until it is reset, and DelegatingRunnable runs its target whatever number
 * it was built with.
 */
package app.core;

import static org.junit.Assert.*;

import java.io.IOException;
import org.junit.Test;

public class SmallJobsTest {
    @Test
    public void throwingEmitterRethrowsTheStoredThrowableUnchanged() {
        IOException error = new IOException("x");
        Exception thrown = assertThrows(Exception.class, () -> new ThrowingEmitter(error).emit(1, null));
        // assertSame is used, not assertEquals, because the very same IOException instance must
        // come out, not a wrapper or a copy.
        assertSame(error, thrown);
    }

    @Test
    public void textHolderDescribesItsContentUntilReset() {
        TextHolder holder = new TextHolder();
        // With no content the description is an empty string; once content is set, it is described
        // through its toString.
        assertEquals("", holder.describe());
        holder.content = new TextValue() {
            @Override
            public String toString() {
                return "text";
            }
        };
        assertEquals("text", holder.describe());
        holder.reset();
        assertEquals("", holder.describe());
    }

    @Test
    public void delegatingRunnableRunsItsTarget() {
        int[] calls = {0};
        new DelegatingRunnable(() -> calls[0]++, 0).run();
        // The second argument differs, 0 and then 3, but each run calls the target once, so the
        // count ends at 2.
        new DelegatingRunnable(() -> calls[0]++, 3).run();
        assertEquals(2, calls[0]);
    }
}
