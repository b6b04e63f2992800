package app.core;

/** A request sent through a binder. */
public interface BinderAction {
    void perform();
}
