/*
 * Shows up to six avatar images in a row under a sliding highlight and a segmented progress bar,
 * stepping through them in a loop. setAvatars loads each URL into its ImageView, hides unused
 * slots and wires clicks to selectAvatar. selectAvatar moves the highlight, starts the matching
 * progress segment for 3000 ms and schedules itself for the next index after 3200 ms, keyed by
 * this view's hashCode. The playing flag is read only by setAvatars: stop clears it and resets the
 * bar, and resume reselects currentIndex. initViews runs in every constructor, since the other
 * methods use the views it looks up.
 */
package com.zenrodor.colombo.common.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import base.utils.UiUtils;

import image.loader.ImageLoader;
import image.request.ImageRequestBuilder;
import image.request.ImageRequest;
import lib.kit.task.scheduler.AppLogger;
import lib.modules.app.feature.detail.AvatarClickHandler;
import lib.modules.app.feature.detail.PlaybackHelper;

import java.util.List;

import sg.olaa.chat.R;

/**
 * 自动轮播avatarlist的组件
 */
public class AvatarListLayout extends LinearLayout {

    public interface AvatarClickListener {
    }

    public SegmentedProgressBar progressBar;
    public List<String> avatars;
    public View selectBackground;
    public boolean playing;
    public int currentIndex;
    public AvatarClickListener avatarClickListener;
    /**
     * Six slots fixed by the inflated layout; list entries past the sixth get no view, and
     * selectAvatar wraps its index at min(size, 6).
     */
    public ImageView[] avatarViews = new ImageView[6];
    /**
     * Pixel threshold for the highlight: moves shorter than this are skipped, and the target
     * position is shifted left by it.
     */
    public final int minDistance = UiUtils.dpToPx(5.0f);

    public AvatarListLayout(Context context) {
        super(context);
        initViews(context);
    }

    public AvatarListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AvatarListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public AvatarListLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public final void initViews(Context context) {
        // Inflating into this view lets the lookups below find its children; ids avatar1 to
        // avatar6 fill slots 0 to 5 in order.
        LinearLayout.inflate(context, R.layout.view_avatarlist, this);
        avatarViews[0] = findViewById(R.id.avatar1);
        avatarViews[1] = findViewById(R.id.avatar2);
        avatarViews[2] = findViewById(R.id.avatar3);
        avatarViews[3] = findViewById(R.id.avatar4);
        avatarViews[4] = findViewById(R.id.avatar5);
        avatarViews[5] = findViewById(R.id.avatar6);
        progressBar = findViewById(R.id.segmentProgressBar);
        selectBackground = findViewById(R.id.avatarSelectBg);
    }

    public void stop() {
        playing = false;
        if (progressBar != null) {
            progressBar.reset();
        }
        AppLogger.cancel(hashCode());
    }

    public void resume() {
        selectAvatar(currentIndex);
        playing = true;
    }

    public AvatarClickListener getAvatarClickListener() {
        return avatarClickListener;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AppLogger.cancel(this.hashCode());
    }

    public void setAvatarClickListener(AvatarClickListener avatarClickListener) {
        this.avatarClickListener = avatarClickListener;
    }

    public void setAvatars(List<String> avatars) {
        if (avatars == null) {
            return;
        }
        this.avatars = avatars;
        // One segment per list entry, so segment i matches avatar i.
        progressBar.setSegmentCount(avatars.size());

        for (int i = 0; i < avatarViews.length; i++) {
            if (i < avatars.size()) {
                avatarViews[i].setVisibility(VISIBLE);
                // Copied to an effectively final local so each click lambda captures its own slot
                // index.
                int index = i;
                avatarViews[i].setOnClickListener(v -> {
                    if (avatarClickListener != null) {
                        PlaybackHelper.getTarget(((AvatarClickHandler) avatarClickListener).owner).onAvatarSelected(index);
                    }
                    selectAvatar(index);
                });
                // Each visible slot gets a new request that loads the URL at the same index.
                ImageRequest requestBuilder = ImageLoader.with(getContext());
                ImageRequestBuilder imageRequest = (ImageRequestBuilder) requestBuilder;
                imageRequest.load(avatars.get(i));
                imageRequest.into(avatarViews[i]);
            } else {
                avatarViews[i].setVisibility(GONE);
            }
        }
        // Only a playing carousel restarts from the first avatar when the list changes.
        if (playing) {
            selectAvatar(0);
        }

    }

    public final void selectAvatar(int index) {
        // With no list or an empty one nothing is selected and no next step is posted.
        if (avatars == null || avatars.isEmpty()) {
            return;
        }

        // Wraps the index, e.g. 3 avatars and index 3 give 3 % 3 = 0; 8 avatars and index 6 give 6
        // % 6 = 0.
        index = index % Math.min(avatars.size(), avatarViews.length);

        // A single avatar fills its one segment and returns before any step is posted.
        if (avatars.size() == 1) {
            progressBar.setCompletedSegments(1);
            return;
        }


        if (avatarClickListener != null) {
            PlaybackHelper.getTarget(((AvatarClickHandler) avatarClickListener).owner).onAvatarSelected(index);
        }

        currentIndex = index;
        float from = selectBackground.getX();
        float to = avatarViews[index].getX();
        // Example with minDistance 10: from 100 and to 240 animates translationX from 100 to 230;
        // from 235 is within 10 of 240, so no animation runs.
        if (!(Math.abs(from - to) <= minDistance)) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(selectBackground, "translationX", from, to - minDistance);
            animator.setDuration(300);
            animator.start();
        }


        Log.e("mmframework", "play " + index);
        progressBar.startSegment(index, 3000L);
        // Same key as the call below and as stop and onDetachedFromWindow.
        AppLogger.cancel(hashCode());
        // move on to the next avatar shortly after the current segment finishes
        AppLogger.postDelayed(hashCode(), () -> selectAvatar(currentIndex + 1), 3200);
    }
}
