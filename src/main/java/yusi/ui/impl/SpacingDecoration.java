/*
 * Gives every item in the search result grid the same padding on all four sides, taken from a
 * dimension resource of the owning model's context.
 */
package yusi.ui.impl;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import yusi.R;

class SpacingDecoration extends RecyclerView.ItemDecoration {
    final SearchResultModel owner;

    SpacingDecoration(SearchResultModel owner) {
        this.owner = owner;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = owner.context.getResources().getDimensionPixelSize(R.dimen.space_4_n);
        outRect.set(space, space, space, space);
    }
}
