package com.daltefen.tczhibo.xiaozhibo.scenes.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tim.tuikit.live.component.message.ChatEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the live room's chat tab, part of the live-room module that is not rebuilt here
 * (its messages come from IM): it keeps the messages handed to it and draws nothing.
 */
public class ZBLiaoTianFragment extends Fragment {
    private final List<ChatEntity> messages = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(getContext());
    }

    public void updateIMMessageList(ChatEntity data) {
        messages.add(data);
    }

    public void shuaxin() {
    }
}
