package app.ui2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Inflater factory that BaseActivity installs before AppCompat can: it hands each view on to the
 * activity's AppCompat delegate, so AppCompat widgets are still created.
 */
public class ActivityInflaterFactory implements LayoutInflater.Factory2 {

    public final AppCompatActivity activity;

    public ActivityInflaterFactory(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return activity.getDelegate().createView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }
}
