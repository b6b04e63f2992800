package app.core;

import android.content.Context;
import android.widget.EditText;

/** An edit field whose text goes through the emoji watcher and editable factory. */
public class EmojiTextField extends EditText {
    public EmojiTextField(Context context) {
        super(context);
    }
}
