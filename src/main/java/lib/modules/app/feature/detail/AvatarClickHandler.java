package lib.modules.app.feature.detail;

import com.zenrodor.colombo.common.ui.AvatarListLayout;

/**
 * The click listener given to AvatarListLayout; it carries the owner that follows the selected
 * avatar.
 */
public class AvatarClickHandler implements AvatarListLayout.AvatarClickListener {
    public final PlaybackHelper.AvatarTarget owner;

    public AvatarClickHandler(PlaybackHelper.AvatarTarget owner) {
        this.owner = owner;
    }
}
