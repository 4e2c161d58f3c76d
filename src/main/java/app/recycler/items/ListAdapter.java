package app.recycler.items;

import android.view.View;
import android.widget.TextView;

import sg.olaa.chat.R;

/**
 * ItemsAdapter with a load-more footer row: it shows "loading", "tap to load" or "tap to retry"
 * (StatusFooterItem) while more data may come.
 */
public class ListAdapter extends ItemsAdapter {

    public static final int STATE_LOADING = 0;
    public static final int STATE_IDLE = 1;
    public static final int STATE_FAILED = 2;

    public interface ViewHolderFactory<VH extends ItemViewHolder> extends app.recycler.items.ViewHolderFactory<VH> {
    }

    /** Footer item; its holder shows the state text. */
    public static class FooterAdapter extends StatusFooterItem<FooterAdapter.FooterHolder> {

        public class FooterHolder extends ItemViewHolder {
            public final TextView textView;

            public FooterHolder(View itemView) {
                super(itemView);
                textView = (TextView) itemView;
            }

            public static TextView getTextView(FooterHolder holder) {
                return holder.textView;
            }
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_list_footer;
        }

        @Override
        @SuppressWarnings("unchecked")
        public app.recycler.items.ViewHolderFactory<FooterHolder> createViewHolderFactory() {
            return (app.recycler.items.ViewHolderFactory<FooterHolder>) (Object) new ViewHolderFactory2(this);
        }
    }

    /** The load-more footer of a ListAdapter; its Default holders are what list binders click. */
    public static class ViewHolders extends FooterAdapter {

        public class Default extends FooterHolder {
            public Default(View itemView) {
                super(itemView);
            }
        }

        @Override
        public app.recycler.items.ViewHolderFactory<FooterHolder> createViewHolderFactory() {
            return Default::new;
        }
    }

    public final ViewHolders footerModel = new ViewHolders();
    public boolean noMoreData;
    public boolean loadMoreEnabled = true;
    public boolean footerVisible;

    public ViewHolders getFooterModel() {
        return footerModel;
    }

    public void setLoadState(int state) {
        footerModel.state = state;
        notifyModelChanged(footerModel);
    }

    public void setLoadEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        setFooterVisible(footerVisible);
    }

    public void setFooterVisible(boolean visible) {
        footerVisible = visible;
        footers.remove(footerModel);
        if (visible && loadMoreEnabled) {
            footers.add(footerModel);
        }
        rebuild();
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        setFooterVisible(!noMoreData);
    }

    /** A page came in: the footer goes back to "tap to load". */
    public void onLoadFinished() {
        setLoadState(STATE_IDLE);
    }
}
