package com.hr.laonianshejiao.ui.activity.jiangshi;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.hr.laonianshejiao.BackendSession;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The IM group of a lesson: deleting an ended lesson in the course manager dismisses its group.
 */
@RunWith(RobolectricTestRunner.class)
public class ImGroupTest {
    /**
     * A rule opened with this phone; the tests below act as that user.
     */
    @Rule
    public final BackendSession backend = new BackendSession("13800000001");

    /** The view of the given id in the row (of a list) whose title view shows the title, or null. */
    static View inRow(View root, int titleId, String title, int id) {
        // Only a visible view with the id counts. Walking up from it, the first ancestor that
        // holds a title view decides the row, so a row with another title gives null instead of
        // searching further up.
        if (root.getId() == id && root.getVisibility() == View.VISIBLE) {
            // Stops where the parent is no longer a View, above the window's decor view.
            for (View row = root; row.getParent() instanceof View; row = (View) row.getParent()) {
                TextView titleView = row.findViewById(titleId);
                if (titleView != null) {
                    return title.equals(titleView.getText().toString()) ? root : null;
                }
            }
        }
        // Depth-first in child order; the first matching view wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = inRow(((ViewGroup) root).getChildAt(i), titleId, title, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void deletingAnEndedLessonDismissesItsGroup() {
        KeChengManagerActivity activity = Robolectric.buildActivity(KeChengManagerActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.manager_vp);
        // The lesson 零基础学书法 is looked for on the pager's second page.
        pager.setCurrentItem(1);
        View root = activity.getWindow().getDecorView();
        // The list fills from the server's answer, so the row is awaited before it is tapped.
        Wait.until(() -> inRow(root, R.id.item_kechengmanager_title, "零基础学书法", R.id.item_kechengmanager_down) != null);
        inRow(root, R.id.item_kechengmanager_title, "零基础学书法", R.id.item_kechengmanager_down).performClick();
        // Runs the click's posted work, so the expanded child rows exist before they are searched.
        shadowOf(getMainLooper()).idle();
        inRow(root, R.id.item_manager_jiechild_title, "横与竖", R.id.item_manager_jiechild_cha).performClick();
        shadowOf(getMainLooper()).idle();
        // The click on the lesson's row opens a dialog; its R.id.queding button goes on with the
        // deletion.
        ShadowDialog.getLatestDialog().findViewById(R.id.queding).performClick();
        // The group goes at once; the row goes when the list, refreshed after the server's answer, comes back.
        Wait.until(() -> "销毁群聊成功：".equals(ShadowToast.getTextOfLatestToast())
                && inRow(root, R.id.item_manager_jiechild_title, "横与竖", R.id.item_manager_jiechild_cha) == null);
    }
}
