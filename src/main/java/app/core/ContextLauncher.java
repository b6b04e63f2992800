/*
 * A final Launcher subclass whose private constructor means no code outside it can create one.
 */
package app.core;

public final class ContextLauncher extends Launcher {
    private ContextLauncher() {
    }
}
