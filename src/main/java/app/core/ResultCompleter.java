package app.core;

/** A ResultSource completed with a value. */
public final class ResultCompleter extends ResultSource {
    public void complete(Object result) {
        setResult(result);
    }
}
