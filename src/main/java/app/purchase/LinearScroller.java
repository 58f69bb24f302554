/*
 * A LinearSmoothScroller subclass that adds nothing beyond passing the context to its superclass.
 */
package app.purchase;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class LinearScroller extends LinearSmoothScroller {
    public LinearScroller(Context context) {
        super(context);
    }
}
