/*
 * Builds a CommonSpaceModel.SpaceHolder for the inflated view; CommonSpaceModel returns it from
 * createViewHolderFactory, passing itself.
 */
package app.chat.item;

import android.view.View;

import app.recycler.items.ItemViewHolder;
import app.recycler.items.ViewHolderFactory;

public class SpaceHolderCreator
    implements ViewHolderFactory.ViewHolderCreator
{
    public SpaceHolderCreator(CommonSpaceModel model)
    {
    
    }
    
    @Override
    public ItemViewHolder createViewHolder(View view)
    {
        return new CommonSpaceModel.SpaceHolder(view);
    }
}
