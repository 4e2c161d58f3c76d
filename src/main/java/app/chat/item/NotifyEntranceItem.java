package app.chat.item;

import android.view.View;
import android.widget.TextView;

import app.recycler.items.ItemViewHolder;
import app.recycler.items.ListItem;
import app.recycler.items.ViewHolderFactory;
import sg.olaa.chat.R;

/**
 * Notifications (likes and other engagement) entrance of the chat list, filled from the
 * notification summary: its message and unread count.
 */
public class NotifyEntranceItem extends ListItem<NotifyEntranceItem.NotifyEntranceHolder> {

    public String message;
    public int unreadCount;

    @Override
    public int getLayoutRes() {
        return R.layout.item_session_notify_entrance;
    }

    @Override
    public ViewHolderFactory<NotifyEntranceHolder> createViewHolderFactory() {
        return NotifyEntranceHolder::new;
    }

    @Override
    public void bind(NotifyEntranceHolder holder) {
        holder.content.setText(message == null ? "" : message);
        holder.count.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
        holder.count.setText(unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
    }

    public static class NotifyEntranceHolder extends ItemViewHolder {
        /** The row; it is both the click target and the entrance that opens the notifications. */
        public final View containerView;
        public final View entranceView;
        public final TextView content;
        public final TextView count;

        public NotifyEntranceHolder(View itemView) {
            super(itemView);
            containerView = itemView.findViewById(R.id.notify_entrance_container);
            entranceView = containerView;
            content = itemView.findViewById(R.id.notify_entrance_content);
            count = itemView.findViewById(R.id.notify_entrance_count);
        }
    }
}
