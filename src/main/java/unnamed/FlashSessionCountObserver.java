/*
 * Observes integer live values for the flash session activity in target. Kind 0 writes the match
 * count into its text view, while kinds 1 and 2 update the view model's chat store and redraw its
 * adapter item. Any other kind throws.
 */
package unnamed;

import androidx.lifecycle.Observer;

import android.widget.TextView;

import com.zenrodor.colombo.vallaria.view.FlashSessionActivity;

import app.user.viewmodel.FlashSessionViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class FlashSessionCountObserver<T> implements Observer<T> {
    public final Object target;
    public final int kind;

    public FlashSessionCountObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T t) {
        int i = this.kind;
        if (i == 0) {
            // Unboxed, so the value must not be null. Negative counts show as zero: -3 shows as
            // "0" and 12 as "12".
            Integer count = (Integer) t;
            TextView matchCountView = ((FlashSessionActivity) this.target).getMatchCountView();
            if (matchCountView != null) {
                // negative counts are shown as zero
                matchCountView.setText(Intrinsics.compare(count.intValue(), 0) < 0 ? String.valueOf(0) : String.valueOf(count.intValue()));
            }
        } else if (i == 1) {
            Integer seconds = (Integer) t;
            FlashSessionViewModel viewModel = ((FlashSessionActivity) this.target).getViewModel();
            if (viewModel != null) {
                // The chat store is changed in place and the same object is handed to the adapter
                // to redraw its item; nothing happens while the view model is null.
                viewModel.getChatStore().setMatchingSeconds(seconds.intValue());
                ((FlashSessionActivity) this.target).getAdapter().updateItem(viewModel.getChatStore());
            }
        } else if (i != 2) {
            throw null;
        } else {
            Integer onlineCount = (Integer) t;
            FlashSessionViewModel viewModel = ((FlashSessionActivity) this.target).getViewModel();
            if (viewModel != null) {
                // The count stays boxed here, so a null value is passed on rather than throwing.
                viewModel.getChatStore().setOnlineCount(onlineCount);
                ((FlashSessionActivity) this.target).getAdapter().updateItem(viewModel.getChatStore());
            }
        }
    }
}
