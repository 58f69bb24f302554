/*
 * Produces a bitmap from a drawable through a hand-written suspend protocol. The first pass picks
 * or allocates the target, sends the drawing to the background executor and returns the suspended
 * marker. A later pass takes the drawn result from the machine, keeps it as the cached bitmap and
 * returns it.
 */
package app.purchase;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Size;

import dralalio.launcher.core.LauncherApplication;

/** Draws drawables into bitmaps and keeps the last one, which a memory trim drops. */
public final class BitmapCodec implements MemoryTrimListener {
    /**
     * This is reused only when a call asks for reuse and the sizes match; onTrimMemory sets it to
     * null.
     */
    public Bitmap cached;

    public BitmapCodec(LauncherApplication app) {
        // Registers itself in the application's list of memory-trim listeners.
        app.callbacksHolder.registry.callbacks.add(this);
    }

    @Override
    public void onTrimMemory() {
        cached = null;
    }

    /** round crops to the inscribed circle; reuse draws into the cached bitmap when it has the size. */
    public Object produceBitmap(Drawable source, Size size, boolean round, boolean reuse, ContinuationImpl2 cont) {
        BitmapSuspendStateMachine m;
        // If the label carries the sign bit, this machine is being re-entered, so the bit is
        // cleared and its saved state reused; any other continuation is wrapped in a new machine.
        if (cont instanceof BitmapSuspendStateMachine && (((BitmapSuspendStateMachine) cont).label & Integer.MIN_VALUE) != 0) {
            m = (BitmapSuspendStateMachine) cont;
            m.label -= Integer.MIN_VALUE;
        } else {
            m = new BitmapSuspendStateMachine(this, cont);
        }
        if (m.label == 0) {
            Bitmap c = cached;
            // For example, with reuse and a cached 64x64 bitmap, a 64x64 request draws into it
            // again, while a 64x48 request or an empty cache allocates a new ARGB_8888 bitmap.
            m.cachedBitmap = reuse && c != null && c.getWidth() == size.getWidth() && c.getHeight() == size.getHeight()
                    ? c : Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
            m.label = 1;
            // Drawing runs off the calling thread, and the machine is resumed with the drawn
            // bitmap when it finishes.
            ExecutionContext.BACKGROUND.execute(() -> m.resume(draw(source, m.cachedBitmap, round)));
            return SuspendState.COROUTINE_SUSPENDED;
        }
        cached = (Bitmap) m.result;
        return cached;
    }

    private static Bitmap draw(Drawable source, Bitmap b, boolean round) {
        Canvas canvas = new Canvas(b);
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        int w = b.getWidth(), h = b.getHeight();
        source.setBounds(0, 0, w, h);
        source.draw(canvas);
        if (round) {
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Offsets from the centre are fractions of the width and height, and any pixel
                    // past 0.5 is cleared. In 100x100, (0,0) gives 0.49 > 0.25 and is cleared,
                    // while (50,50) stays. On a non-square bitmap the kept area is an ellipse
                    // touching all four edges.
                    float dx = (x + .5f) / w - .5f, dy = (y + .5f) / h - .5f;
                    if (dx * dx + dy * dy > .25f) b.setPixel(x, y, 0);
                }
            }
        }
        return b;
    }
}
