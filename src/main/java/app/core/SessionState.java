/*
 * Owns one SessionRequest, created with it; SignalSession.reset installs a fresh one.
 */
package app.core;

public final class SessionState {
    public final SessionRequest request = new SessionRequest();
}
