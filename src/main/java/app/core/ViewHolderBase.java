package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The app's RecyclerView row holder; itemView is the row. */
public abstract class ViewHolderBase extends RecyclerView.ViewHolder {
    public ViewHolderBase(View itemView) {
        super(itemView);
    }
}
