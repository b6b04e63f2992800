/*
 * Holds a mutable TextValue; describe() returns its text, or an empty string when reset() left it
 * null.
 */
package app.core;

public final class TextHolder extends TextSourceBase {
    public TextValue content;

    @Override

    public final void reset() {
        content = null;
    }

    @Override

    public final String describe() {
        TextValue value = this.content;
        return value == null ? "" : value.toString();
    }
}
