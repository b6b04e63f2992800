package app.core;

public interface DismissCallback {
    /** error is null for a normal dismissal. */
    void onDismiss(FormError error);
}
