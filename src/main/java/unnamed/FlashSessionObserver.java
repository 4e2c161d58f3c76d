/*
 * Observes live values for the flash session activity in target. Each time a value arrives, it
 * copies the shared state reviser's active flag into the chat store's open flag before deciding
 * whether to redraw the adapter item. Any kind other than 0 or 1 throws.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.zenrodor.colombo.vallaria.view.FlashSessionActivity;

import app.vallaria.VallaRiaStateReviser;

import app.user.viewmodel.FlashSessionViewModel;

public final class FlashSessionObserver<T> implements Observer<T> {
    public final Object target;
    public final int kind;

    public FlashSessionObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T t) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            } else {
                Long longValue = (Long) t;
                FlashSessionViewModel viewModel = ((FlashSessionActivity) this.target).getViewModel();
                if (viewModel != null) {
                    // Kind 1 always redraws, and it stores the remaining seconds as the boxed Long
                    // it received.
                    viewModel.getChatStore().setOpen(VallaRiaStateReviser.getInstance().isActive());
                    viewModel.getChatStore().setRemainSeconds(longValue);
                    ((FlashSessionActivity) this.target).getAdapter().updateItem(viewModel.getChatStore());
                }
            }
        } else {
            // Kind 0 ignores the value itself: it only refreshes the open flag, and it redraws the
            // item only while the session is open.
            FlashSessionViewModel viewModel = ((FlashSessionActivity) this.target).getViewModel();
            if (viewModel != null) {
                viewModel.getChatStore().setOpen(VallaRiaStateReviser.getInstance().isActive());
                if (viewModel.getChatStore().isOpen()) {
                    ((FlashSessionActivity) this.target).getAdapter().updateItem(viewModel.getChatStore());
                }
            }
        }
    }
}
