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

    public LongSettingObserver(int kind, Object target) {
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
            Long seconds = (Long) t;
            ChatListViewModel viewModel = ((SessionFragment) this.target).getViewModel();
            if (viewModel != null) {
                viewModel.getChatListUi().active = VallaRiaStateReviser.getInstance().isActive();
                if (viewModel.getChatListUi().active) {
                    // With a countdown of 120 already running, a new value of 5000 is ignored and
                    // 3000 is taken. With no countdown running, any positive value is taken.
                    if (seconds > 0) {
                        // only take the new countdown when none is running or it is within an hour
                        if (viewModel.getChatListUi().countdownSeconds <= 0 || seconds <= 3600) {
                            viewModel.getChatListUi().countdownSeconds = seconds;
                            ((SessionFragment) this.target).getAdapter().updateItem(viewModel.getChatListUi());
                        }
                    } else {
                        // A zero or negative value ends the active state even though
                        // VallaRiaStateReviser reported it active.
                        viewModel.getChatListUi().active = false;
                        ((SessionFragment) this.target).getAdapter().updateItem(viewModel.getChatListUi());
                    }
                }
            }
        }
    }
}
