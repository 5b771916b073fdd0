// Stand-in for Aliyun phone-number auth: receives token results as TokenRet JSON strings.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
