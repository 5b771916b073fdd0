/*
 * Declares the app's HTTP API as one Retrofit service interface. Retrofit builds a proxy from it,
 * and each method sends one request to a relative path resolved against the base URL given when
 * the proxy is created. Nearly every method posts form-encoded fields. A few post an empty body,
 * one sends a multipart upload and one is a GET with query parameters. Call methods are run by the
 * caller with execute() or enqueue(), and Observable methods run when subscribed through RxJava.
 * The interface keeps no state: the session token is passed in on each call, usually as a "token"
 * header and for a few endpoints as a form field.
 */
package com.hr.laonianshejiao.net;

import com.hr.laonianshejiao.model.AddressShengBean;
import com.hr.laonianshejiao.model.BannerEntity;
import com.hr.laonianshejiao.model.BaseEntity;
import com.hr.laonianshejiao.model.HomeFenLeisEntity;
import com.hr.laonianshejiao.model.LastVerEntity;
import com.hr.laonianshejiao.model.LoginEntity;
import com.hr.laonianshejiao.model.LoginListEntity;
import com.hr.laonianshejiao.model.UploadEntity;
import com.hr.laonianshejiao.model.UserEntity;
import com.hr.laonianshejiao.model.VersionUpdateEntity;
import com.hr.laonianshejiao.model.WebFuEntity;
import com.hr.laonianshejiao.model.WxLoginEntity;
import com.hr.laonianshejiao.model.ZhiFuEntity;
import com.hr.laonianshejiao.model.ZhuceEntity;
import com.hr.laonianshejiao.model.jiangshi.DaShangsEntity;
import com.hr.laonianshejiao.model.jiangshi.JiangShiUserEntity;
import com.hr.laonianshejiao.model.jiangshi.KanBanEntity;
import com.hr.laonianshejiao.model.jiangshi.ManagerAddBean;
import com.hr.laonianshejiao.model.jiangshi.RenZhengInfoEntity;
import com.hr.laonianshejiao.model.jiangshi.ShiZisEntity;
import com.hr.laonianshejiao.model.jiangshi.ShuangYuesEntity;
import com.hr.laonianshejiao.model.jiangshi.ZhiBoInfoEntity;
import com.hr.laonianshejiao.model.jiangshi.ZhiBoKechengEntity;
import com.hr.laonianshejiao.model.jiangshi.ZhiBoRenYiEntity;
import com.hr.laonianshejiao.model.jifen.AddressGuanLiEntity;
import com.hr.laonianshejiao.model.jifen.DuiHuanJiLuListEntity;
import com.hr.laonianshejiao.model.jifen.JiFenGoosInfo;
import com.hr.laonianshejiao.model.jifen.JiFenMallListEntity;
import com.hr.laonianshejiao.model.jifen.MyJiFenEntity;
import com.hr.laonianshejiao.model.kecheng.KeBiaoDatesEntity;
import com.hr.laonianshejiao.model.kecheng.KeChengInfoEntity;
import com.hr.laonianshejiao.model.kecheng.KeChengListEntity;
import com.hr.laonianshejiao.model.kecheng.KeChengPingLunInfoEntity;
import com.hr.laonianshejiao.model.kecheng.KechengInfoListJieBean;
import com.hr.laonianshejiao.model.kecheng.XiaDanEntity;
import com.hr.laonianshejiao.model.me.BlacksEntity;
import com.hr.laonianshejiao.model.me.GuanGaoEntity;
import com.hr.laonianshejiao.model.me.GuanZhuAndFansEntity;
import com.hr.laonianshejiao.model.me.OnLineNumEntity;
import com.hr.laonianshejiao.model.me.OrderJiLuEntity;
import com.hr.laonianshejiao.model.me.TaUserEntity;
import com.hr.laonianshejiao.model.me.XingQusEntity;
import com.hr.laonianshejiao.model.message.MSGThreeEntity;
import com.hr.laonianshejiao.model.message.MessageXiTongInfoEntity;
import com.hr.laonianshejiao.model.message.MessageXiTongListEntity;
import com.hr.laonianshejiao.model.qianbao.QianBaoMingXiEntity;
import com.hr.laonianshejiao.model.qianbao.TiXianJiLuEntity;
import com.hr.laonianshejiao.model.qianbao.ZhangHuEntity;
import com.hr.laonianshejiao.model.search.HotSearchsEntity;
import com.hr.laonianshejiao.model.search.SearchUserEntity;
import com.hr.laonianshejiao.model.shequ.DongTaiInfoEntity;
import com.hr.laonianshejiao.model.shequ.HuoDongListEntity;
import com.hr.laonianshejiao.model.shequ.KeChengPingLunListEntity;
import com.hr.laonianshejiao.model.shequ.PingLunMListBean;
import com.hr.laonianshejiao.model.shequ.SheQuDongTaiListEntity;
import com.hr.laonianshejiao.model.shequ.SheQuInfoEntity;
import com.hr.laonianshejiao.model.shequ.SheQuList2Entity;
import com.hr.laonianshejiao.model.shequ.SheQuListEntity;
import com.hr.laonianshejiao.model.shequ.SheQusForTypeEntity;
import com.hr.laonianshejiao.model.shequ.TuiJianSheQuEntity;
import com.hr.laonianshejiao.model.shequ.TuiJianUsersEntity;
import com.hr.laonianshejiao.model.vip.RenWuSEntity;
import com.hr.laonianshejiao.model.vip.VipCardsEntity;
import com.hr.laonianshejiao.model.zhibo.MsgWeiDuEntity;
import com.hr.laonianshejiao.model.zhibo.TongJiEntity;
import com.hr.laonianshejiao.model.zhibo.ZhiBoListEntity;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * description: 接口管理
 */
public interface ApiStores {

    @POST("api/admin/logout")
    Call<BaseEntity> loginOut(@Header("token") String token);

    @FormUrlEncoded
    @POST("api/admin/bindingMobilePhone")
    Observable<WxLoginEntity> easybindWx(@Field("userMobile") String phone, @Field("openid") String openid, @Field("wxUnionid") String wxUnionid, @Field("headimg") String headimg, @Field("nickname") String nickname, @Field("sex") int sex);

    /**
     * Sends the same WeChat identity fields as easybindWx plus verifyCode and two password fields.
     * Both passwords reach the server as given; nothing in this declaration compares them.
     */
    @FormUrlEncoded
    @POST("api/admin/saveBandingMobile")
    Observable<LoginEntity> bindPhone(@Field("userMobile") String phone, @Field("verifyCode") String code, @Field("openid") String openid, @Field("wxUnionid") String wxUnionid, @Field("headimg") String headimg, @Field("nickname") String nickname, @Field("sex") int sex, @Field("userPwd1") String userPwd1, @Field("userPwd2") String userPwd2);

    /**
     * The token goes in the form body as a field named "token", not as a header. Code that only
     * adds a token header does not cover this endpoint.
     */
    @FormUrlEncoded
    @POST("personal/cancellation")
    Observable<BaseEntity> zhuxiaoGo(@Field("token") String token, @Field("phone") String phone, @Field("code") String code);

    /**
     * Registration takes a phone, a verification code and the password twice. The response is
     * parsed into LoginEntity, the same type the login methods return.
     */
    @FormUrlEncoded
    @POST("api/admin/register")
    Observable<LoginEntity> userZhuce(@Field("userMobile") String phone, @Field("verifyCode") String code, @Field("userPwd1") String userPwd1, @Field("userPwd2") String userPwd2);

    /**
     * Sends exactly the same four fields as userZhuce but parses the reply into ZhuceEntity. A
     * near-identical request therefore yields a different response type.
     */
    @FormUrlEncoded
    @POST("api/admin/findPassword")
    Observable<ZhuceEntity> userzhaohuiPass(@Field("userMobile") String phone, @Field("verifyCode") String code, @Field("userPwd1") String userPwd1, @Field("userPwd2") String userPwd2);

    /**
     * Password login. The phone and password travel in the form body, and no token is sent because
     * none is needed to call this path.
     */
    @FormUrlEncoded
    @POST("api/admin/loginToken")
    Observable<LoginEntity> userLogin(@Field("userMobile") String phone, @Field("userPwd") String userPwd);

    /**
     * The token is a form field here, unlike the header-token endpoints further down.
     */
    @FormUrlEncoded
    @POST("api/admin/byUserMobileLogin")
    Observable<LoginEntity> userEasyLogin(@Field("token") String token);

    /**
     * The Java parameter named cont is sent as the "openid" field, so the order of the two
     * arguments decides which value the server reads as the union id.
     */
    @FormUrlEncoded
    @POST("api/admin/weiXinUserLogin")
    Observable<WxLoginEntity> userLoginByWx(@Field("wxUnionid") String wxUnionid, @Field("openid") String cont);

    /**
     * Shares the userMobile/verifyCode field pair with userZhuce and bindPhone, without password
     * fields.
     */
    @FormUrlEncoded
    @POST("api/admin/byUserMobile")
    Observable<LoginEntity> userLoginByCode(@Field("userMobile") String phone, @Field("verifyCode") String code);

    /**
     * A header-only POST: no form annotation, so Retrofit sends an empty body.
     */
    @POST("banner/bannerList")
    Observable<BannerEntity> getBannerList(@Header("token") String token);

    /**
     * Posts to the same path as queryUserInfo2 with only the token header; this one is cold and
     * sends nothing until subscribed.
     */
    @POST("api/admin/userInfoToken")
    Observable<UserEntity> queryUserInfo(@Header("token") String token);

    /**
     * Same request as queryUserInfo, but returned as a Call. It can run synchronously with
     * execute() (not on the main thread) or asynchronously with enqueue(), without RxJava.
     */
    @POST("api/admin/userInfoToken")
    Call<UserEntity> queryUserInfo2(@Header("token") String token);

    /**
     * The int sex is always sent, while null String arguments are dropped. A caller can therefore
     * leave any text field unsent but cannot leave sex unsent.
     */
    @FormUrlEncoded
    @POST("user/saveUser")
    Observable<BaseEntity> updateUser(@Header("token") String token, @Field("id") String id, @Field("headimg") String headimg, @Field("nickname") String nickname, @Field("sex") int sex, @Field("provinceId") String provinceId, @Field("cityId") String cityId, @Field("addrId") String addrId, @Field("address") String address, @Field("content") String content);

    @Multipart
    @POST("file/file/upload")
    Observable<UploadEntity> upload(@Part MultipartBody.Part file);

    @GET("application/getlastver")
    Observable<LastVerEntity> getLastVer(@Query("appid") String appid, @Query("plt") String plt, @Query("uuid") String uuid);


    /**
     * Several form names differ from the Java names: oldphone goes out as "ori_mobile", pass as
     * "password", newPhone as "mobile", id_code as "code" and cc as "c". The token is a body
     * field.
     */
    @FormUrlEncoded
    @POST("user/user/update_mobile")
    Observable<BaseEntity> updatePhone(@Field("token") String token, @Field("ori_mobile") String oldphone, @Field("password") String pass, @Field("mobile") String newPhone, @Field("code") String id_code, @Field("timestamp") String timestamp, @Field("c") String cc, @Field("uuid") String uuid);

    /**
     * uinfo is sent as one form string; any structure inside it has to be serialized by the caller
     * before the call.
     */
    @FormUrlEncoded
    @POST("login/qqlogin")
    Observable<WxLoginEntity> userLoginByQQ(@Field("openid") String openid, @Field("uinfo") String uinfo, @Field("uuid") String uuid);

    /**
     * Same path and fields as getSetting, but wrapped as an Observable instead of a Call.
     */
    @FormUrlEncoded
    @POST("setting/settingList")
    Observable<WebFuEntity> showFuWeb(@Header("token") String token, @Field("userId") String userId, @Field("protocolType") int type);

    /**
     * Posts the token and uuid as form fields; there is no header token.
     */
    @FormUrlEncoded
    @POST("user/user/edition")
    Observable<VersionUpdateEntity> versionUpdate(@Field("token") String token, @Field("uuid") String uuid);


    /**
     * pageNo and pageSize are ints, so both are always sent. For example, page 1 with size 10 adds
     * "pageNo=1&pageSize=10" to the body. The declaration does not fix which number the first page
     * uses.
     */
    @FormUrlEncoded
    @POST("address/addressList")
    Call<AddressGuanLiEntity> getAddressList(@Header("token") String token, @Field("userId") String userId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * Nine form fields follow the header token. Because null Strings are skipped, a missing value
     * reaches the server as an absent field, not as an empty one.
     */
    @FormUrlEncoded
    @POST("address/saveAddress")
    Observable<BaseEntity> addAddress(@Header("token") String token, @Field("userId") String userId, @Field("id") String id, @Field("username") String username, @Field("mobile") String mobile, @Field("areas") String areas, @Field("address") String address, @Field("provinceId") String provinceId, @Field("cityId") String cityId, @Field("addrId") String addrId);

    /**
     * The address id is an int here, so the caller must convert any string id first; a value of 0
     * is still sent.
     */
    @FormUrlEncoded
    @POST("address/deleteAddress")
    Call<BaseEntity> deleteAddress(@Header("token") String token, @Field("userId") String userId, @Field("id") int id);

    /**
     * Posts only the user id; the interest list comes back as XingQusEntity.
     */
    @FormUrlEncoded
    @POST("interest/interestList")
    Call<XingQusEntity> getXingQuList(@Header("token") String token, @Field("userId") String userId);

    /**
     * interestId is a single String, so several interests must be packed into one value by the
     * caller before sending.
     */
    @FormUrlEncoded
    @POST("userInterest/saveUserInterest")
    Call<BaseEntity> updateXingQu(@Header("token") String token, @Field("userId") String userId, @Field("interestId") String interestId);

    /**
     * The int type is always present in the body and selects which task list the server returns.
     */
    @FormUrlEncoded
    @POST("taskIntegral/taskIntegralList")
    Call<RenWuSEntity> getRenWus(@Header("token") String token, @Field("userId") String userId, @Field("type") int type);

    /**
     * Same userId-only shape as getXingQuList, parsed into VipCardsEntity.
     */
    @FormUrlEncoded
    @POST("taskIntegral/getTaskIntegralByUserIdList")
    Call<VipCardsEntity> getVipCards(@Header("token") String token, @Field("userId") String userId);

    /**
     * Both taskId and the integral amount are client-supplied ints sent as form fields.
     */
    @FormUrlEncoded
    @POST("taskUser/saveMissionAccomplished")
    Call<BaseEntity> toQianDao(@Header("token") String token, @Field("userId") String userId, @Field("taskId") int taskId, @Field("integral") int integral);

    /**
     * Paged like the other list calls, with an extra int type filter sent on every request.
     */
    @FormUrlEncoded
    @POST("withdrawalRecord/withdrawalRecordList")
    Call<TiXianJiLuEntity> getTiXianJiLu(@Header("token") String token, @Field("userId") String userId, @Field("type") int type, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * Returns the wallet summary for one user id as ZhangHuEntity.
     */
    @FormUrlEncoded
    @POST("user/getUserWallet")
    Call<ZhangHuEntity> getZhangHu(@Header("token") String token, @Field("userId") String userId);


    /**
     * Same field set and order as getTiXianJiLu (type, pageNo, pageSize) on a different path and
     * response type.
     */
    @FormUrlEncoded
    @POST("user/getGoldSource")
    Call<QianBaoMingXiEntity> getMingXis(@Header("token") String token, @Field("userId") String userId, @Field("type") int type, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * The single phone argument goes into a field named "userMobiles" together with a key. No
     * token is sent, so this can be called before login.
     */
    @FormUrlEncoded
    @POST("api/sms/sendSmsNotification")
    Observable<BaseEntity> getInvlitdCode(@Field("userMobiles") String phone, @Field("key") String key);


    /**
     * curriculumId is an int here, while getkechengpingluns below sends the same field name as a
     * String.
     */
    @FormUrlEncoded
    @POST("channel/channelList")
    Call<KechengInfoListJieBean> getkechengInfoJies(@Header("token") String token, @Field("userId") String userId, @Field("curriculumId") int curriculumId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * Paged comment list for one curriculum id given as text.
     */
    @FormUrlEncoded
    @POST("curriculumComment/curriculumCommentList")
    Call<KeChengPingLunListEntity> getkechengpingluns(@Header("token") String token, @Field("userId") String userId, @Field("curriculumId") String curriculumId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * The Java name addressId is sent as "pid"; the response is parsed into AddressShengBean.
     */
    @FormUrlEncoded
    @POST("area/areaList")
    Observable<AddressShengBean> getAddressSheng(@Header("token") String token, @Field("pid") String addressId);

    /**
     * No parameters at all: an empty-body POST with no token.
     */
    @POST("search/searchList")
    Call<HotSearchsEntity> getHotSearchs();

    /**
     * Like getHotSearchs, an empty-body POST without a token header.
     */
    @POST("advert/advertList")
    Call<GuanGaoEntity> getGuanGao();

    /**
     * typeId is a String and may be null, in which case Retrofit omits the field entirely.
     */
    @FormUrlEncoded
    @POST("channel/getChanneList")
    Call<ZhiBoListEntity> getHomeZhiBoList(@Header("token") String token, @Field("userId") String userId, @Field("typeId") String typeId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * typeId and courseType are ints, so both filters are always sent; a caller cannot leave
     * either one unsent.
     */
    @FormUrlEncoded
    @POST("curriculum/getfreeCourse")
    Call<KeChengListEntity> getKeChengList(@Header("token") String token, @Field("userId") String userId, @Field("typeId") int typeId, @Field("courseType") int courseType, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * Paged list of the user's own courses, filtered by an int type.
     */
    @FormUrlEncoded
    @POST("userCurriculum/userCurriculumList")
    Call<KeChengListEntity> getMyKecheng(@Header("token") String token, @Field("userId") String userId, @Field("type") int type, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * The Java name sheQuId is sent as "communityId"; the result is a cold Observable.
     */
    @FormUrlEncoded
    @POST("release/getCommunityDynamiclist")
    Observable<SheQuDongTaiListEntity> getSheQuZuoPins(@Header("token") String token, @Field("userId") String userId, @Field("communityId") String sheQuId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * type and typeId are Strings here, unlike the int filters elsewhere, so either can be dropped
     * by passing null.
     */
    @FormUrlEncoded
    @POST("release/getDynamicDlistAll")
    Observable<SheQuDongTaiListEntity> getWoAiWoJiaList(@Header("token") String token, @Field("userId") String userId, @Field("type") String type, @Field("typeId") String typeId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * Paged member list for one community id.
     */
    @FormUrlEncoded
    @POST("communityUser/communityUserList")
    Call<TuiJianUsersEntity> getSheQuUsers(@Header("token") String token, @Field("userId") String userId, @Field("communityId") String communityId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * Only the user id is sent; the server chooses which users to return.
     */
    @FormUrlEncoded
    @POST("user/getRandomRecommendedFriends")
    Call<TuiJianUsersEntity> getSheQuUsersTuiJian(@Header("token") String token, @Field("userId") String userId);

    /**
     * joinSheQu and outSheQu send identical fields and differ only in path, so the method chosen
     * alone decides join versus leave.
     */
    @FormUrlEncoded
    @POST("communityUser/saveCommunityUser")
    Call<BaseEntity> joinSheQu(@Header("token") String token, @Field("userId") String userId, @Field("communityId") String communityId);

    /**
     * Mirror of joinSheQu on the delete path.
     */
    @FormUrlEncoded
    @POST("communityUser/deleteCommunityByUserId")
    Call<BaseEntity> outSheQu(@Header("token") String token, @Field("userId") String userId, @Field("communityId") String communityId);

    /**
     * Paged list of the communities linked to the user id.
     */
    @FormUrlEncoded
    @POST("community/getMyCommunity")
    Call<SheQuListEntity> getMySheQus(@Header("token") String token, @Field("userId") String userId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * The community id is a String sent as "id".
     */
    @FormUrlEncoded
    @POST("community/getCommunityDetailById")
    Call<SheQuInfoEntity> getSheQuInfo(@Header("token") String token, @Field("userId") String userId, @Field("id") String id);

    /**
     * The dynamic id is an int sent as "id".
     */
    @FormUrlEncoded
    @POST("release/getDynamicDetailsById")
    Call<DongTaiInfoEntity> getDongTaiInfo(@Header("token") String token, @Field("userId") String userId, @Field("id") int id);

    /**
     * The form names hide the Java names: beFrom is sent as "type", myUserId as "typeId" and
     * DongTaiId as "id", followed by paging.
     */
    @FormUrlEncoded
    @POST("release/getVideoDynamicDlistAll")
    Call<SheQuDongTaiListEntity> getShiPins(@Header("token") String token, @Field("userId") String userId, @Field("type") String beFrom, @Field("typeId") String myUserId, @Field("id") int DongTaiId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * Paged activity list with no filter beyond the user id.
     */
    @FormUrlEncoded
    @POST("activity/activityList")
    Call<HuoDongListEntity> getHuoDongs(@Header("token") String token, @Field("userId") String userId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * Posts to the order-save path, with orderId sent as "id" and an int status.
     */
    @FormUrlEncoded
    @POST("commodityOrders/saveCommodityOrders")
    Call<BaseEntity> qurenshouhuo(@Header("token") String token, @Field("userId") String userId, @Field("id") int orderId, @Field("status") int status);

    /**
     * Removes a record by releaseId; dianzanOrLiuLan creates one on the matching save path.
     */
    @FormUrlEncoded
    @POST("releaseUser/deleteReleaseUser")
    Call<BaseEntity> quxiaoZan(@Header("token") String token, @Field("userId") String userId, @Field("releaseId") int id);

    /**
     * goodsId is sent as "commodityId" and type as "exchangeChannel", alongside an int addressId.
     */
    @FormUrlEncoded
    @POST("commodityOrders/gotoPayScore")
    Call<BaseEntity> toDuiHuan(@Header("token") String token, @Field("userId") String userId, @Field("addressId") int addressId, @Field("commodityId") int goodsId, @Field("exchangeChannel") String type);

    /**
     * Paged list of redemption records for the user.
     */
    @FormUrlEncoded
    @POST("commodityOrders/commodityOrdersList")
    Call<DuiHuanJiLuListEntity> getDuiHuanJiLu(@Header("token") String token, @Field("userId") String userId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * Paged product list parsed into JiFenMallListEntity.
     */
    @FormUrlEncoded
    @POST("commodityPoints/commodityPointsList")
    Call<JiFenMallListEntity> getMallList(@Header("token") String token, @Field("userId") String userId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * Single product lookup by int id.
     */
    @FormUrlEncoded
    @POST("commodityPoints/getCommodityPointsById")
    Call<JiFenGoosInfo> getJiFenGoodInfo(@Header("token") String token, @Field("userId") String userId, @Field("id") int id);

    /**
     * Posts only the user id and returns the current points as MyJiFenEntity.
     */
    @FormUrlEncoded
    @POST("commodityPoints/getNowScore")
    Call<MyJiFenEntity> getMyJiFen(@Header("token") String token, @Field("userId") String userId);

    /**
     * This method and the next two post identical fields to search/getSearchList and differ only
     * in the declared response type. The converter parses the same endpoint's reply into
     * SearchUserEntity, SheQuList2Entity or KeChengListEntity, so the int type sent must match the
     * method chosen.
     */
    @FormUrlEncoded
    @POST("search/getSearchList")
    Call<SearchUserEntity> getSearchUsers(@Header("token") String token, @Field("userId") String userId, @Field("type") int type, @Field("keyword") String keyword, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * Same request as getSearchUsers, parsed into SheQuList2Entity.
     */
    @FormUrlEncoded
    @POST("search/getSearchList")
    Call<SheQuList2Entity> getSearchSheQu(@Header("token") String token, @Field("userId") String userId, @Field("type") int type, @Field("keyword") String keyword, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * Same request again, parsed into KeChengListEntity.
     */
    @FormUrlEncoded
    @POST("search/getSearchList")
    Call<KeChengListEntity> getSearchKeCheng(@Header("token") String token, @Field("userId") String userId, @Field("type") int type, @Field("keyword") String keyword, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * Same path and fields as showFuWeb, returned as a Call.
     */
    @FormUrlEncoded
    @POST("setting/settingList")
    Call<WebFuEntity> getSetting(@Header("token") String token, @Field("userId") String userId, @Field("protocolType") int type);

    /**
     * Course detail by int id.
     */
    @FormUrlEncoded
    @POST("curriculum/getCurriculumById")
    Call<KeChengInfoEntity> getKeChengInfo(@Header("token") String token, @Field("userId") String userId, @Field("id") int id);

    /**
     * Single course-comment detail by int id.
     */
    @FormUrlEncoded
    @POST("curriculumComment/getCurriculumCommentById")
    Call<KeChengPingLunInfoEntity> getKeChengPingLunInfo(@Header("token") String token, @Field("userId") String userId, @Field("id") int id);

    /**
     * releaseId is a String here, while addPingLun sends the same field as an int. userInfoId is a
     * separate user field from userId.
     */
    @FormUrlEncoded
    @POST("commentMany/getCommentManyList")
    Call<PingLunMListBean> getPingLunList(@Header("token") String token, @Field("userId") String userId, @Field("releaseId") String id, @Field("userInfoId") String userInfoId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * Returns a raw ResponseBody with no conversion. The caller reads the bytes itself and must
     * close the body. parent_id is sent as "pid".
     */
    @FormUrlEncoded
    @POST("commentMultistage/saveCommentMultistage")
    Call<ResponseBody> addKCPingLun(@Header("token") String token, @Field("userId") String userId, @Field("curriculumCommentId") int id, @Field("pid") String parent_id, @Field("firstId") String firstId, @Field("content") String content, @Field("hierarchy") int hierarchy, @Field("replayUid") String replayUid);

    /**
     * Parallel to getPingLunList, keyed by curriculumCommentId instead of releaseId.
     */
    @FormUrlEncoded
    @POST("commentMultistage/commentMultistageList")
    Call<PingLunMListBean> getKCPingLunList(@Header("token") String token, @Field("userId") String userId, @Field("curriculumCommentId") String id, @Field("userInfoId") String userInfoId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * Same field layout as addKCPingLun, posted to the dynamic-comment path with an int releaseId.
     * The reply is an unconverted ResponseBody.
     */
    @FormUrlEncoded
    @POST("commentMany/saveCommentMany")
    Call<ResponseBody> addPingLun(@Header("token") String token, @Field("userId") String userId, @Field("releaseId") int id, @Field("pid") String parent_id, @Field("firstId") String firstId, @Field("content") String content, @Field("hierarchy") int hierarchy, @Field("replayUid") String replayUid);

    /**
     * One save path serves several record kinds chosen by the int type; releaseId and
     * releaseUserId are both Strings.
     */
    @FormUrlEncoded
    @POST("releaseUser/saveReleaseUser")
    Call<BaseEntity> dianzanOrLiuLan(@Header("token") String token, @Field("userId") String userId, @Field("type") int type, @Field("releaseId") String releaseId, @Field("releaseUserId") String releaseUserId);

    /**
     * Paged message list filtered by an int type.
     */
    @FormUrlEncoded
    @POST("releaseMessage/releaseMessageList")
    Call<MSGThreeEntity> getdianzanguanzhuMSG(@Header("token") String token, @Field("userId") String userId, @Field("type") int type, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * Same paging fields as getdianzanguanzhuMSG, with no type.
     */
    @FormUrlEncoded
    @POST("commentMessage/commentMessageList")
    Call<MSGThreeEntity> getpinglunMSG(@Header("token") String token, @Field("userId") String userId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * Paged system-message list.
     */
    @FormUrlEncoded
    @POST("systemMessage/systemMessageList")
    Call<MessageXiTongListEntity> getxitongMSG(@Header("token") String token, @Field("userId") String userId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * Single system message by int id.
     */
    @FormUrlEncoded
    @POST("systemMessage/getSystemMessageById")
    Call<MessageXiTongInfoEntity> getxitongMSGInfo(@Header("token") String token, @Field("userId") String userId, @Field("id") int id);

    /**
     * Posts only the user id; the unread counts come back as MsgWeiDuEntity.
     */
    @FormUrlEncoded
    @POST("messageUnread/messageUnreadList")
    Call<MsgWeiDuEntity> getWeiDu(@Header("token") String token, @Field("userId") String userId);

    /**
     * Uses a header token with only an id field and returns an unconverted ResponseBody.
     */
    @FormUrlEncoded
    @POST("Video/praise_comment")
    Call<ResponseBody> dianzanPingLun(@Header("token") String token, @Field("id") String id);

    /**
     * Same shape as dianzanPingLun on the cancel path.
     */
    @FormUrlEncoded
    @POST("Video/cancel_praise_comment")
    Call<ResponseBody> quxiaodianzanPingLun(@Header("token") String token, @Field("id") String id);

    /**
     * No token and no fields; Observable form of an empty-body POST.
     */
    @POST("loginImg/loginImgList")
    Observable<LoginListEntity> getLoginList();

    //===================================================发布===========================================

    @FormUrlEncoded
    @POST("release/saveRelease")
    Observable<BaseEntity> toFaBu(@Header("token") String token, @Field("userId") String userId, @Field("category") int category, @Field("communityId") int communityId, @Field("curriculumId") int curriculumId, @Field("type") int type, @Field("url") String url, @Field("content") String content);

    /**
     * payType is an int and paymentChannel a String, both always read from the arguments; the
     * order number is passed as text.
     */
    @FormUrlEncoded
    @POST("rechargeCurrencyOrders/goToAppPay")
    Observable<ZhiFuEntity> toZhiFu(@Header("token") String token, @Field("orderNumber") String orderNumber, @Field("payType") int payType, @Field("paymentChannel") String paymentChannel);

    /**
     * Only the header token and an int type; no user id is sent.
     */
    @FormUrlEncoded
    @POST("type/typeList")
    Call<HomeFenLeisEntity> getSheQuTyps(@Header("token") String token, @Field("type") int type);

    /**
     * typeId is an int, so it is always present in the body.
     */
    @FormUrlEncoded
    @POST("community/communityList")
    Call<SheQusForTypeEntity> getTypeSheQus(@Header("token") String token, @Field("userId") String userId, @Field("typeId") int typeId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * Sends two user ids: userId and nowUserId.
     */
    @FormUrlEncoded
    @POST("release/releaseList")
    Observable<SheQuDongTaiListEntity> getMeZuoPins(@Header("token") String token, @Field("userId") String userId, @Field("nowUserId") String nowUserId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * The Java name taId is sent as "id", separate from userId.
     */
    @FormUrlEncoded
    @POST("user/getTeacherHome")
    Call<TaUserEntity> getUserInfo(@Header("token") String token, @Field("userId") String userId, @Field("id") String taId);

    /**
     * Deletes by String id alongside the user id.
     */
    @FormUrlEncoded
    @POST("release/deleteRelease")
    Call<BaseEntity> deleteZuoPin(@Header("token") String token, @Field("userId") String userId, @Field("id") String id);

    /**
     * One path serves both lists; the int type selects which.
     */
    @FormUrlEncoded
    @POST("fans/fansList")
    Call<GuanZhuAndFansEntity> getGuanZhuAndFans(@Header("token") String token, @Field("userId") String userId, @Field("type") int type, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * isAttention is an int flag sent with followId, so follow and unfollow share this one call.
     */
    @FormUrlEncoded
    @POST("fans/setAttention")
    Call<BaseEntity> setFollow(@Header("token") String token, @Field("userId") String userId, @Field("followId") String followId, @Field("isAttention") int isAttention);

    /**
     * Observable paged list filtered by an int type.
     */
    @FormUrlEncoded
    @POST("releaseUser/releaseUserList")
    Observable<SheQuDongTaiListEntity> getDianZanAndLiuLan(@Header("token") String token, @Field("userId") String userId, @Field("type") int type, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);


    //===========================================课程==================================================================

    @FormUrlEncoded
    @POST("courseReservation/getCourseDay")
    Call<KeBiaoDatesEntity> getKeBiaoDatas(@Header("token") String token, @Field("userId") String userId);

    /**
     * The Java name data is sent as "startTime". It is a plain String, so its format is set
     * entirely by the caller.
     */
    @FormUrlEncoded
    @POST("courseReservation/getCourseReservationList")
    Call<KeChengListEntity> getKeBiaoKeChengs(@Header("token") String token, @Field("userId") String userId, @Field("startTime") String data, @Field("typeId") int typeId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * channelId is sent as "id".
     */
    @FormUrlEncoded
    @POST("channel/getChannelById")
    Call<ZhiBoInfoEntity> getZhiBoRoomInfo(@Header("token") String token, @Field("userId") String userId, @Field("id") String channelId);

    /**
     * phones and names are each one String, so several contacts must be joined by the caller.
     * Large lists make the form body grow accordingly.
     */
    @FormUrlEncoded
    @POST("user/getRecommendedFriends")
    Call<TuiJianUsersEntity> getTongXunLuUsers(@Header("token") String token, @Field("userId") String userId, @Field("userMobiles") String phones, @Field("userNames") String names);

    /**
     * groupId is an int sent with paging fields.
     */
    @FormUrlEncoded
    @POST("channel/getGroupMemberList")
    Call<OnLineNumEntity> getZaiXianUsers(@Header("token") String token, @Field("userId") String userId, @Field("groupId") int groupId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * Sends no user id. fromAccount, lastSequence, startIndex and maxLimited are all sent as
     * given, ints included.
     */
    @FormUrlEncoded
    @POST("channel/getBlackList")
    Call<BlacksEntity> getBlacks(@Header("token") String token, @Field("fromAccount") String fromAccount, @Field("lastSequence") int lastSequence, @Field("startIndex") int startIndex, @Field("maxLimited") int maxLimited);

    /**
     * channelId, type and payScance are ints, so all three are always sent.
     */
    @FormUrlEncoded
    @POST("channel/getLiveBroadcast")
    Call<TongJiEntity> getTongJi(@Header("token") String token, @Field("userId") String userId, @Field("channelId") int channelId, @Field("type") int type, @Field("payScance") int payScance);

    /**
     * Paged list keyed only by the user id.
     */
    @FormUrlEncoded
    @POST("channel/getBreakList")
    Call<ShuangYuesEntity> getShuangYues(@Header("token") String token, @Field("userId") String userId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * The Java name id is sent as "channelId" and scance as "payScance", followed by paging.
     */
    @FormUrlEncoded
    @POST("channel/getChannelRewardRanking")
    Call<DaShangsEntity> getPaiHangBangZhiBo(@Header("token") String token, @Field("userId") String userId, @Field("channelId") int id, @Field("type") int type, @Field("payScance") int scance, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * Same paging shape as getPaiHangBangZhiBo, without channel fields.
     */
    @FormUrlEncoded
    @POST("teacher/getRewardRanking")
    Call<DaShangsEntity> getPaiHangBangJiangShi(@Header("token") String token, @Field("userId") String userId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * The Java name zhiboroomid is sent as "channelId".
     */
    @FormUrlEncoded
    @POST("courseReservation/saveCourseReservation")
    Call<BaseEntity> toYuYue(@Header("token") String token, @Field("userId") String userId, @Field("channelId") int zhiboroomid);


    /**
     * Paged list keyed only by the user id.
     */
    @FormUrlEncoded
    @POST("channel/getAnyLiveList")
    Call<ZhiBoRenYiEntity> getRenYiList(@Header("token") String token, @Field("userId") String userId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * Same paging shape, parsed into ShiZisEntity.
     */
    @FormUrlEncoded
    @POST("teacher/teacherList")
    Call<ShiZisEntity> getShiZiList(@Header("token") String token, @Field("userId") String userId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * The Java names differ from the form names: toUserId is sent as "respondent", text as
     * "title", name as "causeComplaint" and en_link as "detailedUrl".
     */
    @FormUrlEncoded
    @POST("complaint/saveComplaint")
    Call<BaseEntity> toTouSu(@Header("token") String token, @Field("userId") String userId, @Field("respondent") String toUserId, @Field("title") String text, @Field("causeComplaint") String name, @Field("detailedUrl") String en_link);

    /**
     * Posts only the user id and returns recommended communities.
     */
    @FormUrlEncoded
    @POST("communityRecommendation/communityRecommendationList")
    Call<TuiJianSheQuEntity> getTuiJianSheQu(@Header("token") String token, @Field("userId") String userId);

    /**
     * Paged order list filtered by an int status.
     */
    @FormUrlEncoded
    @POST("curriculumOrders/curriculumOrdersList")
    Call<OrderJiLuEntity> orderJiLu(@Header("token") String token, @Field("userId") String userId, @Field("status") int status, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * The Java name cardNo is sent as "identityNo" and frontUrl as "positiveUrl". The identity
     * number travels as a plain form field in the request body.
     */
    @FormUrlEncoded
    @POST("teacher/saveTeacher")
    Observable<BaseEntity> toRenzheng(@Header("token") String token, @Field("userId") String userId, @Field("id") String id, @Field("realName") String realName, @Field("identityNo") String cardNo, @Field("positiveUrl") String frontUrl, @Field("backUrl") String backUrl);

    /**
     * curriculumId and channelId are Strings and can be omitted with null; saleType and systemType
     * are ints and always sent.
     */
    @FormUrlEncoded
    @POST("curriculumOrders/saveOrderCreate")
    Call<XiaDanEntity> toKeChengXiaDan(@Header("token") String token, @Field("userId") String userId, @Field("curriculumId") String curriculumId, @Field("channelId") String channelId, @Field("saleType") int saleType, @Field("systemType") int systemType);

    /**
     * Paged course list filtered by an int courseType.
     */
    @FormUrlEncoded
    @POST("curriculum/getCourseList")
    Call<ZhiBoKechengEntity> getManagerKeChengList(@Header("token") String token, @Field("userId") String userId, @Field("courseType") int courseType, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * Two ids are involved: the int id goes out as "curriculumId" and id2 as "id". parent_id is
     * sent as "pid".
     */
    @FormUrlEncoded
    @POST("channel/saveChannel")
    Call<ManagerAddBean> managerAddAndUpdate(@Header("token") String token, @Field("userId") String userId, @Field("curriculumId") int id, @Field("pid") String parent_id, @Field("id") String id2, @Field("titleLevel") String titleLevel, @Field("forecastTime") String forecastTime, @Field("cover") String cover);

    /**
     * One request carries both nodes: id1 and id2 with level1 sent as "sort1" and level2 as
     * "sort2".
     */
    @FormUrlEncoded
    @POST("channel/saveNodeSwitching")
    Call<BaseEntity> managerMove(@Header("token") String token, @Field("userId") String userId, @Field("id1") int id1, @Field("id2") int id2, @Field("sort1") int level1, @Field("sort2") int level2);

    /**
     * The Java name deleteId is sent as "id".
     */
    @FormUrlEncoded
    @POST("channel/deleteChannel")
    Call<BaseEntity> managerDelete(@Header("token") String token, @Field("userId") String userId, @Field("id") int deleteId);

    /**
     * 发布课程评论
     */
    @FormUrlEncoded
    @POST("curriculumComment/saveCurriculumComment")
    Observable<BaseEntity> tokechengpinglunFaBu(@Header("token") String token, @Field("userId") String userId, @Field("curriculumId") int kechengId, @Field("urlType") int imgekcppType, @Field("url") String urls, @Field("comments") String titleString, @Field("createChannel") String name);

    /**
     * Posts only the user id and returns KanBanEntity.
     */
    @FormUrlEncoded
    @POST("teacher/getLiveDataByUserId")
    Call<KanBanEntity> getKanBan(@Header("token") String token, @Field("userId") String userId);

    /**
     * Same single-field shape as getKanBan, parsed into JiangShiUserEntity.
     */
    @FormUrlEncoded
    @POST("teacher/getTeacherInstructorById")
    Call<JiangShiUserEntity> getJiangShiUser(@Header("token") String token, @Field("userId") String userId);

    /**
     * Same single-field shape, parsed into RenZhengInfoEntity.
     */
    @FormUrlEncoded
    @POST("teacher/getTeacherById")
    Call<RenZhengInfoEntity> getShenHe(@Header("token") String token, @Field("userId") String userId);

    /**
     * Coordinates are doubles written with String.valueOf, so 116.397 becomes "116.397". The token
     * is a body field, and the reply is an unconverted ResponseBody.
     */
    @FormUrlEncoded
    @POST("My/update_location")
    Call<ResponseBody> updateDingWei(@Field("token") String token, @Field("longitude") double longitude, @Field("latitude") double latitude);

    /**
     * Returns a raw ResponseBody that the caller must close.
     */
    @FormUrlEncoded
    @POST("ordersShare/getOrdersShareById")
    Call<ResponseBody> getOrderInfo(@Header("token") String token, @Field("userId") String userId, @Field("id") int id);

}
