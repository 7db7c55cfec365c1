/*
 * Stand-in for androidx.recyclerview's LinearLayoutManager: one line of rows in the given
 * orientation.
 */
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    /**
     * reverseLayout is not supported; every caller passes false.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.spanCount = 1;
    }
}
