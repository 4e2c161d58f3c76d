/*
 * Handles clicks on items of one view-holder type by inserting the clicked emoji's name characters
 * into the chat input. A click goes through the adapter's item click listener, which must be an
 * EmojiItemClickListener, to its panel's listener, which must be a ChatPresenterCallback; that
 * callback's activity supplies the input view.
 */
package app.recycler.items;

import android.view.View;
import android.widget.EditText;

import app.modules.chat.ChatViewIds;
import e.n.b.d.emoji.EmojiEntry;
import e.n.b.d.emoji.EmojiMarker;
import emoji.input.EmojiItemClickListener;
import emoji.input.EmojiPanelView;
import emoji.input.adapter.EmojiItemAdapter;
import app.chat.list.ChatPresenterCallback;
import app.adapter.click.ItemClickBinder;
import com.zenrodor.colombo.common.emoji.view.EmojiEditText;

public class EmojiClickHandler extends ItemClickBinder<ItemViewHolder> {
    public final ItemsAdapter adapter;
    public EmojiClickHandler(ItemsAdapter adapter, Class<? extends ItemViewHolder> type) {
        super(type);
        this.adapter = adapter;
    }

    @Override
    public View getTargetView(ItemViewHolder holder) {
        // Only a clickable item view is offered as the click target; otherwise null is returned.
        return holder.itemView.isClickable() ? holder.itemView : null;
    }

    @Override
    public void onItemClick(View hView, ItemViewHolder holder, int position, ListItem<?> model) {
        // Nothing happens without a listener, when the panel listener is null, when the model is
        // not an EmojiItemAdapter or when it holds no entry; a listener of another type throws
        // ClassCastException at the casts.
        if (ItemsAdapter.getItemClickListener(adapter) != null) {
            EmojiItemClickListener itemClickListener = (EmojiItemClickListener) ItemsAdapter.getItemClickListener(adapter);
            EmojiMarker listener = itemClickListener.getPanel().getListener();
            if (null != listener && (model instanceof EmojiItemAdapter)) {
                EmojiEntry emoji = ((EmojiItemAdapter) model).getItem();
                if (null != emoji) {
                    String name = emoji.getNameChars();
                    ChatPresenterCallback callback = (ChatPresenterCallback) listener;
                    // Insert the clicked emoji at the cursor of the chat input
                    EmojiEditText input = (EmojiEditText) callback.getActivity().findViewById(ChatViewIds.chat_input_edit);
                    EditText selectionSource = (EmojiEditText) callback.getActivity().findViewById(ChatViewIds.chat_input_edit);
                    input.insertText(name, selectionSource.getSelectionStart());
                }
            }
        }
    }
}
