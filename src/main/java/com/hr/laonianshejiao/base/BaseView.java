package com.hr.laonianshejiao.base;

/**
 * Marker for the screens that a presenter drives; each screen's own view interface extends it.
 */
public interface BaseView {
}
