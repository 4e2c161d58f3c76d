/*
 * List item for the nearby empty-state row: an optional icon and description. Callers set the
 * public fields, and bind applies them to a NearbyEmptyHolder built through NearbyHolderCreator;
 * zero or non-positive values keep what the view already has.
 */
package app.chat.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.recycler.items.ItemViewHolder;
import app.recycler.items.ListItem;
import app.recycler.items.ViewHolderFactory;
import app.util.StringUtils;
import sg.olaa.chat.R;

public class NearbyEmptyModel extends ListItem
{
    public String description;
    
    public int iconRes;
    public int height;
    
    public int topPadding;
    
    public int bottomPadding;
    
    public NearbyEmptyModel(String description)
    {
        this.description = description;
    }
    
    @Override
    public void bind(ItemViewHolder $holder)
    {
        // A holder of another type throws ClassCastException.
        NearbyEmptyHolder holder = (NearbyEmptyHolder) $holder;
        // iconRes 0 keeps the current icon, and height 0 keeps the current layout height.
        if (iconRes != 0)
        {
            NearbyEmptyHolder.getIcon(holder).setImageResource(iconRes);
        }
        
        if (height != 0)
        {
            holder.itemView.getLayoutParams().height = height;
        }
        
        // An empty description hides the view, but its text is still assigned.
        NearbyEmptyHolder.getDescription(holder).setVisibility(StringUtils.isNotEmpty(description) ? View.VISIBLE : View.GONE);
        NearbyEmptyHolder.getDescription(holder).setText(description);
        // Non-positive paddings are skipped. Each call rereads the other sides, so e.g. topPadding
        // 12 with bottomPadding 0 changes only the top.
        if (topPadding > 0)
        {
            holder.itemView.setPadding(holder.itemView.getPaddingLeft() , topPadding , holder.itemView.getPaddingRight() , holder.itemView.getPaddingBottom());
        }
        
        if (bottomPadding > 0)
        {
            holder.itemView.setPadding(holder.itemView.getPaddingLeft() , holder.itemView.getPaddingTop() , holder.itemView.getPaddingRight() , bottomPadding);
        }
    }
    
    @Override
    public ViewHolderFactory.ViewHolderCreator<NearbyEmptyHolder> createViewHolderFactory()
    {
        return new NearbyHolderCreator(this);
    }
    
    @Override
    public int getSpanSize(int position, int itemViewType, int itemCount)
    {
        return position;
    }
    
    @Override
    public int getLayoutRes()
    {
        return R.layout.layout_empty_nearby;
    }
    
    /**
     * Looks up the icon and description views once and makes the row span all staggered-grid
     * columns.
     */
    public static class NearbyEmptyHolder
        extends ItemViewHolder
    {
        public TextView description;
    
        public ImageView icon;
        public NearbyEmptyHolder(View itemView)
        {
            super(itemView);
            icon = itemView.findViewById(R.id.section_icon);
            description = itemView.findViewById(R.id.section_desc);
            if (StaggeredGridLayoutManager.LayoutParams.class.isInstance(itemView.getLayoutParams()))
            {
                ((StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams()).setFullSpan(true);
            }
        }
    
        /**
         * Static accessors used by bind; they return the cached fields directly.
         */
        public static ImageView getIcon(NearbyEmptyHolder $ViewHolder)
        {
            return $ViewHolder.icon;
        }
        
        public static TextView getDescription(NearbyEmptyHolder $ViewHolder)
        {
            return $ViewHolder.description;
        }
    }
    
}
