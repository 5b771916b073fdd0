package com.tencent.qcloud.tim.tuikit.live.component.message;

import java.io.Serializable;

public class ChatEntity implements Serializable {
}
