/*
 * Permission callbacks: one called on grant, one given the list of denied permissions.
 */
package com.hr.laonianshejiao.listener;

import java.util.List;

public interface PermissionListener {

    /**
     * 权限通过时
     */
    void onGranted();

    /**
     * 请求权限被拒绝
     */
    void onDenied(List<String> deniedPermissions);
}
