// Stand-in for the Meiqia SDK: the result of initialising customer service.
package com.meiqia.core.callback;

public interface OnInitCallback {

    void onSuccess(String clientId);

    void onFailure(int code, String message);
}
