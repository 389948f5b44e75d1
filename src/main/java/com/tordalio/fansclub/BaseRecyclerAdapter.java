/*
 * Generic RecyclerView adapter over a public list of T. Subclasses supply one row layout through
 * getLayoutId and fill each row in bindData, while this class inflates every row into a
 * BaseViewHolder. The list is meant to change through the mutators below, each of which sends its
 * matching change notice. Partial rebinds that carry payloads go to bindViewHolderWithPayload,
 * which does nothing unless overridden.
 */
package com.tordalio.fansclub;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public Context context;
    /**
     * This is the live backing list, and getItems returns the same object, so edits made directly
     * on it skip the change notices that the mutators send.
     */
    public List<T> items = new ArrayList<>();
    private LayoutInflater inflater;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * For adapters made without a context; rows are inflated from the parent's context.
     */
    protected BaseRecyclerAdapter() {
    }


    /**
     * Appends with a range-insert notice, so 10 items plus 5 gives notifyItemRangeInserted(10, 5).
     * A null or empty list does nothing, and an empty adapter takes the full refresh in
     * replaceItems instead.
     */
    public void appendItems(List<T> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        int lastPos = items.size();
        if (lastPos > 0) {
            items.addAll(list);
            notifyItemRangeInserted(lastPos, list.size());

        } else {
            replaceItems(list);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindData(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            bindViewHolderWithPayload(holder, position, payloads);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This is set lazily when the no-argument constructor was used, taking the inflater from
        // the parent's context on the first row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View v = inflater.inflate(getLayoutId(), parent, false);
        return new BaseViewHolder(v);
    }


    public List<T> getItems() {
        return items;
    }

    public void replaceItems(Collection<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setItems(Collection<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setItem(int position, T item) {
        items.set(position, item);
        notifyDataSetChanged();
    }

    public void prependItem(T item) {
        items.add(0, item);
        notifyDataSetChanged();
    }


    public void bindViewHolderWithPayload(BaseViewHolder holder, int position, List<Object> payloads) {
    }

    /**
     * bind view holder after made sure list
     *
     * @param holder   baseViewHolder
     * @param position Position
     */
    public abstract void bindData(BaseViewHolder holder, int position);

    /**
     * Get view resource layout id
     *
     * @return LayoutId
     */
    protected abstract int getLayoutId();


    /**
     * After the removal notice, the rows that follow get a change notice so they rebind with their
     * new positions. Removing position 1 from 5 items leaves 4 and sends notifyItemRangeChanged(1,
     * 3), while removing the last row skips this step.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        if (position != getItems().size()) {
            notifyItemRangeChanged(position, items.size() - position);
        }
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }
}
