/*
 * A chat-list row driven by one count. Callers set sayHiCount, and bind then picks the unread or
 * the idle text, shows the badge only above zero and caps its label. The holder finds its views
 * once and reuses them.
 */
package app.chat.item;

import android.view.View;
import android.widget.TextView;

import app.recycler.items.ItemViewHolder;
import app.recycler.items.ListItem;
import app.recycler.items.ViewHolderFactory;
import sg.olaa.chat.R;

/**
 * Say-hi inbox entrance of the chat list; shows how many greetings wait to be read.
 */
public class SayHiEntranceItem extends ListItem<SayHiEntranceItem.SayHiEntranceHolder> {

    public int sayHiCount;

    public void setSayHiCount(int sayHiCount) {
        this.sayHiCount = sayHiCount;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_session_say_hi_entrance;
    }

    @Override
    public ViewHolderFactory<SayHiEntranceHolder> createViewHolderFactory() {
        return SayHiEntranceHolder::new;
    }

    @Override
    public void bind(SayHiEntranceHolder holder) {
        // Any count of 0 or below, including a negative one, gets the idle text and also hides the
        // badge.
        holder.content.setText(sayHiCount > 0
                ? holder.itemView.getContext().getString(R.string.say_hi_entrance_unread)
                : holder.itemView.getContext().getString(R.string.say_hi_entrance_content));
        holder.count.setVisibility(sayHiCount > 0 ? View.VISIBLE : View.GONE);
        // Counts above 99 read 99+, so 100 shows 99+ and 99 shows 99. The label is set even while
        // the badge is hidden.
        holder.count.setText(sayHiCount > 99 ? "99+" : String.valueOf(sayHiCount));
    }

    public static class SayHiEntranceHolder extends ItemViewHolder {
        public final View sayHiContainer;
        public final TextView content;
        public final TextView count;

        public SayHiEntranceHolder(View itemView) {
            super(itemView);
            sayHiContainer = itemView.findViewById(R.id.say_hi_entrance_container);
            content = itemView.findViewById(R.id.say_hi_entrance_content);
            count = itemView.findViewById(R.id.say_hi_entrance_count);
        }
    }
}
