package app.core;

/** A deferred computation (the role of kotlin's Function0). */
public interface Thunk {
    Object invoke();
}
