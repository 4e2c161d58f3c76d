/*
 * Base screen class that switches to the configured language context, styles the status bar and
 * wires the toolbar each time content is set, and tracks one dialog and one progress dialog. Every
 * setContentView overload runs refreshStatusBar before installing the layout and initToolbarState
 * after it, so setupToolbar can find the appbar and toolbar views in the new content;
 * toolbarHolder and toolbar stay null until then. Subclasses change behaviour by overriding
 * isLightTheme, isStatusBarEnabled, hasNavigationIcon and getLazyFragment. Registered
 * ActivityListeners receive save, restore and activity-result callbacks in insertion order, and
 * onDestroy cancels background work tagged with getActivityId.
 */
package app.ui2;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galravan.mdlog.MDLog;
import com.zenrodor.framework.ui.toolbar.CompatAppbarLayout;
import com.zenrodor.view.OlaaTextView;

import java.util.ArrayList;

import common.util.DisplayUtils;
import app.context.AppContextHolder;
import common.thread.BackgroundExecutor;
import framework.task.BackgroundTaskHelper;
import app.log.ColorIds;
import app.log.ResourceIds;
import language.LanguageUtilsKt;
import app.framework.core.view.toolbar.ToolbarHolder;
import app.ui.text.DeviceCheck;

/**
 * base activity
 */
public class BaseActivity extends AppCompatActivity implements Toolbar.OnMenuItemClickListener {

    /**
     * The one dialog opened through showDialog; dismissDialog closes it and clears this field, so
     * a new dialog always replaces the old one.
     */
    public Dialog dialog;
    /**
     * Set by showProgress; cancelProgress cancels it but leaves the reference in place.
     */
    public ProgressDialog progressDialog;

    /**
     * Same object as toolbarHolder.toolbar, both assigned in setupToolbar; null when the layout
     * has no view with ResourceIds.toolbar_id.
     */
    public Toolbar toolbar;
    public ToolbarHolder toolbarHolder;

    /**
     * Points at the most recent view made by addCenterTitle; null until that is first called.
     */
    public OlaaTextView titleView = null;

    /**
     * Each dispatch loop skips null entries, and nothing in this class removes a listener once
     * added.
     */
    public ArrayList<ActivityListener> activityListeners = new ArrayList<ActivityListener>();

    @Override
    public void attachBaseContext(Context newBase) {
        // The context from createConfigContext replaces the base before the superclass attaches
        // it, so resources read by this activity, such as the toolbar colours, come from that
        // configured context.
        newBase = LanguageUtilsKt.createConfigContext(newBase);
        super.attachBaseContext(newBase);
    }

    /**
     * Defaults to a light theme; the value picks the toolbar colour and, through updateStatusBar,
     * whether the status bar gets dark or light icons.
     */
    public boolean isLightTheme() {
        return true;
    }

    public final OlaaTextView getTitleView() {
        return titleView;
    }

    public int getToolbarColor() {
        if (isLightTheme()) {
            return getResources().getColor(ColorIds.toolbar_background_color_light);
        } else {
            return getResources().getColor(ColorIds.toolbar_background_color_dark);
        }
    }

    /**
     * Identity hash used as this activity's tag; onDestroy passes the same value to
     * BackgroundTaskHelper.cancel and BackgroundExecutor.cancel.
     */
    public int getActivityId() {
        return this.hashCode();
    }

    /**
     * Abstract with empty defaults, so a listener overrides only the callbacks it needs; each is
     * called after the activity's own superclass handling has run.
     */
    public abstract static class ActivityListener {
        public void onSaveInstanceState(Bundle outState) {

        }
        public void onRestoreInstanceState(Bundle savedInstanceState) {

        }
        public void onActivityResult(int requestCode, int resultCode, Intent data) {

        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Status bar styling comes before the layout is installed and toolbar setup after it,
        // because setupToolbar looks up views inside the new content.
        refreshStatusBar();
        getDelegate().setContentView(layoutResID);
        initToolbarState();
    }

    @Override
    public void setContentView(View view) {
        refreshStatusBar();
        getDelegate().setContentView(view);
        initToolbarState();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        refreshStatusBar();
        getDelegate().setContentView(view, params);
        initToolbarState();
    }

    public Toolbar getToolbarView() {
        return toolbar;
    }

    public void initToolbarState() {
        setupToolbar();
    }

    public void refreshStatusBar() {
        updateStatusBar();
    }

    /**
     * When isStatusBarEnabled returns false it only logs and leaves the window untouched;
     * otherwise the toolbar colour and theme lightness are passed to requestPermission.
     */
    public void updateStatusBar() {
        int sdkInt = Build.VERSION.SDK_INT;

        if (!isStatusBarEnabled()) {
            MDLog.d("mmframework", "-----不设置状态栏", null);
            return;
        }

        requestPermission(getToolbarColor(), isLightTheme());
    }

    /**
     * The flag is inverted for DisplayUtils: a light status bar calls setDarkStatusBar(false), a
     * dark one setDarkStatusBar(true).
     */
    public void setLightStatusBar(boolean lightStatusBar) {
        if (lightStatusBar) {
            DisplayUtils.setDarkStatusBar(this, false);
        } else {
            DisplayUtils.setDarkStatusBar(this, true);
        }
    }

    public void setBlackCenterTitle(String title) {
        setCenterTitle(title, getResources().getColor(ColorIds.black));
    }

    /**
     * Builds a fresh ToolbarHolder on each call, so a later setContentView replaces the old
     * references. The toolbar view is cast without a type check, so the view with
     * ResourceIds.toolbar_id must be a Toolbar. Menu clicks reach onMenuItemClick here, and
     * navigation clicks reach ToolbarNavClickListener, which calls hideKeyboardAndBack.
     */
    public void setupToolbar() {
        ToolbarHolder holder = new ToolbarHolder();
        ToolbarNavClickListener navClickListener = new ToolbarNavClickListener(this);

        View appbarLayout = findViewById(ResourceIds.appbar_id);
        View toolbarView = findViewById(ResourceIds.toolbar_id);
        if (toolbarView != null) {
            final Toolbar webToolbar = (Toolbar) toolbarView;
            webToolbar.setOnMenuItemClickListener(this);
            webToolbar.setNavigationOnClickListener(navClickListener);
            holder.toolbar = webToolbar;

            View oldAppbar = appbarLayout;
            // The shadow is turned on only when a toolbar exists and the appbar is a
            // CompatAppbarLayout.
            if (oldAppbar != null && oldAppbar instanceof CompatAppbarLayout) {
                ((CompatAppbarLayout)oldAppbar).setShowShadow(true);
            }

        }

        // The appbar is stored even when the layout has no toolbar.
        if (appbarLayout != null) {
            holder.appbar = appbarLayout;
        }

        toolbarHolder = holder;
        toolbar = toolbarHolder.toolbar;

        // When hasNavigationIcon is overridden to return false, the icon is removed, so the
        // navigation listener set above has nothing to be clicked.
        if (!hasNavigationIcon() && toolbar != null) {
            toolbarHolder.toolbar.setNavigationIcon(null);
        }
    }

    public boolean hasNavigationIcon() {
        return true;
    }

    /**
     * Hides the soft keyboard from the focused view, then runs the normal back handling; with no
     * focused view only the back step happens.
     */
    public void hideKeyboardAndBack() {
        // 自行隐藏Keyboard
        InputMethodManager imm = (InputMethodManager)
                AppContextHolder.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusView = getCurrentFocus();
        if (focusView != null) {
            imm.hideSoftInputFromWindow(focusView.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The inflater factory is set before super.onCreate so it is in place ahead of the one the
        // AppCompat delegate would install, since a LayoutInflater accepts only one factory; it is
        // installed only when DeviceCheck.check() passes.
        if (DeviceCheck.check()) {
            LayoutInflater inflater  = LayoutInflater.from(this);
            inflater.setFactory2(new ActivityInflaterFactory(this));

            int sdkInt = Build.VERSION.SDK_INT;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // After the superclass teardown, both dialogs are closed and background work tagged with
        // this activity's id is cancelled.
        cancelProgress();
        dismissDialog();

        BackgroundTaskHelper.cancel(getActivityId());
        BackgroundExecutor.cancel(getActivityId());
    }

    /**
     * Null by default; a subclass that returns its fragment gets markPaused called on it from
     * onPause and onVisible from onResume.
     */
    public BaseLazyFragment getLazyFragment() {
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        BaseLazyFragment fragment = getLazyFragment();
        if (fragment != null) {
            fragment.markPaused();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseLazyFragment fragment = getLazyFragment();
        if (fragment != null) {
            fragment.onVisible();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Listeners see the bundle after the superclass has written into it, so they can add their
        // own keys alongside.
        for(ActivityListener listener : activityListeners) {
            if(listener == null) {
                continue;
            }
            listener.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        for(ActivityListener listener : activityListeners) {
            if(listener == null) {
                continue;
            }
            listener.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public boolean onMenuItemClick(android.view.MenuItem menuItem) {

        // Returning false leaves the click unconsumed; subclasses override this to handle toolbar
        // menu items.
        return false;
    }

    /**
     * Returns null when no toolbar has been set up yet. Every item is added with group 0 and id 0,
     * so items are told apart by their own listener rather than getItemId. An icon is set only for
     * a positive resource id, and the item is always shown as an action.
     */
    public MenuItem addMenuItem(String title, int iconResId,
                                                     MenuItem.OnMenuItemClickListener listener) {
        MenuItem menuItem = null;
        if (toolbarHolder != null && toolbarHolder.toolbar != null) {
            menuItem = toolbarHolder.toolbar.getMenu().add(0, 0,
                    Menu.NONE, title);
            if (listener != null) {
                menuItem.setOnMenuItemClickListener(listener);
            }
            if (iconResId > 0) {
                menuItem.setIcon(iconResId);
            }
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return menuItem;
    }

    /**
     * 设置标题
     * @param title
     * @param color
     */
    public void setCenterTitle(String title, int color) {
        // Uses a text size of 18 for the centred title.
        addCenterTitle(title, color, 18);
    }

    /**
     * @param title 标题
     * @param color 颜色
     * @param textSize 字体大小
     */
    public void addCenterTitle(String title, int color, int textSize) {
        // Each call adds a new centred view to the toolbar and moves titleView to it;
        // getToolbarView must return a toolbar, so call this after setContentView has found one.
        titleView = new OlaaTextView(this, null);
        titleView.setTextSize(textSize);
        titleView.setTextColor(color);
        titleView.setText(title);

        Toolbar.LayoutParams lp = new Toolbar.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        getToolbarView().addView(titleView, lp);
    }

    @Override
    public void setTitle(int titleId) {
        // Prefers a TextView with ResourceIds.toolbar_title inside the toolbar and falls back to
        // the Toolbar's own title; the activity title is set by the superclass in every case.
        if (toolbarHolder != null && toolbarHolder.toolbar != null) {
            View titleView = toolbarHolder.toolbar.findViewById(ResourceIds.toolbar_title);
            if (titleView != null && titleView instanceof TextView) {
                ((TextView) titleView).setText(titleView.getContext().getText(titleId));
            } else {
                toolbarHolder.toolbar.setTitle(titleId);
            }
        }
        super.setTitle(titleId);
    }

    @Override
    public void setTitle(CharSequence title) {
        if (toolbarHolder != null && toolbarHolder.toolbar != null) {
            View titleView = toolbarHolder.toolbar.findViewById(ResourceIds.toolbar_title);
            if (titleView != null && titleView instanceof TextView) {
                ((TextView) titleView).setText(title);
            } else {
                toolbarHolder.toolbar.setTitle(title);
            }
        }
        super.setTitle(title);
    }

    public void showProgress(String title, String message) {
        // 先取消原有进度框
        cancelProgress();
        // 再显示另一个进度框
        progressDialog = ProgressDialog.show(this, title, message);
        progressDialog.show();
    }

    public void cancelProgress() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * The given dialog must be non-null; the previous one is dismissed before this one is shown
     * and stored.
     */
    public void showDialog(Dialog dialog) {
        // 先隐藏旧的Dialog
        dismissDialog();
        this.dialog = dialog;
        this.dialog.show();
    }

    public void addActivityListener(ActivityListener listener) {
        activityListeners.add(listener);
    }

    /**
     * Defaults to true; returning false makes updateStatusBar skip all status bar styling.
     */
    public boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        for(ActivityListener listener : activityListeners) {
            if(listener == null) {
                continue;
            }
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Colours the status bar and picks icon contrast. For a light theme below API 23 where
     * DisplayUtils reports no dark status bar support, the colour is applied with 40 as the third
     * argument and icon flags are untouched; otherwise the colour goes with 0 and
     * setFullscreenFlag(false) asks for dark icons. A dark theme calls setFullscreenFlag(true) for
     * light icons.
     */
    public void requestPermission(int color, boolean light) {
        int sysVerion = Build.VERSION.SDK_INT;
        if (light) {
            if (sysVerion < 23 && !DisplayUtils.supportsDarkStatusBar()) {
                DisplayUtils.setStatusBarColor(this, color, 40);
            } else {
                DisplayUtils.setStatusBarColor(this, color, 0);
                setFullscreenFlag(false);
            }
        } else {
            DisplayUtils.setStatusBarColor(this, color, 0);
            setFullscreenFlag(true);
        }
    }

    /**
     * On API 23 and later, true clears SYSTEM_UI_FLAG_LIGHT_STATUS_BAR and false sets it, keeping
     * every other visibility bit. Trace for a light theme: requestPermission(color, true) calls
     * this with false, the flag is set, then setLightStatusBar(false) calls
     * setDarkStatusBar(true).
     */
    public void setFullscreenFlag(boolean fullscreenShow) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            if (null != decor) {
                int uiOptions = decor.getSystemUiVisibility();
                if (fullscreenShow) {
                    uiOptions &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    uiOptions |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decor.setSystemUiVisibility(uiOptions);
            }
        }

        setLightStatusBar(fullscreenShow);
    }

    // The screens built on this class read their layout's views through this lookup.
    public View findCachedViewById(int id) {
        return findViewById(id);
    }
}
