/*
 * Item decoration for a GridLayoutManager that spaces cells evenly. In a vertical grid the first
 * row gets top spacing and every row gets bottom spacing, while the left and right insets are
 * split by column so that both outer edges and every gap between columns come to
 * horizontalSpacing. A horizontal grid does the same with the axes swapped.
 */
package com.tordalio.fansclub;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int verticalSpacing;
    private int horizontalSpacing;

    public GridSpacingItemDecoration(int horizontalSpacing,int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The casts are unchecked, so the RecyclerView must use a GridLayoutManager.
        GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int position = parent.getChildAdapterPosition(view);
        int columnCount = gridLayoutManager.getSpanCount();

        if (gridLayoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
            // 计算first row
            if (gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(position, columnCount) == 0) {
                //第一行的顶部有间隔
                outRect.top = verticalSpacing;
            }
            //每行的底部都有间隔
            outRect.bottom = verticalSpacing;
            if (layoutParams.getSpanSize() == columnCount) {
                // 一行占据整个区域，则没有间隔优化
                outRect.left= outRect.right = horizontalSpacing;
            }else {
                // Splits spacing*(n+1)/n per cell between its two sides by span index. With 3
                // columns and 30 px, columns 0, 1 and 2 get left/right insets of 30/10, 20/20 and
                // 10/30, so every gap sums to 30, and a cell spanning all columns takes the full
                // spacing on both sides.
                outRect.left = (int) ((float) (columnCount - layoutParams.getSpanIndex()) / columnCount * horizontalSpacing);
                outRect.right = (int) ((float) horizontalSpacing * (columnCount + 1) / columnCount - outRect.left);
            }
        } else {
            if (gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(position, columnCount) == 0) {
                //第一列的左边一般有间隔
                outRect.left = horizontalSpacing;
            }
            outRect.right = horizontalSpacing;
            if (layoutParams.getSpanSize() == columnCount) {
                // 一行占据整个区域，则没有间隔优化
                outRect.top = outRect.bottom = verticalSpacing;
            }else {
                outRect.top = (int) ((float) (columnCount - layoutParams.getSpanIndex()) / columnCount * verticalSpacing);
                outRect.bottom = (int) ((float) verticalSpacing * (columnCount + 1) / columnCount - outRect.top);
            }
        }

    }
}
