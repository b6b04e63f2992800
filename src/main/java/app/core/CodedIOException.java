/*
 * An IOException that also carries an integer error code, which each constructor sets once and
 * callers read through the public final field.
 */
package app.core;

import java.io.IOException;

public class CodedIOException extends IOException {
    public final int errorCode;

    public CodedIOException() {
        super();
        // With no arguments the code falls back to 2008, and the message and cause stay unset.
        this.errorCode = 2008;
    }

    public CodedIOException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public CodedIOException(String message, Exception cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public CodedIOException(int errorCode, Exception cause) {
        super(cause);
        this.errorCode = errorCode;
    }
}
