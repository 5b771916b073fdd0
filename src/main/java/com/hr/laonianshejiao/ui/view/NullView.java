/*
 * Adds no methods, so implementing it adds only what BaseView requires.
 */
package com.hr.laonianshejiao.ui.view;

import com.hr.laonianshejiao.base.BaseView;

public interface NullView extends BaseView{
}
