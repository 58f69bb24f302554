/*
 * Subclasses LinearScroller with fixed answers: both distance calculations return zero and the
 * scroll vector for any target position is null.
 */
package app.purchase;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

public final class EdgeSmoothScroller extends LinearScroller {
    public EdgeSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public final int calculateDyToMakeVisible(View view, int position) {
        return 0;
    }

    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        return null;
    }

    @Override
    public final int calculateDxToMakeVisible(View view, int snapPreference) {
        return 0;
    }
}
