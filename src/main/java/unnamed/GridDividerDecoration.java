/*
 * Reserves and draws divider gaps between the cells of a grid or staggered-grid RecyclerView,
 * using the theme's listDivider drawable. getItemOffsets uses getSpanCount and the last-row and
 * last-column tests to decide which sides of an item get space. onDraw paints a strip under and to
 * the right of every attached child. The tests work on adapter positions and the adapter's item
 * count, whereas drawing walks only the attached child views. For any other layout manager neither
 * test matches, so every item gets both right and bottom space.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    public static final int[] ATTRS = new int[] {
            android.R.attr.listDivider
    };
    public Drawable divider;


    public GridDividerDecoration(Context context) {
        // Reads listDivider from the given context's theme; the styled array is recycled once the
        // drawable has been taken from it.
        final TypedArray array = context.obtainStyledAttributes(ATTRS);
        divider = array.getDrawable(0);
        array.recycle();
    }

    public final int getSpanCount(RecyclerView parent) {
        // Stays -1 for any layout manager other than the two grid types.
        int spanCount = -1;

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            spanCount = grid.getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager sGrid = (StaggeredGridLayoutManager) layoutManager;
            spanCount = sGrid.getSpanCount();
        }

        return spanCount;
    }


    public final boolean isLastColumn(RecyclerView parent, int pos, int spanCount, int childCount) {
        boolean isLastColumn = false;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // With spanCount 3, positions 2, 5 and 8 end their rows and so count as the last
            // column.
            if ((pos + 1) % spanCount == 0) {
                isLastColumn = true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0) {
                    isLastColumn = true;
                }
            } else {
                // In a horizontal staggered grid the spans are rows, so the last column is the
                // trailing group: with 10 items and span 3, 10 - 10 % 3 = 9, so only position 9
                // matches.
                if (pos >= childCount - childCount % spanCount) {
                    isLastColumn = true;
                }
            }
        }
        return isLastColumn;
    }

    public final boolean isLastRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        boolean isLastRow = false;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Uses the same trailing-group rule: with 10 items and span 3, only position 9 is in
            // the last row.
            if (pos >= childCount - childCount % spanCount) {
                isLastRow = true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if (pos >= childCount - childCount % spanCount) {
                    isLastRow = true;
                }
            } else {
                // Horizontally, every spanCount-th item closes a column, and that item lies in the
                // last row.
                if ((pos + 1) % spanCount == 0) {
                    isLastRow = true;
                }
            }
        }

        return isLastRow;
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);


            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();


            final int left = child.getLeft() - params.leftMargin;
            // Adding the divider width carries the strip past the child's right edge so it also
            // fills the corner where it meets the vertical strip.
            final int right = child.getRight() + params.rightMargin
                    + divider.getIntrinsicWidth();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }


    public void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            // The strip starts at the outer edge of the child's right margin and spans the child's
            // height including its vertical margins.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        int spanCount = getSpanCount(parent);
        int childCount = parent.getAdapter().getItemCount();
        // Checked first, so an item in both the last row and the last column gets right space
        // only: with span 3 and 10 items, position 9 gets right only, position 2 bottom only and
        // position 0 both.
        if (isLastRow(parent, itemPosition, spanCount, childCount)) // 如果是最后一行，则不需要绘制底部
        {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        } else if (isLastColumn(parent, itemPosition, spanCount, childCount)) // 如果是最后一列，则不需要绘制右边
        {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());

        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(),
                    divider.getIntrinsicHeight());
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Draws strips for every attached child, even at edges where getItemOffsets reserved no
        // space; onDraw paints before the item views, so the items cover any overlap.
        drawHorizontal(c, parent);
        drawVertical(c, parent);

    }



}
