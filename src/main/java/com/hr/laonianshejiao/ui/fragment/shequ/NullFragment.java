/*
 * Supplies an empty placeholder page whose view is a bare View with no layout.
 */
package com.hr.laonianshejiao.ui.fragment.shequ;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hr.laonianshejiao.base.BaseFragment;

/**
 * An empty page: SheQuFragment's indicator pager holds one per title.
 */
public class NullFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new blank View is made on every call, with no layout resource behind it.
        return new View(inflater.getContext());
    }
}
