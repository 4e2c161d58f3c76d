package unnamed;

import androidx.lifecycle.Observer;

import app.chat.list.SessionFragment;

import app.sayhi.ChatListViewModel;

import app.vallaria.VallaRiaStateReviser;

/**
 * Both kinds read the current active state from VallaRiaStateReviser on every change before
 * deciding whether to redraw the item.
 */
public final class LongSettingObserver<T> implements Observer<T> {
    public final Object target;
    public final int kind;

    public LongSettingObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T t) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            } else {
                // kind 1 redraws only when the chat is inactive and the value is positive. A null
                // value throws when compared.
                Long longValue = (Long) t;
                ChatListViewModel viewModel = ((SessionFragment) this.target).getViewModel();
                if (viewModel != null) {
                    viewModel.getChatListUi().active = VallaRiaStateReviser.getInstance().isActive();
                    if (!viewModel.getChatListUi().active && longValue > 0) {
                        ((SessionFragment) this.target).getAdapter().updateItem(viewModel.getChatListUi());
                    }
                }
            }
        } else {
            Long longValue2 = (Long) t;
            ChatListViewModel viewModel2 = ((SessionFragment) this.target).getViewModel();
            if (viewModel2 != null) {
                viewModel2.getChatListUi().active = VallaRiaStateReviser.getInstance().isActive();
                if (viewModel2.getChatListUi().active) {
                    // With a countdown of 120 already running, a new value of 5000 is ignored and
                    // 3000 is taken. With no countdown running, any positive value is taken.
                    if (longValue2 > 0) {
                        // only take the new countdown when none is running or it is within an hour
                        if (viewModel2.getChatListUi().countdownSeconds <= 0 || longValue2 <= 3600) {
                            viewModel2.getChatListUi().countdownSeconds = longValue2;
                            ((SessionFragment) this.target).getAdapter().updateItem(viewModel2.getChatListUi());
                        }
                    } else {
                        // A zero or negative value ends the active state even though
                        // VallaRiaStateReviser reported it active.
                        viewModel2.getChatListUi().active = false;
                        ((SessionFragment) this.target).getAdapter().updateItem(viewModel2.getChatListUi());
                    }
                }
            }
        }
    }
}
