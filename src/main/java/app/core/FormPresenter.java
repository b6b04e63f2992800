/*
 * Shows a consent form for a given session through its one callback.
 */
package app.core;

public interface FormPresenter {
    void showConsentForm(ConsentFormSession session);
}
