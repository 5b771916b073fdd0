/*
 * Fetches SheQuDongTaiListEntity lists for a WoAiWoJiaView in four ways: by position, by a target
 * id on two different endpoints, and by a type. Each method reads the token and uid from SpStorage
 * and sends one paged ApiStores request through addSubscription. All four report to the same pair,
 * getWoAiWoJiaListSuccess and getWoAiWoJiaListFail. The callback alone therefore does not tell the
 * view which request answered, so the view must keep track of which list it last asked for.
 */
package com.hr.laonianshejiao.ui.presenter;

import android.util.Log;

import com.hr.laonianshejiao.base.BasePresenter;
import com.hr.laonianshejiao.model.shequ.SheQuDongTaiListEntity;
import com.hr.laonianshejiao.net.ApiCallback;
import com.hr.laonianshejiao.net.ApiStores;
import com.hr.laonianshejiao.ui.view.WoAiWoJiaView;
import com.hr.laonianshejiao.utils.SpStorage;

public class WoAiWoJiaPresenter extends BasePresenter<WoAiWoJiaView, ApiStores> {

    public WoAiWoJiaPresenter(WoAiWoJiaView v) {
        attachView(v, ApiStores.class);
    }

    //我爱我家列表
    public void getWoAiWoJiaList(int latitude, int longitude, int page, int pageSize) {
        // Token and uid are read at call time and sent with every list request in this class.
        String token = SpStorage.getToken();
        String uid = SpStorage.getUid();
        // Latitude and longitude arrive as int and are sent as decimal strings, e.g. 31 becomes
        // "31". No fractional degrees reach the server from this method.
        addSubscription(apiStores.getWoAiWoJiaList(token,uid,latitude+"",longitude+"",page,pageSize),
                new ApiCallback<SheQuDongTaiListEntity>() {
                    @Override
                    public void onSuccess(SheQuDongTaiListEntity model) {
                        mvpView.getWoAiWoJiaListSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getWoAiWoJiaListFail(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    //我的赞、评
    public void getMeZuoPins(String targetId,int page, int pageSize) {
        String token = SpStorage.getToken();
        String uid = SpStorage.getUid();
        // Logs the stored uid at error level before the request.
        Log.e("uuuuuuuuuuuu",""+ SpStorage.getUid());
        // Sends the caller's own uid together with the given targetId and paging values.
        addSubscription(apiStores.getMeZuoPins(token,uid,targetId,page,pageSize),
                new ApiCallback<SheQuDongTaiListEntity>() {
                    @Override
                    public void onSuccess(SheQuDongTaiListEntity model) {
                        mvpView.getWoAiWoJiaListSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getWoAiWoJiaListFail(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    //社区-作评
    public void getSheQuZuoPins(String targetId,int page, int pageSize) {
        String token = SpStorage.getToken();
        String uid = SpStorage.getUid();
        // Has the same shape as getMeZuoPins but uses the getSheQuZuoPins endpoint. Results still
        // go to the shared list callbacks.
        addSubscription(apiStores.getSheQuZuoPins(token,uid,targetId,page,pageSize),
                new ApiCallback<SheQuDongTaiListEntity>() {
                    @Override
                    public void onSuccess(SheQuDongTaiListEntity model) {
                        mvpView.getWoAiWoJiaListSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getWoAiWoJiaListFail(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

//赠送点赞和浏览特性作者动态
    public void getDianZanAndLiuLan(int page, int pageSize,int type) {
        String token = SpStorage.getToken();
        String uid = SpStorage.getUid();
        // The type value is passed through unchanged. No check here limits its range.
        addSubscription(apiStores.getDianZanAndLiuLan(token, uid, page, pageSize, type),
                new ApiCallback<SheQuDongTaiListEntity>() {
                    @Override
                    public void onSuccess(SheQuDongTaiListEntity model) {
                        mvpView.getWoAiWoJiaListSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getWoAiWoJiaListFail(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

}
