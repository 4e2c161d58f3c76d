/*
 * Runnable that loads a fragment's data by calling prepareData then finishLoad, but only if the
 * fragment reports it is ready to load.
 */
package app.ui2;

public class DeferredLoader implements Runnable {
    public final BaseFragment fragment;

    public DeferredLoader(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isReadyToLoad()) {
            fragment.prepareData();
            fragment.finishLoad();
        }
    }
}
