/*
 * Base for the app's screens. Each screen registers itself in a shared static list on create and
 * leaves it on destroy. It binds ButterKnife views right after setContentView(int), and it runs
 * runtime permission requests whose outcome goes to a single PermissionListener.
 */
package com.hr.laonianshejiao.base;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.hr.laonianshejiao.listener.PermissionListener;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every open screen in mActivities, binds the views of its layout as soon as the layout is
 * set, and asks for runtime permissions.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Static and shared by all instances; BaseMvpActivity.exitApp walks it to finish every screen.
     */
    public static List<Activity> mActivities = new ArrayList<>();
    /**
     * Holds only the latest request's listener; a new request replaces it.
     */
    private PermissionListener mPermissionListener;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivities.add(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding must follow super.setContentView so that the annotated views already exist.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mActivities.remove(this);
        // unbinder stays null when no layout id was set through this class.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void requestRuntimePermission(String[] permissions, PermissionListener listener) {
        mPermissionListener = listener;
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // When all permissions are already granted, the listener gets onGranted at once, with no
        // system dialog.
        if (denied.isEmpty()) {
            listener.onGranted();
        } else {
            // Request code 1 is the only one onRequestPermissionsResult accepts.
            ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes, and calls with no listener, are left alone.
        if (requestCode != 1 || mPermissionListener == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // onDenied gets the names refused in this answer; onGranted is called only when none were
        // refused.
        if (denied.isEmpty()) {
            mPermissionListener.onGranted();
        } else {
            mPermissionListener.onDenied(denied);
        }
    }
}
