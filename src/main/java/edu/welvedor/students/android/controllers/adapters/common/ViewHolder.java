/*
 * The constructor stores the row's root view and calls findViews on it; bind then fills those
 * views for each position.
 */
package edu.welvedor.students.android.controllers.adapters.common;

import android.view.View;

public abstract class ViewHolder {
    protected int position;

    protected final View root;

    public ViewHolder(View root) {
        this.root = root;
        findViews(root);
    }

    protected abstract void findViews(View root);

    public abstract void bind(int position);
}
