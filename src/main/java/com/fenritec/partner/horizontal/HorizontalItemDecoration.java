/*
 * Spaces the items of a horizontal RecyclerView so neighbours sit one full gap apart, while the
 * first item's left edge and the last item's right edge get none.
 */
package com.fenritec.partner.horizontal;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public HorizontalItemDecoration(int space,Context context) {
        // The gap is given in dp and converted once; 8dp at density 2.75 gives (int)(22.5) = 22
        // px, so 11 px per side.
        this.space=dip2px(space,context);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int itemCount = parent.getAdapter().getItemCount();
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // A single item takes this branch, getting only the right half gap.
        if (childAdapterPosition == 0
        ){
            outRect.left = 0;
            outRect.right= space / 2;
        }
        else if (childAdapterPosition==itemCount - 1){
            outRect.left = space/ 2;
            outRect.right= 0;
        }
        else {
            outRect.left = space/ 2;
            outRect.right = space/2;
        }

    }
    public int dip2px(float dpValue, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
