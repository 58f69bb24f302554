/*
 * A plain View subclass with a public Outline field that starts out null; its constructor only
 * calls View's.
 */
package app.purchase;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;

public class OutlinedView extends View {
    public Outline outline;

    public OutlinedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
