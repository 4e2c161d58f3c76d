/*
 * A chat-list row showing flash-chat matching state on a three-avatar entrance. Callers set the
 * public fields and playAnimation, then bind copies them into the holder's views, and unbind stops
 * the wave. The holder looks up its views once, when it is created, and reuses them on every bind.
 */
package app.chat.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrodor.colombo.chat.view.WaveView;

import java.util.List;

import app.recycler.items.ItemViewHolder;
import app.recycler.items.ListItem;
import app.recycler.items.ViewHolderFactory;
import app.vallaria.VallaRiaStateReviser;
import sg.olaa.chat.R;

/**
 * Flash-chat matching entrance of the chat list: the avatars being matched, the queue count and,
 * while matching is open, its countdown. The wave runs only while the list is shown.
 */
public class FlashEntranceItem extends ListItem<FlashEntranceItem.FlashEntranceHolder> {

    public List<VallaRiaStateReviser.VallaRiaElement> matchAvatars;
    /**
     * Stays -1 until a count is set; bind shows the count only above 0, so both the default and 0
     * hide it.
     */
    public int count = -1;
    public boolean active;
    /**
     * Seconds left, shown as mm:ss; for example, 125 becomes 02:05.
     */
    public long countdownSeconds;
    public boolean playAnimation;

    public void setPlayAnimation(boolean playAnimation) {
        this.playAnimation = playAnimation;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_session_flash_entrance;
    }

    @Override
    public ViewHolderFactory<FlashEntranceHolder> createViewHolderFactory() {
        return FlashEntranceHolder::new;
    }

    @Override
    public void bind(FlashEntranceHolder holder) {
        // Each of the three slots shows the element at the same index. Slots past the list's size
        // are hidden, and all three are hidden when the list is null, so a list of 2 shows the
        // first two avatars.
        for (int i = 0; i < holder.avatars.length; i++) {
            ImageView avatar = holder.avatars[i];
            if (matchAvatars != null && i < matchAvatars.size()) {
                avatar.setVisibility(View.VISIBLE);
                matchAvatars.get(i).loadIcon(avatar);
            } else {
                avatar.setVisibility(View.GONE);
            }
        }
        holder.count.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // The text is set even while the view is hidden, so a count of -1 still produces a
        // formatted string.
        holder.count.setText(holder.itemView.getContext().getString(R.string.flash_match_count, String.valueOf(count)));
        // The countdown shows only while matching is active and time remains. Minutes are not
        // capped at 59, so 3700 seconds reads 61:40.
        if (active && countdownSeconds > 0) {
            holder.countdown.setVisibility(View.VISIBLE);
            holder.countdown.setText(holder.itemView.getContext().getString(R.string.flash_open_time,
                    String.format("%02d:%02d", countdownSeconds / 60, countdownSeconds % 60)));
        } else {
            holder.countdown.setVisibility(View.GONE);
        }
        // The wave is started or stopped on every bind, so a recycled holder follows this item's
        // flag rather than the previous item's.
        if (playAnimation) {
            holder.wave.start();
        } else {
            holder.wave.stop();
        }
    }

    @Override
    public void unbind(FlashEntranceHolder holder) {
        // Stops the wave when the row is unbound, so it does not keep animating for a row that is
        // no longer shown.
        holder.wave.stop();
    }

    public static class FlashEntranceHolder extends ItemViewHolder {
        public final View entranceContainer;
        public final ImageView[] avatars;
        public final TextView count;
        public final TextView countdown;
        public final WaveView wave;

        public FlashEntranceHolder(View itemView) {
            super(itemView);
            entranceContainer = itemView.findViewById(R.id.flash_entrance_container);
            avatars = new ImageView[] {
                    itemView.findViewById(R.id.flash_entrance_avatar1),
                    itemView.findViewById(R.id.flash_entrance_avatar2),
                    itemView.findViewById(R.id.flash_entrance_avatar3)
            };
            count = itemView.findViewById(R.id.flash_entrance_count);
            countdown = itemView.findViewById(R.id.flash_entrance_countdown);
            wave = itemView.findViewById(R.id.flash_entrance_wave);
        }
    }
}
