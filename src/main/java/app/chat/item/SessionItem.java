/*
 * Builds one chat list row from a Session2 and keeps the partner's profile up to date while the
 * row is bound. The constructor fetches the partner's LiveData once per item. bind fills the text,
 * shows any cached profile, then adds a forever-observer stored on the holder; unbind removes that
 * observer. bind and unbind must come in pairs: observeForever is not tied to a lifecycle, so a
 * leftover observer would keep writing into a recycled holder.
 */
package app.chat.item;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.chat.data.ChatEventData;
import app.chat.im.UserInfoRepository;
import app.chat.model.UserInfo;
import app.im.model.Session2;
import app.recycler.items.ItemViewHolder;
import app.recycler.items.ListItem;
import app.recycler.items.ViewHolderFactory;
import image.loader.ImageLoader;
import sg.olaa.chat.R;

/**
 * One chat session row: the partner's avatar and name (from UserInfoRepository), the last message,
 * its time and the unread count.
 */
public class SessionItem extends ListItem<SessionItem.SessionViewHolder> {

    public final Session2 session;

    /** The partner's uid, which the chat screen is opened with. */
    public final String name;

    public final MutableLiveData<ChatEventData> userLiveData;

    public SessionItem(Session2 session) {
        this.session = session;
        this.name = session.getChatWith();
        // A session without a partner uid gets no LiveData, so the row only ever shows the
        // placeholder portrait and a null title. The last argument is forceReload in
        // SayHiSessionItem; here it is false, so the cached user is used.
        this.userLiveData = name == null ? null : UserInfoRepository.INSTANCE.getUserLiveData(name, false, false);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_chat_session;
    }

    @Override
    public ViewHolderFactory<SessionViewHolder> createViewHolderFactory() {
        return SessionViewHolder::new;
    }

    @Override
    public void bind(SessionViewHolder holder) {
        // A non-empty draft takes the place of the last message; an empty draft string falls back
        // to the last message.
        holder.content.setText(session.getDraft() != null && !session.getDraft().isEmpty()
                ? session.getDraft() : session.getLastMsgContent());
        holder.time.setText(session.getLastMsgTime() > 0
                ? DateUtils.getRelativeTimeSpanString(session.getLastMsgTime()) : "");
        int unread = session.getUnreadCount();
        holder.unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        // Counts above 99 read "99+". At zero the badge is hidden, though its text is still set to
        // "0".
        holder.unread.setText(unread > 99 ? "99+" : String.valueOf(unread));
        showUser(holder, userLiveData == null ? null : userLiveData.getValue());
        // The user may arrive after the row is shown; the observer lives until unbind.
        if (userLiveData != null) {
            holder.userObserver = data -> showUser(holder, data);
            // Each bind adds a new observer, so the previous one must already have been removed by
            // unbind.
            userLiveData.observeForever(holder.userObserver);
        }
    }

    @Override
    public void unbind(SessionViewHolder holder) {
        if (userLiveData != null && holder.userObserver != null) {
            userLiveData.removeObserver(holder.userObserver);
        }
        holder.userObserver = null;
    }

    private void showUser(SessionViewHolder holder, ChatEventData data) {
        UserInfo user = data == null ? null : data.getUserInfo();
        // Falls back to the uid when there is no profile or the profile has no name.
        holder.title.setText(user != null && user.getName() != null ? user.getName() : name);
        if (user != null && user.getAvatarUrl() != null) {
            ImageLoader.INSTANCE.with(holder.portrait).setModel(user.getAvatarUrl()).into(holder.portrait);
        } else {
            holder.portrait.setImageResource(R.drawable.bg_portrait_placeholder);
        }
    }

    public static class SessionViewHolder extends ItemViewHolder {
        public final ImageView portrait;
        public final TextView title;
        public final TextView content;
        public final TextView time;
        public final TextView unread;
        Observer<ChatEventData> userObserver;

        public SessionViewHolder(View itemView) {
            super(itemView);
            portrait = itemView.findViewById(R.id.session_portrait);
            title = itemView.findViewById(R.id.session_title);
            content = itemView.findViewById(R.id.session_content);
            time = itemView.findViewById(R.id.session_time);
            unread = itemView.findViewById(R.id.session_unread);
        }
    }
}
