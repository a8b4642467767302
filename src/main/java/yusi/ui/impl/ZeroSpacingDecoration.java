/*
 * Removes all spacing around items in a RecyclerView: each item gets zero offsets on every side.
 */
package yusi.ui.impl;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class ZeroSpacingDecoration extends RecyclerView.ItemDecoration {
    final ResultAdapter owner;

    ZeroSpacingDecoration(ResultAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        parent.getChildAdapterPosition(view);
        // Zero on every side for each item, so items touch each other and the list's edges.
        outRect.set(0, 0, 0, 0);
    }
}
