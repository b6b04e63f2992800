/*
 * Remote service calls to send a String or a bare ping.
 */
package app.core;

public interface ParcelService extends ServiceInterface {
    void sendString(String str);

    void sendPing();
}
