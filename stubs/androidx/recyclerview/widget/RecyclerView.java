/*
 * Stand-in for androidx.recyclerview's RecyclerView, which no registry here serves as a usable
 * jar: a ViewGroup that creates and binds one holder per adapter position and lays their views out
 * in lines of the layout manager's span count, along its orientation. It does not scroll or
 * recycle.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    /**
     * Defaults to a vertical list; RecyclerView has no layout manager until one is set, and shows
     * nothing without it.
     */
    public LayoutManager layoutManager = new LinearLayoutManager(null, VERTICAL, false);
    public Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        // Binds every row at once and rejects a null adapter; RecyclerView accepts null and binds
        // only visible rows on layout.
        bindAll();
    }

    @SuppressWarnings("unchecked")
    public void bindAll() {
        removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        boolean horizontal = layoutManager.orientation == HORIZONTAL;
        int cell = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthSpec) / layoutManager.spanCount,
                MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), horizontal ? free : cell, horizontal ? heightSpec : free);
        }
        int[] size = place(MeasureSpec.getSize(widthSpec), false);
        setMeasuredDimension(resolveSize(size[0], widthSpec), resolveSize(size[1], heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        place(right - left, true);
    }

    /**
     * Puts the children in lines of spanCount and returns the width and height they take.
     */
    public int[] place(int width, boolean layout) {
        int span = layoutManager.spanCount;
        boolean horizontal = layoutManager.orientation == HORIZONTAL;
        int x = 0, y = 0, line = 0, maxX = 0, maxY = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (horizontal) {
                x += line;
                line = child.getMeasuredWidth();
            } else {
                if (i % span == 0) {
                    y += line;
                    line = 0;
                }
                x = i % span * (width / span);
                line = Math.max(line, child.getMeasuredHeight());
            }
            if (layout) {
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            }
            maxX = Math.max(maxX, x + child.getMeasuredWidth());
            maxY = Math.max(maxY, y + child.getMeasuredHeight());
        }
        return new int[]{maxX, maxY};
    }

    public abstract static class LayoutManager {
        public int orientation;
        public int spanCount;
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public void notifyDataSetChanged() {
            if (recyclerView != null) {
                // Rebinds at once; RecyclerView defers the rebind to its next layout pass.
                recyclerView.bindAll();
            }
        }
    }
}
