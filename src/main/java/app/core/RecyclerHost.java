package app.core;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/** The RecyclerView that shows a RecyclerAdapterBase; the adapter creates its rows for it. */
public class RecyclerHost extends RecyclerView {
    public RecyclerHost(Context context) {
        super(context);
    }
}
