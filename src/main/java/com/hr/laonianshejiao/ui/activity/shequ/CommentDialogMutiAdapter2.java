package com.hr.laonianshejiao.ui.activity.shequ;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hr.laonianshejiao.ui.pinglun.multi.CommentDialogMutiAdapter;

import java.util.List;

/**
 * The comment list under a post's detail page; rows, layouts and child tags are the same as the
 * comment sheet's.
 */
public class CommentDialogMutiAdapter2 extends CommentDialogMutiAdapter {

    /**
     * Adds nothing of its own: behaviour is CommentDialogMutiAdapter's, over the given list.
     */
    public CommentDialogMutiAdapter2(List<MultiItemEntity> data) {
        super(data);
    }
}
