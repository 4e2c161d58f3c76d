package app.recycler.items;

import android.view.View;

/**
 * Makes the holder of a ListItem from the view inflated from its layout.
 */
public interface ViewHolderFactory<VH extends ItemViewHolder> {

    VH createViewHolder(View view);

    interface ViewHolderCreator<VH extends ItemViewHolder> extends ViewHolderFactory<VH> {
    }

    /**
     * Item click listener of the emoji panel, read back by the emoji click binder.
     */
    interface EmojiItemClickCallback {
    }
}
