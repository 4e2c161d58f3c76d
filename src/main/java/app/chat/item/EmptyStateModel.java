/*
 * List item for an empty-state row showing an optional icon, title and description. Callers set
 * the public fields after construction, and bind copies them onto an EmptyStateHolder created
 * through CommentAnimationListener. Zero, non-positive or empty values either keep what the view
 * already has or hide the part.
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

public class EmptyStateModel extends ListItem
{
    public String description;
    
    public int iconRes;
    
    public int height;
    
    public String title;
    
    public int topPadding;
    
    public int bottomPadding;
    
    public EmptyStateModel(String description)
    {
        this.description = description;
    }
    
    @Override
    public void bind(ItemViewHolder $holder)
    {
        EmptyStateHolder holder = (EmptyStateHolder) $holder;
        // Zero iconRes leaves whatever icon the view already shows, from the layout or a previous
        // bind.
        if (iconRes != 0)
        {
            EmptyStateHolder.getIcon(holder).setImageResource(iconRes);
        }
        
        // Height is written straight into the existing layout params; 0 keeps the current height.
        if (height != 0)
        {
            holder.itemView.getLayoutParams().height = height;
        }
        
        // An empty description hides the view, and the text is set either way.
        EmptyStateHolder.getDescription(holder).setVisibility(StringUtils.isNotEmpty(
            description) ? View.VISIBLE : View.GONE);
        EmptyStateHolder.getDescription(holder).setText(description);
        // Only positive paddings are applied. The bottom update reads the current top, so a top
        // set just above survives; e.g. topPadding 24 and bottomPadding 16 give top 24 and bottom
        // 16, with left and right untouched.
        if (topPadding > 0)
        {
            holder.itemView.setPadding(holder.itemView.getPaddingLeft() , topPadding , holder.itemView.getPaddingRight() , holder.itemView.getPaddingBottom());
        }
        
        if (bottomPadding > 0)
        {
            holder.itemView.setPadding(holder.itemView.getPaddingLeft() , holder.itemView.getPaddingTop() , holder.itemView.getPaddingRight() , bottomPadding);
        }
        // Text is only set when the title is shown, so a hidden title may keep older text.
        if (StringUtils.isEmpty(title))
        {
            EmptyStateHolder.getTitle(holder).setVisibility(View.GONE);
        }
        else
        {
            EmptyStateHolder.getTitle(holder).setVisibility(View.VISIBLE);
            EmptyStateHolder.getTitle(holder).setText(title);
        }
    }
    
    @Override
    public ViewHolderFactory.ViewHolderCreator<EmptyStateHolder> createViewHolderFactory()
    {
        return new CommentAnimationListener(this);
    }
    
    @Override
    public int getSpanSize(int position, int itemViewType, int itemCount)
    {
        return position;
    }
    
    @Override
    public int getLayoutRes()
    {
        return R.layout.layout_empty_content;
    }
    
    /**
     * Caches the three views by id once per holder and marks the row full span in staggered grids.
     */
    public static class EmptyStateHolder extends ItemViewHolder
    {
        public TextView description, title;
        
        public ImageView icon;
        
        public EmptyStateHolder(View itemView)
        {
            super(itemView);
            icon = itemView.findViewById(R.id.section_icon);
            description = itemView.findViewById(R.id.section_desc);
            title = itemView.findViewById(R.id.section_title);
            if (StaggeredGridLayoutManager.LayoutParams.class.isInstance(itemView.getLayoutParams()))
            {
                ((StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams()).setFullSpan(true);
            }
        }
        
        public static ImageView getIcon(EmptyStateHolder $ViewHolder)
        {
            return $ViewHolder.icon;
        }
        
        public static TextView getDescription(EmptyStateHolder $ViewHolder)
        {
            return $ViewHolder.description;
        }
        
        public static TextView getTitle(EmptyStateHolder $ViewHolder)
        {
            return $ViewHolder.title;
        }
    }
    
}
