/*
 * List item that shows a layout holding a single button view. Its holder is created through a
 * constructor reference, and bind attaches no data or listener.
 */
package app.chat.item;

import android.view.View;

import app.recycler.items.ItemViewHolder;
import app.recycler.items.ListItem;
import app.recycler.items.ViewHolderFactory;
import sg.olaa.chat.R;

public class SayHiItem extends ListItem
{
    
    @Override
    public void bind(ItemViewHolder $holder)
    {
        ClickHolder holder = (ClickHolder) $holder;
    }
    
    @Override
    public ViewHolderFactory.ViewHolderCreator<ClickHolder> createViewHolderFactory()
    {
        return ClickHolder::new;
    }
    
    @Override
    public int getSpanSize(int position, int itemViewType, int itemCount)
    {
        return position;
    }
    
    @Override
    public int getLayoutRes()
    {
        return R.layout.layout_empty_click_content;
    }
    
    /**
     * Finds the empty_click_btn view once and keeps it in the public button field.
     */
    public static class ClickHolder extends ItemViewHolder
    {
        public View button;
        
        public ClickHolder(View itemView)
        {
            super(itemView);
            button = itemView.findViewById(R.id.empty_click_btn);
        }
    }
}
