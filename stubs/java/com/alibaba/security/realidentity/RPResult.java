// Stand-in for Alibaba RPVerify: the outcome of a real-person verification.
package com.alibaba.security.realidentity;

public enum RPResult {
    AUDIT_PASS, AUDIT_FAIL, AUDIT_NOT
}
