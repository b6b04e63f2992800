package app.core;

import android.text.Editable;
import android.text.TextWatcher;

/** Attached to an emoji field; no emoji font is bundled, so typed text passes unchanged. */
public final class EmojiWatcher implements TextWatcher {
    public final EmojiTextField field;

    public EmojiWatcher(EmojiTextField field) {
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
