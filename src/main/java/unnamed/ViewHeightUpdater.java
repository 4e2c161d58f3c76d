/*
 * Runnable that copies a view's current height into the shared int holder, so code that keeps the
 * holder can read it after run. Kind 0 reads a text view, kinds 1 and 2 both read an image view,
 * and any other kind throws.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Ref;

public final class ViewHeightUpdater implements Runnable {
    public final Object holder;
    public final int kind;
    public final Object view;

    public ViewHeightUpdater(int kind, Object holder, Object view) {
        this.kind = kind;
        this.holder = holder;
        this.view = view;
    }

    @Override
    public final void run() {
        int i = this.kind;
        // getHeight returns 0 for a view that has not been laid out yet, so the holder then
        // receives 0.
        if (i == 0) {
            ((Ref.IntRef) this.holder).element = ((TextView) this.view).getHeight();
        } else if (i == 1) {
            ((Ref.IntRef) this.holder).element = ((ImageView) this.view).getHeight();
        } else if (i != 2) {
            throw null;
        } else {
            ((Ref.IntRef) this.holder).element = ((ImageView) this.view).getHeight();
        }
    }
}
