/*
 * Builds a NearbyEmptyHolder for the inflated view; NearbyEmptyModel returns it from
 * createViewHolderFactory, passing itself.
 */
package app.chat.item;

import android.view.View;

import app.recycler.items.ItemViewHolder;
import app.recycler.items.ViewHolderFactory;

public class NearbyHolderCreator
    implements ViewHolderFactory.ViewHolderCreator
{
    
    public NearbyHolderCreator(NearbyEmptyModel model)
    {}
    
    @Override
    public ItemViewHolder createViewHolder(View view)
    {
        return new NearbyEmptyModel.NearbyEmptyHolder(view);
    }
}
