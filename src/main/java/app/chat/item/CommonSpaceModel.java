/*
 * List item that inserts a blank row of fixed pixel height, full width in staggered grids;
 * SpaceHolderCreator builds its holder and bind sizes the row.
 */
package app.chat.item;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.recycler.items.ItemViewHolder;
import app.recycler.items.ListItem;
import app.recycler.items.ViewHolderFactory;
import sg.olaa.chat.R;

public class CommonSpaceModel extends ListItem
{
    public final int height;
    
    public CommonSpaceModel(int height)
    {
        // Heights of zero or less are raised to 1, e.g. -5 becomes 1.
        this.height = height <= 0 ? 1 : height;
    }
    
    @Override
    public void bind(ItemViewHolder $holder)
    {
        // Throws ClassCastException if given another holder type, and the item view's params must
        // be MarginLayoutParams.
        RecyclerView.ViewHolder holder = (SpaceHolder) $holder;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // Height is set again on each bind because a recycled holder keeps the height from its
        // previous bind.
        params.height = height;
        holder.itemView.setLayoutParams(params);
    }
    
    @Override
    public ViewHolderFactory.ViewHolderCreator<SpaceHolder> createViewHolderFactory()
    {
        return new SpaceHolderCreator(this);
    }
    
    @Override
    public int getSpanSize(int position, int itemViewType, int itemCount)
    {
        return position;
    }
    
    @Override
    public int getLayoutRes()
    {
        return R.layout.layout_common_space;
    }
    
    public static class SpaceHolder extends ItemViewHolder
    {
        public SpaceHolder(View itemView)
        {
            super(itemView);
            // Full span makes the spacer stretch across all columns of a staggered grid.
            if (StaggeredGridLayoutManager.LayoutParams.class.isInstance(itemView.getLayoutParams()))
            {
                ((StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams()).setFullSpan(true);
            }
        }
    }
}
