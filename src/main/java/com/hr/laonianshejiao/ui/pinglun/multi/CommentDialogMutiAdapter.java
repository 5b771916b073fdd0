/*
 * Binds a mixed comment list: comments and replies share a header, name, time and like layout, a
 * more row toggles its text, and an empty row can be clicked. Every row type registers its
 * children with the library's child click mechanism. The Integer tags on those children let one
 * click handler tell which kind of row was tapped.
 */
package com.hr.laonianshejiao.ui.pinglun.multi;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hr.laonianshejiao.R;
import com.hr.laonianshejiao.app.MyApplication;
import com.hr.laonianshejiao.ui.pinglun.bean.CommentMoreBean;
import com.hr.laonianshejiao.ui.pinglun.bean.FirstLevelBean;
import com.hr.laonianshejiao.ui.pinglun.bean.SecondLevelBean;

import java.util.List;

/**
 * Flat comment list: comments (type 1), replies (type 2), a "more / collapse" row (type 3) and an
 * empty-list row (type 4). Every clickable child except the avatar carries its row type as an
 * Integer tag, which the click listeners read.
 */
public class CommentDialogMutiAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public CommentDialogMutiAdapter(List<MultiItemEntity> data) {
        super(data);
        // Each number here must match the value getItemType returns for that bean, because convert
        // picks a layout and a cast by that number.
        addItemType(1, R.layout.item_comment_first);
        addItemType(2, R.layout.item_comment_second);
        addItemType(3, R.layout.item_comment_more);
        addItemType(4, R.layout.item_comment_empty);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The case is chosen by view type and the item is then cast to the matching class. An item
        // whose type does not match its class would fail the cast. An unknown type binds nothing.
        switch (helper.getItemViewType()) {
            case 1:
                bindFirst(helper, (FirstLevelBean) item);
                break;
            case 2:
                bindSecond(helper, (SecondLevelBean) item);
                break;
            case 3:
                bindMore(helper, (CommentMoreBean) item);
                break;
            case 4:
                // The empty row carries tag 4 so the shared click handler can recognize it.
                helper.getView(R.id.ll_empty).setTag(4);
                helper.addOnClickListener(R.id.ll_empty);
                break;
            default:
                break;
        }
    }

    private void bindFirst(BaseViewHolder helper, FirstLevelBean bean) {
        bindCommon(helper, 1, bean.getUserPortrait(), bean.getUserName(), bean.getIsAuth(), bean.getCtime(),
                bean.getIsPraise(), bean.getPraiseCount());
        TextView tvContent = helper.getView(R.id.tv_content);
        // A null text is shown as an empty string.
        tvContent.setText(bean.getText() == null ? "" : bean.getText());
    }

    private void bindSecond(BaseViewHolder helper, SecondLevelBean bean) {
        bindCommon(helper, 2, bean.getUserPortrait(), bean.getUserName(), bean.getIsAuth(), bean.getCtime(),
                bean.getIsPraise(), bean.getPraiseCount());
        String text = bean.getText() == null ? "" : bean.getText();
        // Example: isReplay 1, replayName "A" and text "hi" show "回复 A：hi". With isReplay 0, or
        // with an empty name, only "hi" is shown.
        if (bean.getIsReplay() == 1 && !TextUtils.isEmpty(bean.getReplayName())) {
            text = "回复 " + bean.getReplayName() + "：" + text;
        }
        TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(text);
    }

    private void bindCommon(BaseViewHolder helper, int type, String portrait, String name, int isAuth,
                            String ctime, int isPraise, int praiseCount) {
        // The portrait is joined with the empty string before it is passed to the image loader,
        // which hands the loader a String.
        MyApplication.imageUtils.loadCircle(portrait + "", (ImageView) helper.getView(R.id.iv_header));
        TextView tvName = helper.getView(R.id.tv_user_name);
        tvName.setText(name == null ? "" : name);
        // The author tag is GONE rather than INVISIBLE for any value other than 1, so it takes up
        // no space.
        helper.getView(R.id.tv_author).setVisibility(isAuth == 1 ? View.VISIBLE : View.GONE);
        TextView tvTime = helper.getView(R.id.tv_time);
        tvTime.setText(ctime == null ? "" : ctime);
        ImageView ivLike = helper.getView(R.id.iv_like);
        ivLike.setImageResource(isPraise == 1 ? R.mipmap.icon_dianzan_true : R.mipmap.icon_dianzan_false);
        TextView tvLikeCount = helper.getView(R.id.tv_like_count);
        // Example: 3 likes shows "3", while 0 shows empty text instead of "0".
        tvLikeCount.setText(praiseCount > 0 ? String.valueOf(praiseCount) : "");

        // The row type is stored as a tag so one click handler can tell a comment's group or like
        // area from a reply's.
        helper.getView(R.id.rl_group).setTag(type);
        helper.getView(R.id.ll_like).setTag(type);
        // The avatar gets a click listener but no tag. Only the group and like areas carry the row
        // type.
        helper.addOnClickListener(R.id.iv_header, R.id.rl_group, R.id.ll_like);
    }

    private void bindMore(BaseViewHolder helper, CommentMoreBean bean) {
        TextView tvMore = helper.getView(R.id.tv_more);
        // A set flag means every reply is shown, so the row offers to collapse.
        tvMore.setText(bean.isFlag() ? "收起" : "展开更多回复");
        // Tag 3 marks a click on the more row so the click handler can tell it from the other row
        // types.
        helper.getView(R.id.ll_more).setTag(3);
        helper.addOnClickListener(R.id.ll_more);
    }
}
