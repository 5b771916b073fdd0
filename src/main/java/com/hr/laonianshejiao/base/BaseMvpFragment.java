/*
 * Fragment counterpart of BaseMvpActivity. The presenter is made in onCreate and detached in
 * onDestroy, the loading dialog is shown on the host activity, and permission requests are passed
 * to the host.
 */
package com.hr.laonianshejiao.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import com.hr.laonianshejiao.listener.PermissionListener;

/**
 * A fragment with a presenter: it creates the presenter and detaches it when it is destroyed; the
 * base class binds the views.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment {
    protected P mvpPresenter;
    public Activity mActivity;
    private ProgressDialog progressDialog;

    protected abstract P createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        // Unlike in the activity, the presenter is made after super.onCreate.
        mvpPresenter = createPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }

    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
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
     * The host activity must be a BaseActivity; its onRequestPermissionsResult reports to the
     * listener.
     */
    public void requestRuntimePermission(String[] permissions, PermissionListener listener) {
        ((BaseActivity) getActivity()).requestRuntimePermission(permissions, listener);
    }
}
