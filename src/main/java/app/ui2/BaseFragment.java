package app.ui2;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

import app.framework.core.view.toolbar.ToolbarHolder;

/**
 * Fragment base: keeps its content view, holds results that arrive before the activity is
 * created, and runs the load steps (prepareData, loadData, finishLoad) once.
 */
public abstract class BaseFragment extends Fragment {

    public boolean activityCreated;
    public boolean hasPendingResult;
    public int pendingRequestCode;
    public int pendingResultCode;
    public Intent pendingResultData;
    public WeakReference<View> contentViewRef;
    public ToolbarHolder toolbarHolder;
    public Toolbar toolbar;
    public boolean toolbarInitialized;
    public boolean viewsInitialized;
    public boolean loaded;
    /** Set with the three values below when initialisation waits for onActivityCreated. */
    public boolean deferredInitPending;
    public View deferredView;
    public LayoutInflater deferredInflater;
    public Bundle deferredState;

    /** Layout inflated as the content view; subclasses give it as getLayoutId or getLayout. */
    public int getLayoutId() {
        return 0;
    }

    public int getLayout() {
        return getLayoutId();
    }

    public void initViews(View contentView) {
    }

    /** Receives the answer to a permission request made by this fragment. */
    public interface PermissionResultListener {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    /** Receives the results of activities this fragment started. */
    public interface ActivityResultListener {
        void onActivityResultReceived(int requestCode, int resultCode, Intent data);
    }

    public PermissionResultListener permissionCallback;
    public ActivityResultListener activityResultListener;

    /** The latest listener replaces the one before. */
    public void addPermissionResultListener(PermissionResultListener listener) {
        permissionCallback = listener;
    }

    public void addActivityResultListener(ActivityResultListener listener) {
        activityResultListener = listener;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionCallback != null) {
            permissionCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (activityResultListener != null) {
            activityResultListener.onActivityResultReceived(requestCode, resultCode, data);
        }
        if (activityCreated) {
            dispatchFragmentResult(requestCode, resultCode, data);
        } else {
            hasPendingResult = true;
            pendingRequestCode = requestCode;
            pendingResultCode = resultCode;
            pendingResultData = data;
        }
    }

    /** Inflates the layout as the content view and initialises its views. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        contentViewRef = new WeakReference<>(view);
        initViews(view);
        viewsInitialized = true;
        return view;
    }

    /** Runs the load steps once the activity is created (its arguments are set by then). */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        if (hasPendingResult) {
            hasPendingResult = false;
            Intent data = pendingResultData;
            pendingResultData = null;
            dispatchFragmentResult(pendingRequestCode, pendingResultCode, data);
        }
        if (isReadyToLoad()) {
            prepareData();
            loadData();
            finishLoad();
        }
    }

    /** Fragment's own onActivityCreated, for subclasses that replace the load steps above it. */
    public final void fragmentOnActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void onDeferredInit(View view, LayoutInflater inflater, Bundle savedInstanceState) {
    }

    public void dispatchFragmentResult(int requestCode, int resultCode, Intent data) {
    }

    /** True to run prepareData on a background thread. */
    public boolean isAsyncLoad() {
        return false;
    }

    public boolean isReadyToLoad() {
        return activityCreated && viewsInitialized && !loaded;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void prepareData() {
    }

    public void loadData() {
    }

    public void finishLoad() {
        loaded = true;
    }

    public View findViewById(int id) {
        View view = contentViewRef == null ? null : contentViewRef.get();
        return view == null ? null : view.findViewById(id);
    }

    public View findView(int id) {
        return findViewById(id);
    }

    /** The fragment's view; during onCreateView, where initViews runs, the content view. */
    @Override
    public View getView() {
        View view = super.getView();
        return view != null ? view : getLayoutView();
    }

    /** The content view, or null once it is gone. */
    public View getLayoutView() {
        return contentViewRef == null ? null : contentViewRef.get();
    }

    /** Called once the views are set up, to start observing the view model. */
    public void observeViewModel() {
    }

    public Toolbar findToolbar() {
        return toolbarHolder == null ? null : toolbarHolder.toolbar;
    }

    public boolean isViewAlive() {
        return getView() != null && !isDetached() && !isRemoving();
    }

    public boolean isLazyEnabled() {
        return true;
    }

    /** True when the fragment handled the back press itself. */
    public boolean consumeBackPressed() {
        return false;
    }

    public void onTabDoubleClick() {
    }

    /** Shows the dialog through the hosting BaseActivity, which keeps one dialog at a time. */
    public void showDialog(Dialog dialog) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showDialog(dialog);
        } else if (getActivity() != null) {
            dialog.show();
        }
    }
}
