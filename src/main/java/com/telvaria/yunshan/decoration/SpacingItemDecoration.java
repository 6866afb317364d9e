/*
 * Gives each grid cell left and right insets that share horizontalSpacing across spanCount columns
 * so every cell loses the same width, and puts verticalSpacing above every row but the first.
 */
package com.telvaria.yunshan.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the items of a grid of spanCount columns: horizontalSpacing between columns and
 * verticalSpacing between rows.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public SpacingItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Example with spanCount 3 and spacing 30: column 0 gets left 0 and right 20, column 1
        // gets 10 and 10, and column 2 gets 20 and 0, so each gap between cells totals 30.
        outRect.left = column * horizontalSpacing / spanCount;
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        // Positions below spanCount form the first row, which gets no top inset; this assumes
        // every item spans one column.
        if (position >= spanCount) {
            outRect.top = verticalSpacing;
        }
    }
}
