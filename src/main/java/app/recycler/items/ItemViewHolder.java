/*
 * A RecyclerView view holder that also carries a reference to its list item.
 */
package app.recycler.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    public ListItem item;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
