/*
 * Callback that lets a fragment handle a back press, returning a boolean.
 */
package com.hr.laonianshejiao.listener;

public interface FragmentBackHandler {
    boolean onBackPressed();
}
