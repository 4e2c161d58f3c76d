/*
 * Handles clicks on one tag view in a FlowTagLayout and is bound to that tag's index. In select
 * mode it toggles the tag. Deselecting removes the recommended tag at index from the editing
 * activity's added list and calls removeTag. Selecting calls addTag and appends the tag to the
 * added list only when addTag returns true. Outside select mode it moves the selection to the
 * clicked view and asks the activity to remove the tag at index.
 */
package ui.widget;

import android.view.View;
import android.widget.TextView;

import app.profile.birthday.FlowTagListener;
import app.profile.birthday.TagLayoutListener;

import com.zenrodor.colombo.user.view.EditTagActivity;
import com.zenrodor.framework.domain.OlaaTag;
import com.zenrodor.framework.ui.FlowTagLayout;
import com.zenrodor.view.OlaaTextView;

import java.util.List;

public class TagClickListener implements View.OnClickListener {

    public final FlowTagLayout layout;
    public final OlaaTextView tagView;
    /**
     * Both the layout's tag list and the activity's recommended-tag list are indexed with this
     * value, so the two lists must stay in the same order.
     */
    public final int index;

    public TagClickListener(FlowTagLayout layout, OlaaTextView tagView, int index) {
        this.layout = layout;
        this.tagView = tagView;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (FlowTagLayout.isSelectMode(layout)) {
            // The clicked view must be a TextView, or this cast throws.
            TextView tv = (TextView) v;

            if (FlowTagLayout.getSelectedViews(layout).contains(tv)) {
                FlowTagLayout.deselectTag(layout,tv);
                if (FlowTagLayout.getOnTagSelectListener(layout) != null) {
                    FlowTagLayout.OnTagSelectListener onTagSelectListener = FlowTagLayout.getOnTagSelectListener(layout);
                    FlowTagLayout flowTagLayout = layout;
                    String tag = FlowTagLayout.getTags(flowTagLayout).get(index);
                    //核心就是从EditTagActivity中拿到
                    EditTagActivity activity = ((FlowTagListener) onTagSelectListener).activity;
                    List<OlaaTag> addTags = activity.getAddedTags();
                    List<OlaaTag> recomendTags = activity.getRecommendedTags();
                    // The tag is removed from the added list by equality and then passed to
                    // removeTag.
                    addTags.remove(recomendTags.get(index));
                    activity.removeTag(recomendTags.get(index));
                }

            } else {
                FlowTagLayout.selectTag(layout,tv);
                if (FlowTagLayout.getOnTagSelectListener(layout) != null) {
                    FlowTagLayout.OnTagSelectListener onTagSelectListener = FlowTagLayout.getOnTagSelectListener(layout);
                    FlowTagLayout flowTagLayout = layout;
                    String tag = FlowTagLayout.getTags(flowTagLayout).get(index);
                    EditTagActivity activity = ((FlowTagListener) onTagSelectListener).activity;
                    // The result of addTag decides whether the tag is also recorded in the added
                    // list.
                    if (activity.addTag(activity.getRecommendedTags().get(index))) {
                        activity.getAddedTags().add(activity.getRecommendedTags().get(index));
                    }

                }

            }
        } else {
            // The previous view is deselected before the clicked view replaces it, so the
            // selection moves instead of accumulating.
            FlowTagLayout.deselectTag(layout,FlowTagLayout.getSelectedView(layout));
            FlowTagLayout.setSelectedView(layout,(TextView) v);
            FlowTagLayout.selectTag(layout,FlowTagLayout.getSelectedView(layout));

            if (FlowTagLayout.getOnTagClickListener(layout) != null) {
                // In this mode any tag click removes the tag at index through the
                // TagLayoutListener's activity; a listener of another type throws
                // ClassCastException.
                FlowTagLayout.OnTagClickListener onTagClickListener = FlowTagLayout.getOnTagClickListener(layout);
                String tag = FlowTagLayout.getTags(layout).get(index);

                 //核心就是从EditTagActivity中拿到
                TagLayoutListener flowTagListener = (TagLayoutListener) onTagClickListener;
                //删除当前的内容
                flowTagListener.activity.removeTagAt(index);
            }
        }
    }
}
