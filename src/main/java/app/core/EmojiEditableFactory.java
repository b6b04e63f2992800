package app.core;

import android.text.Editable;

/** The one editable factory all emoji fields share. */
public final class EmojiEditableFactory extends Editable.Factory {
    public static final Object LOCK = new Object();
    public static volatile EmojiEditableFactory instance;
    public static Class watcherClass;
}
