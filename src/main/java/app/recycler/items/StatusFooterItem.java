/*
 * Sets a footer's text from its state: loading, tap to load or tap to retry, starting at tap to
 * load.
 */
package app.recycler.items;

import app.log.StringIds;

public abstract class StatusFooterItem<VH extends ItemViewHolder> extends ListItem<VH> {

    // 0: loading, 1: tap to load, 2: tap to retry
    public int state = 1;

    @Override
    public void bind(VH holder) {
        // This item must be a ListAdapter.FooterAdapter and the holder a FooterHolder, or the
        // casts throw ClassCastException; any state other than 0, 1 or 2 leaves the text
        // unchanged.
        switch (state) {
            case 0:
                ListAdapter.FooterAdapter threeDots = (ListAdapter.FooterAdapter) (this);
                ListAdapter.FooterAdapter.FooterHolder.getTextView((ListAdapter.FooterAdapter.FooterHolder) holder).setText(StringIds.loading);
                break;
            case 1:
                ListAdapter.FooterAdapter threeDots2 = (ListAdapter.FooterAdapter) (this);
                ListAdapter.FooterAdapter.FooterHolder.getTextView((ListAdapter.FooterAdapter.FooterHolder) holder).setText(StringIds.click_loading);
                break;
            case 2:
                ListAdapter.FooterAdapter threeDots3 = (ListAdapter.FooterAdapter) (this);
                ListAdapter.FooterAdapter.FooterHolder.getTextView((ListAdapter.FooterAdapter.FooterHolder) holder).setText(StringIds.click_retry);

                break;
        }
    }

}
