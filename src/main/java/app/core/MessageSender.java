/*
 * Sends one message given as a map.
 */
package app.core;

import java.util.Map;

public interface MessageSender {
    void send(Map message);
}
