/*
 * Keeps the saved locals of a suspended BitmapCodec.produceBitmap call so the call can resume
 * later. invokeSuspend records the resume value in result, sets the sign bit of label, then calls
 * produceBitmap again with null and false arguments and itself as the continuation.
 */
package app.purchase;

import android.graphics.Bitmap;

public final class BitmapSuspendStateMachine extends ContinuationImpl2 {
    public final BitmapCodec owner;

    public Bitmap cachedBitmap;
    public Object savedSecond;
    public Object savedFirst;
    public Bitmap savedBitmap;
    public boolean savedFlag;
    public boolean savedFlagTwo;
    public Object result;
    public int label;

    public BitmapSuspendStateMachine(BitmapCodec owner, ContinuationImpl2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        this.result = resumeResult;
        // sign bit marks this call as a resumption for the codec
        this.label |= Integer.MIN_VALUE;
        return owner.produceBitmap(null, null, false, false, this);
    }
}
