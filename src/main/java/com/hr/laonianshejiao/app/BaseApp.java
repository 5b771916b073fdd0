package com.hr.laonianshejiao.app;

import android.app.Application;

/**
 * Base of the app's Application.
 */
public class BaseApp extends Application {
}
