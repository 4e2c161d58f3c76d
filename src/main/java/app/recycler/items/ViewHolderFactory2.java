/*
 * Creates footer view holders as inner FooterHolder instances bound to the given FooterAdapter.
 */
package app.recycler.items;

import android.view.View;

public class ViewHolderFactory2 implements ItemsAdapter.ViewHolderCreator {

    public final ListAdapter.FooterAdapter owner;

    public ViewHolderFactory2(ListAdapter.FooterAdapter owner) {
        this.owner = owner;
    }

    @Override
    public ItemViewHolder createViewHolder(View v) {
        return owner.new FooterHolder(v);
    }
}
