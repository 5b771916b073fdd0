/*
 * Binds a WenZhangInfoView to BasePresenter with ApiStores as its service type. The three
 * comment-related methods have empty bodies, so calling them sends nothing and triggers no view
 * callback.
 */
package com.hr.laonianshejiao.ui.presenter;

import com.hr.laonianshejiao.base.BasePresenter;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.ui.view.WenZhangInfoView;

public class WenZhangInfoPresenter extends BasePresenter<WenZhangInfoView, ApiStores> {


    public WenZhangInfoPresenter(WenZhangInfoView v) {
        attachView(v, ApiStores.class);
    }

    //发布评论，目前不做处理
    public void fabuPingLun(int articleId, String content, int parentId) {
    }

    //评论列表，目前不做处理
    public void getpinglunList(int articleId, int curpage, int pagesize) {
    }

    //删除评论，目前不做处理
    public void toDelete(int pinglusId) {
    }
}
