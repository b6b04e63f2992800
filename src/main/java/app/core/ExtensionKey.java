package app.core;

/** The module's extension key: holds and provides its window state. */
public class ExtensionKey extends InstanceFactory {
    public final WindowState windowState;

    public ExtensionKey(WindowState windowState) {
        super(windowState);
        this.windowState = windowState;
    }
}
