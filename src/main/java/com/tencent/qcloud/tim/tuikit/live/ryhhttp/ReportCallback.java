package com.tencent.qcloud.tim.tuikit.live.ryhhttp;

import com.tencent.qcloud.tim.tuikit.live.model.BaseEntity;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/**
 * The answer to a report the room sends on its own (a watch, the popularity): only a refusal is
 * shown; a failed network leaves the room as it is.
 */
public class ReportCallback extends ApiCallback2<BaseEntity> {
    @Override
    public void onSuccess(BaseEntity model) {
        // Any code but 200 shows the server's message.
        if (model.getCode() != 200) {
            ToastUtil.toastShortMessage("" + model.getMessage());
        }
    }

    /**
     * Left empty so that a background report never interrupts the room with a network error.
     */
    @Override
    public void onFailure(String msg) {
    }

    @Override
    public void onFinish() {
    }
}
