/*
 * Adds a presenter lifecycle, a reusable loading dialog, and keyboard and exit helpers to
 * BaseActivity. Subclasses supply createPresenter. The presenter is built before
 * BaseActivity.onCreate and detached after the screen is destroyed.
 */
package com.hr.laonianshejiao.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * A screen with a presenter: it creates the presenter and detaches it when the screen is
 * destroyed.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {
    protected P mvpPresenter;
    public Activity mActivity;
    public Context mContext;
    private ProgressDialog progressDialog;

    protected abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivity = this;
        mContext = this;
        // Created before super.onCreate, so it is ready when subclass code after its super call
        // runs.
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mvpPresenter != null) {
            // detachView clears the view and cancels the presenter's pending requests.
            mvpPresenter.detachView();
        }
    }

    public void showLoading() {
        // One dialog per screen, created on first use and shown again on later calls.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
        }
        progressDialog.show();
    }

    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Hides the soft keyboard of the focused view.
     */
    public void hintKbJust() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Closes every open screen.
     */
    public void exitApp() {
        // Goes from newest to oldest. finish only schedules destruction, and each screen leaves
        // the list later, in its onDestroy.
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            mActivities.get(i).finish();
        }
    }
}
