/*
 * Exposes a View's background color as an animatable Integer property, so an ObjectAnimator can
 * read and write it through get and set.
 */
package image.transition;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Property;
import android.view.View;

public final class BackgroundColorProperty extends Property {

    public BackgroundColorProperty(Class type, String name) {
        super(type, name);
    }

    @Override
    public Object get(Object target) {
        Drawable background = ((View) target).getBackground();
        if (background instanceof ColorDrawable) {
            return Integer.valueOf(((ColorDrawable) background).getColor());
        } else {
            // Any background that is not a ColorDrawable, including none at all, reads as 0, which
            // as an ARGB int is fully transparent.
            return Integer.valueOf(0);
        }
    }

    @Override
    public void set(Object target, Object value) {
        ((View) target).setBackgroundColor(((Integer) value).intValue());
    }
}
