package com.tordalio.fansclub.base;

import com.tordalio.fansclub.BaseViewHolder;

/**
 * The app's list adapter for subclasses made without a context: each row is bound with its item.
 */
public abstract class BaseRecyclerAdapter<T> extends com.tordalio.fansclub.BaseRecyclerAdapter<T> {

    /**
     * A row past the end of the items (an adapter that shows fixed empty slots) binds a null item.
     */
    @Override
    public void bindData(BaseViewHolder holder, int position) {
        bindItem(holder, position, position < items.size() ? items.get(position) : null);
    }

    protected abstract void bindItem(BaseViewHolder holder, int position, T item);

    public void add(T item) {
        items.add(item);
        // Only the new last row is announced, so the rows above keep their views. For example, an
        // add to three items inserts position 3.
        notifyItemInserted(items.size() - 1);
    }
}
