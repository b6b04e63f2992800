/*
 * Mutable holder for one android.os.Message, which starts as null.
 */
package app.core;

import android.os.Message;

public final class MessageHolder {
    public Message message;
}
