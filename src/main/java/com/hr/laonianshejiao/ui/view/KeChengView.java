/*
 * Declares no methods of its own, so implementing it adds only what BaseView requires.
 */
package com.hr.laonianshejiao.ui.view;

import com.hr.laonianshejiao.base.BaseView;

public interface KeChengView extends BaseView {
}
