package com.hr.laonianshejiao.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Common base of the app's fragments: binds the views of its layout once the view is created, as
 * the base activity does after setContentView.
 */
public class BaseFragment extends Fragment {
    private Unbinder unbinder;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the view is recreated, the binding of the old view is released before binding the
        // new one.
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding of the last view is released when the fragment is destroyed.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
