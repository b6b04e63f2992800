/*
 * createFailure wraps a Throwable in a Failure. throwOnFailure rethrows that Throwable when it is
 * given a Failure, and returns normally for any other value, including null.
 */
package app.core;

/** A coroutine result is a value or a Failure. */
public final class ResultKt {
    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    private ResultKt() {
    }

    public static Object createFailure(Throwable exception) {
        return new Failure(exception);
    }

    public static void throwOnFailure(Object result) {
        if (result instanceof Failure) {
            ResultKt.<RuntimeException>rethrow(((Failure) result).exception);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
