/*
 * A gift's picture URL and int price as public fields, with no accessors and no checks.
 */
package com.tencent.qcloud.tim.tuikit.live.component.gift.imp;

import java.io.Serializable;

public class GiftInfo implements Serializable {

    public String giftPicUrl;
    public int price;
}
