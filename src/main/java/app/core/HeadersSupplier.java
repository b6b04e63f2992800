/*
 * Supplies a HeaderList on demand; reading it may fail with IOException.
 */
package app.core;

import java.io.IOException;

public interface HeadersSupplier {
    HeaderList get() throws IOException;
}
