/*
 * Forwards a list from a live value to the tag editing activity in target. Kind 0 shows it as
 * recommended tags, kind 1 shows it as search results with null as the first argument, and any
 * other kind throws.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.zenrodor.colombo.user.view.EditTagActivity;

import java.util.List;

public final class EditTagListObserver<T> implements Observer<T> {
    public final Object target;
    public final int kind;

    public EditTagListObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T t) {
        int i = this.kind;
        if (i == 0) {
            ((EditTagActivity) this.target).showRecommendedTags((List) t);
        } else if (i == 1) {
            ((EditTagActivity) this.target).showSearchResultsFor(null, (List) t);
        } else {
            throw null;
        }
    }
}
