/*
 * Pager adapter that keeps menu visibility and the user-visible hint switched on for the current
 * page's fragment only, and saves and restores page fragments through the FragmentManager.
 * saveState writes saved fragment states under "states" and each added fragment under a key built
 * from "f" and its index; restoreState reads both back into the two lists. Subclasses supply
 * getCount and the page creation.
 */
package app.ui2;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import app.util.LogHelper;

public abstract class FragmentPagerStateAdapter extends PagerAdapter {
    public final FragmentManager fragmentManager;
    public FragmentTransaction currentTransaction = null;

    public ArrayList<Fragment.SavedState> savedStates = new ArrayList<Fragment.SavedState>();
    public ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * The fragment last passed to setPrimaryItem; the pager compares against it to avoid repeating
     * the visibility switch.
     */
    public Fragment mCurrentPrimaryItem = null;

    public FragmentPagerStateAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Only a change of page does anything: the old fragment loses menu and hint, the new one
        // gains them, and for a BaseLazyFragment the hint of true can start its lazy load.
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        // Stays null, so the pager saves nothing, when there are no saved states and no added
        // fragments.
        Bundle state = null;
        if (savedStates.size() > 0) {
            state = new Bundle();
            Fragment.SavedState[] fss = new Fragment.SavedState[savedStates.size()];
            savedStates.toArray(fss);
            state.putParcelableArray("states", fss);
        }
        for (int i = 0; i < fragments.size(); i++) {
            Fragment f = fragments.get(i);
            if (f != null && f.isAdded()) {
                if (state == null) {
                    state = new Bundle();
                }
                String key = LogHelper.concat("f", i);
                fragmentManager.putFragment(state, key, f);
            }
        }
        return state;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // A null state leaves both lists untouched.
        if (state != null) {
            Bundle bundle = (Bundle) state;
            bundle.setClassLoader(loader);
            Parcelable[] fss = bundle.getParcelableArray("states");
            savedStates.clear();
            fragments.clear();
            if (fss != null) {
                for (int i = 0; i < fss.length; i++) {
                    savedStates.add((Fragment.SavedState) fss[i]);
                }
            }
            Iterator<String> keys = bundle.keySet().iterator();
            while (keys.hasNext()) {
                String key = keys.next();
                // Every key starting with "f" must be followed by a number. For key "f3", index 3
                // pads the list to four slots, null, null, null, then the fragment; restored
                // fragments start with menu visibility off until setPrimaryItem picks one.
                if (key.startsWith("f")) {
                    int index = Integer.parseInt(key.substring(1));
                    Fragment f = fragmentManager.getFragment(bundle, key);
                    if (f != null) {
                        while (fragments.size() <= index) {
                            fragments.add(null);
                        }
                        f.setMenuVisibility(false);
                        fragments.set(index, f);
                    }
                }
            }
        }
    }
}
