// Stand-in for an SDK view's relayout task (not served), as a literal top-level name: the view it lays out again.
package common;

import android.view.View;

public final class RelayoutView$LayoutTask {
    public final View this$0;

    public RelayoutView$LayoutTask(View view) {
        this.this$0 = view;
    }
}
