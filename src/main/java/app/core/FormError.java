package app.core;

/** A consent-form error: code 3 means the form was used in a wrong state. */
public final class FormError {
    public final int code;
    public final String message;

    public FormError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The error as handed to the app's dismiss callback. */
    public FormError toError() {
        return this;
    }
}
