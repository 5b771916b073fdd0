// Stand-in for Aliyun phone-number auth: the SDK's logger switch.
package com.mobile.auth.gatewayauth;

/**
 * Unlike the SDK, which has more setters here, this stub keeps only the logger switch.
 */
public class PnsReporter {

    private boolean mLoggerEnable;

    public void setLoggerEnable(boolean enable) {
        mLoggerEnable = enable;
    }
}
