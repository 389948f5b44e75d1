/*
 * Turns every adapter item into a child view, rebuilt on each data change, and places the children
 * in rows, starting a new row when the next tag would pass the right padding. onMeasure and
 * onLayout apply the same wrapping rule and line limit. Checked states live in checkedTagArray,
 * indexed by adapter position, which matches the child index because children are added in adapter
 * order. Each child's click goes to a FlowTagClickListener made for its position.
 */
package com.draleno.corelib.widget.tag;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Lays the adapter's tag views out left to right, wrapping to new lines (at most the line limit;
 * tags past it are not shown). With a check mode set, a tap checks a tag and reports the checked
 * positions: mode 0 only reports clicks, 1 is single choice, 2 multiple choice.
 */
public class FlowTagLayout extends ViewGroup {
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    ListAdapter adapter;
    int tagCheckMode = FLOW_TAG_CHECKED_NONE;
    /**
     * Positions absent from the array read as unchecked.
     */
    final SparseBooleanArray checkedTagArray = new SparseBooleanArray();
    OnTagSelectedListener onTagSelectListener;
    OnTagClickListener onTagClickListener;

    private boolean tagsEnabled = true;
    private int maxLines = Integer.MAX_VALUE;
    private DataSetObserver observer;

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering first stops the previous adapter's changes from rebuilding this layout.
        if (this.adapter != null && observer != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            observer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    reloadData();
                }

                @Override
                public void onInvalidated() {
                    reloadData();
                }
            };
            adapter.registerDataSetObserver(observer);
        }
        // Runs for a null adapter too, which empties the layout.
        reloadData();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setOnTagSelectListener(OnTagSelectedListener listener) {
        this.onTagSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setTagCheckedMode(int mode) {
        this.tagCheckMode = mode;
    }

    public void setTagSingleChoice(boolean single) {
        this.tagCheckMode = single ? FLOW_TAG_CHECKED_SINGLE : FLOW_TAG_CHECKED_MULTI;
    }

    public void setTagsEnabled(boolean enabled) {
        // Stored so that children made by later reloads start in the same state.
        this.tagsEnabled = enabled;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }

    public void setSingleLine(boolean singleLine) {
        setMaxLineNum(singleLine ? 1 : Integer.MAX_VALUE);
    }

    public void setMaxLineNum(int maxLines) {
        // Zero or negative means unlimited; requestLayout rewraps the tags under the new limit.
        this.maxLines = maxLines > 0 ? maxLines : Integer.MAX_VALUE;
        requestLayout();
    }

    /**
     * Flips the checked state of the tag at position.
     */
    public void setTagSelectItem(int position) {
        // Flipping an unset position checks it. Neither this method nor setTagSelectItemChoose
        // calls a listener.
        setChecked(position, !checkedTagArray.get(position));
    }

    /**
     * Checks the tag at position.
     */
    public void setTagSelectItemChoose(int position) {
        setChecked(position, true);
    }

    private void setChecked(int position, boolean checked) {
        checkedTagArray.put(position, checked);
        // A position with no child, such as one past the end, still has its state recorded.
        View child = getChildAt(position);
        if (child != null) {
            child.setSelected(checked);
        }
    }

    private void reloadData() {
        // Every reload discards the old views and checks, so checked state comes only from the
        // adapter's interfaces.
        removeAllViews();
        checkedTagArray.clear();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, this);
            // A tag starts checked when the adapter implements SelectedPositionChecker or
            // TagAdapter and reports that position; otherwise it starts unchecked.
            boolean checked = (adapter instanceof SelectedPositionChecker && ((SelectedPositionChecker) adapter).isSelectedPosition(i))
                    || (adapter instanceof TagAdapter && ((TagAdapter) adapter).isChecked(i));
            checkedTagArray.put(i, checked);
            child.setSelected(checked);
            child.setEnabled(tagsEnabled);
            addView(child);
            child.setOnClickListener(new FlowTagClickListener(this, child, i));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Padding is taken off the available width. An unspecified width counts as unlimited, so
        // every tag fits on one line.
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        int lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child gets the whole width spec with none marked as used, so each tag is
            // measured on its own.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lineWidth > 0 && lineWidth + w > available) {
                if (lines == maxLines) {
                    // At the line limit, measuring stops: later tags stay unmeasured and add no
                    // height.
                    break;
                }
                lines++;
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // Exactly the given width; otherwise the widest line plus padding, capped by an at-most
        // size.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(usedWidth + getPaddingLeft() + getPaddingRight(),
                widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right limit is a coordinate within this view, because x starts at the left padding;
        // this gives the same room as onMeasure's available width.
        int available = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int lines = 1;
        boolean full = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrap rule as onMeasure: x past the left padding means the line already holds a
            // tag.
            if (!full && x > getPaddingLeft() && x + w > available) {
                if (lines == maxLines) {
                    // From here on, every remaining tag is hidden even if it would fit, matching
                    // where onMeasure stopped.
                    full = true;
                } else {
                    lines++;
                    x = getPaddingLeft();
                    y += lineHeight;
                    lineHeight = 0;
                }
            }
            if (full) {
                // A zero-size box keeps the child attached but shows nothing.
                child.layout(0, 0, 0, 0);
                continue;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Measuring and layout cast child params to MarginLayoutParams; rejecting other types
        // makes addView convert them through generateLayoutParams.
        return p instanceof MarginLayoutParams;
    }
}
