// Stand-in for Alibaba RPVerify: receives the verification outcome.
package com.alibaba.security.realidentity;

public abstract class RPEventListener {

    public abstract void onFinish(RPResult auditResult, String code, String message);
}
