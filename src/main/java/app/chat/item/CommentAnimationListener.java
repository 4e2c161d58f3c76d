/*
 * Builds an EmptyStateHolder for the inflated view; EmptyStateModel returns it as its holder
 * factory, passing itself to the constructor.
 */
package app.chat.item;

import android.view.View;

import app.recycler.items.ItemViewHolder;
import app.recycler.items.ViewHolderFactory;

public class CommentAnimationListener
    implements ViewHolderFactory.ViewHolderCreator
{
    
    public CommentAnimationListener(EmptyStateModel model)
    {}
    
    @Override
    public ItemViewHolder createViewHolder(View view)
    {
        return new EmptyStateModel.EmptyStateHolder(view);
    }
}
