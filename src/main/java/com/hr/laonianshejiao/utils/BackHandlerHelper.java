/*
 * Routes a back press through the fragments of an activity or a fragment and reports whether the
 * press was consumed. Both public entry points delegate to one loop over a FragmentManager. A
 * return of false means the caller should handle back itself.
 */
package com.hr.laonianshejiao.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.hr.laonianshejiao.listener.FragmentBackHandler;

import java.util.List;

/**
 * Offers a back press to the visible fragments that implement FragmentBackHandler, the most
 * recently added first, then to the fragment back stack.
 */
public class BackHandlerHelper {

    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    public static boolean handleBackChildPress(Fragment fragment) {
        return handleBackPress(fragment.getChildFragmentManager());
    }

    private static boolean handleBackPress(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            // A fragment takes part only if it is visible and its user-visible hint is set.
            // Otherwise it is skipped, even when it implements the interface.
            if (fragment instanceof FragmentBackHandler && fragment.isVisible() && fragment.getUserVisibleHint()
                    && ((FragmentBackHandler) fragment).onBackPressed()) {
                return true;
            }
        }
        // When no handler takes the press, a non-empty back stack is popped. Popping counts as
        // having handled the press.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }
}
