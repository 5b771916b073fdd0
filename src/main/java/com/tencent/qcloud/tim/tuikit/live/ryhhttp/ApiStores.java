/*
 * Retrofit service interface for the live-room backend. Every method is a form-encoded POST whose
 * relative path is resolved against the base URL set on the Retrofit builder. Each sends the login
 * token in a "token" header. Each returns an unexecuted Call typed to the entity that Retrofit's
 * converter parses the response into, which the caller must execute or enqueue.
 */
package com.tencent.qcloud.tim.tuikit.live.ryhhttp;

import com.tencent.qcloud.tim.tuikit.live.component.chongzhi.JinBiCZListEntity;
import com.tencent.qcloud.tim.tuikit.live.component.chongzhi.JinBiChongZhiEntity;
import com.tencent.qcloud.tim.tuikit.live.component.daike.KeChengListEntity;
import com.tencent.qcloud.tim.tuikit.live.component.gift.ZhangHuEntity;
import com.tencent.qcloud.tim.tuikit.live.model.BaseEntity;
import com.tencent.qcloud.tim.tuikit.live.model.DuiHuanEntity;
import com.tencent.qcloud.tim.tuikit.live.model.GiftEntity;
import com.tencent.qcloud.tim.tuikit.live.model.ManagerAddBean;
import com.tencent.qcloud.tim.tuikit.live.model.TaUserEntity;
import com.tencent.qcloud.tim.tuikit.live.model.TextCheckEntity;
import com.tencent.qcloud.tim.tuikit.live.model.ZhiBoRoomInfoBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApiStores {
    //获取礼物列表
    @POST("gift/giftList")
    @FormUrlEncoded
    Call<GiftEntity> getGiftList(
            @Header("token") String token,
            @Field("pageNo") int pageNo,
            @Field("pageSize") int pageSize
    );

    //课程列表
    @POST("curriculum/getCurriculumList")
    @FormUrlEncoded
    Call<KeChengListEntity> getKeChengList(
            @Header("token") String token,
            @Field("userId") String userId,
            @Field("id") String id,
            @Field("typeId") int typeId,
            @Field("courseType") int courseType,
            @Field("pageNo") int pageNo,
            @Field("pageSize") int pageSize
    );

    //代课
    @POST("curriculumDai/curriculumDaiList")
    @FormUrlEncoded
    Call<KeChengListEntity> getDaiKeList(
            @Header("token") String token,
            @Field("userId") String userId,
            @Field("channelId") String channelId,
            @Field("pageNo") int pageNo,
            @Field("pageSize") int pageSize
    );

    //首次看本频道
    @POST("taskIntegral/firstLiveWatch")
    @FormUrlEncoded
    Call<BaseEntity> loadShouCiKan(
            @Header("token") String token,
            @Field("userId") String userId,
            @Field("type") int type
    );

    //获取房间直播信息
    @POST("user/getAnchorInformation")
    @FormUrlEncoded
    Call<ZhiBoRoomInfoBean> getZhiBoRoomInfo(
            @Header("token") String token,
            @Field("userId") String userId,
            @Field("channelId") String channelId,
            @Field("anchorId") String anchorId
    );

    //发送回放次数
    @POST("channerlRecord/saveChannerlRecord")
    @FormUrlEncoded
    Call<BaseEntity> sendHuiFangNum(
            @Header("token") String token,
            @Field("userId") String userId,
            @Field("channelId") int channelId
    );

    //点赞
    @POST("spotFabulousDetails/saveSpotFabulousDetails")
    @FormUrlEncoded
    Call<BaseEntity> setPutZhiBoInfo(
            @Header("token") String token,
            @Field("userId") String userId,
            @Field("channelId") int channelId,
            @Field("spotFabulousNumber") long spotFabulousNumber,
            @Field("number") long number
    );

    //更新当前人气(当前人气)
    @POST("channel/saveChannelPopularity")
    @FormUrlEncoded
    Call<BaseEntity> setNowRenQi(
            @Header("token") String token,
            @Field("userId") String userId,
            @Field("id") int id,
            @Field("popularity") long popularity
    );

    //其他人个人信息
    @POST("user/getTeacherHome")
    @FormUrlEncoded
    Call<TaUserEntity> getUserInfo(
            @Header("token") String token,
            @Field("userId") String userId,
            @Field("id") String id
    );

    //关注
    @POST("fans/setAttention")
    @FormUrlEncoded
    Call<BaseEntity> setFollow(
            @Header("token") String token,
            @Field("userId") String userId,
            @Field("followId") String followId,
            @Field("isAttention") int isAttention
    );

    //获取金额
    @POST("rechargeCurrency/rechargeCurrencyList")
    @FormUrlEncoded
    Call<JinBiCZListEntity> getJinBiCZs(
            @Header("token") String token,
            @Field("userId") String userId,
            @Field("pageNo") int pageNo,
            @Field("pageSize") int pageSize
    );

    //获取用户的钱包
    @POST("user/getUserWallet")
    @FormUrlEncoded
    Call<ZhangHuEntity> getZhangHu(
            @Header("token") String token,
            @Field("userId") String userId
    );

    //兑换礼物
    @POST("giftOrders/saveOrderCreate")
    @FormUrlEncoded
    Call<DuiHuanEntity> toDuiHuanGift(
            @Header("token") String token,
            @Field("userId") String userId,
            @Field("paymentChannel") String paymentChannel,
            @Field("channelId") int channelId,
            @Field("giftId") String giftId,
            @Field("number") int number
    );

    //提现
    @POST("withdrawalRecord/saveWithdrawalRecord")
    @FormUrlEncoded
    Call<BaseEntity> toTiXian(
            @Header("token") String token,
            @Field("userId") String userId,
            @Field("systemType") int systemType,
            @Field("withdrawalAmount") String withdrawalAmount
    );

    //金币调起
    @POST("rechargeCurrencyOrders/goToAppPay")
    @FormUrlEncoded
    Call<JinBiChongZhiEntity> getDiaoQi(
            @Header("token") String token,
            @Field("userId") String userId,
            @Field("payType") int payType,
            @Field("orderNumber") String orderNumber,
            @Field("paymentChannel") String paymentChannel
    );

    //创建金币订单
    @POST("rechargeCurrencyOrders/saveOrderCreate")
    @FormUrlEncoded
    Call<JinBiChongZhiEntity> getJinBiXiaDan(
            @Header("token") String token,
            @Field("userId") String userId,
            @Field("currencyId") int currencyId,
            @Field("systemType") int systemType,
            @Field("paymentChannel") String paymentChannel
    );

    //保存分享次数
    @POST("release/saveShareCount")
    @FormUrlEncoded
    Call<BaseEntity> setShareNum(
            @Header("token") String token,
            @Field("userId") String userId,
            @Field("type") int type,
            @Field("channelId") String channelId,
            @Field("releaseId") String releaseId
    );

    //加入,取消黑名单
    @POST("blackUser/saveBlackList")
    @FormUrlEncoded
    Call<BaseEntity> setBlack(
            @Header("token") String token,
            @Field("fromAccount") String fromAccount,
            @Field("toAccount") String toAccount,
            @Field("type") int type
    );


    /**
     * 内容检测
     */
    @POST("openapi/oss/getTextScan")
    @FormUrlEncoded
    Call<TextCheckEntity> checkText(@Header("token") String token,
                                    @Field("content") String content
    );

    //直播间管理员 添加,修改
    @POST("channel/saveChannelLive")
    @FormUrlEncoded
    Call<ManagerAddBean> managerAddAndUpdate(
            @Header("token") String token,
            @Field("userId") String userId,
            @Field("id") String id,
            @Field("titleLevel") String titleLevel,
            @Field("cover") String cover,
            @Field("screenStatus") int screenStatus
    );
}
