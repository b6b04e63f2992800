package app.core;

/** A source of text that can describe its content and forget it. */
public abstract class TextSourceBase {
    public abstract void reset();

    public abstract String describe();
}
