/*
 * Emitter that never emits: every emit call throws the stored throwable as it is, with checked
 * exceptions passing through the generic rethrow unwrapped.
 */
package app.core;

public final class ThrowingEmitter implements Emitter {
    public final Throwable error;

    public ThrowingEmitter(Throwable error) {
        this.error = error;
    }

    @Override // app.core.Emitter
    public final Object emit(Object value, Continuation continuation) {
        throw ThrowingEmitter.<RuntimeException>rethrow(this.error);
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
