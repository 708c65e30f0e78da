/*
 * Declares the client's HTTP endpoints for a Retrofit proxy. Each method maps to one fixed path
 * under api/, except fetchUrl, whose path the caller supplies. Each returns an rx Observable of
 * the reply parsed into the named bean by the converters registered with Retrofit, such as the
 * fastjson one in this package. The three signing headers are arguments on every method, so the
 * caller computes and passes them on each call, before any body or query values.
 */
package com.ixnelia.beauty.network.api;

import com.ixnelia.beauty.base.bean.BaseBean;
import com.ixnelia.beauty.network.bean.AddressListData;
import com.ixnelia.beauty.network.bean.AdvanceOrder;
import com.ixnelia.beauty.network.bean.AgreementMsgData;
import com.ixnelia.beauty.network.bean.AvatarData;
import com.ixnelia.beauty.network.bean.BankCardDefaultData;
import com.ixnelia.beauty.network.bean.BankCardListData;
import com.ixnelia.beauty.network.bean.BankNameData;
import com.ixnelia.beauty.network.bean.BannerData;
import com.ixnelia.beauty.network.bean.BindBankData;
import com.ixnelia.beauty.network.bean.BorrowMsgData;
import com.ixnelia.beauty.network.bean.BorrowRecordData;
import com.ixnelia.beauty.network.bean.ConfirmPayData;
import com.ixnelia.beauty.network.bean.CreateOrderData;
import com.ixnelia.beauty.network.bean.CreditOrder;
import com.ixnelia.beauty.network.bean.CreditPhotoNumber;
import com.ixnelia.beauty.network.bean.CreditWriteInfo;
import com.ixnelia.beauty.network.bean.DirectOrderData;
import com.ixnelia.beauty.network.bean.GoBorrowData;
import com.ixnelia.beauty.network.bean.GoodDetail;
import com.ixnelia.beauty.network.bean.Goods;
import com.ixnelia.beauty.network.bean.GoodsDescribe;
import com.ixnelia.beauty.network.bean.GoodsType;
import com.ixnelia.beauty.network.bean.GuidanceData;
import com.ixnelia.beauty.network.bean.H5Url;
import com.ixnelia.beauty.network.bean.IdCardData;
import com.ixnelia.beauty.network.bean.InformationData;
import com.ixnelia.beauty.network.bean.LoanStatusData;
import com.ixnelia.beauty.network.bean.NavigationData;
import com.ixnelia.beauty.network.bean.OperatorData;
import com.ixnelia.beauty.network.bean.OrderAgreement;
import com.ixnelia.beauty.network.bean.OrderApplyStatusData;
import com.ixnelia.beauty.network.bean.OrderData;
import com.ixnelia.beauty.network.bean.PayMsgData;
import com.ixnelia.beauty.network.bean.PayStatusData;
import com.ixnelia.beauty.network.bean.PhotoList;
import com.ixnelia.beauty.network.bean.PlanData;
import com.ixnelia.beauty.network.bean.Project;
import com.ixnelia.beauty.network.bean.QueryLinkedAddressData;
import com.ixnelia.beauty.network.bean.RepaymentRecordData;
import com.ixnelia.beauty.network.bean.RiskQuestion;
import com.ixnelia.beauty.network.bean.SpecListData;
import com.ixnelia.beauty.network.bean.SupportBankData;
import com.ixnelia.beauty.network.bean.UpdataData;
import com.ixnelia.beauty.network.bean.UserAmountData;
import com.ixnelia.beauty.network.bean.UserCreditData;
import com.ixnelia.beauty.network.bean.UserData;
import com.ixnelia.beauty.network.bean.UserStaticData;
import com.ixnelia.beauty.network.bean.ValidateCodeData;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 接口定义。每个请求的前三个参数 sign、timestamp、appKey 放在请求头里；有 RequestBody 的请求以 JSON 体 POST 到
 * api/方法名，其余的以同名查询参数 GET。
 */
public interface ApiService {

    /**
     * The paths have no leading slash, so Retrofit resolves them under the base URL's path. A base
     * whose path is /v1/ sends this to /v1/api/sendOtherSms; without the trailing slash the last
     * base segment would be replaced.
     */
    @POST("api/sendOtherSms")
    Observable<ValidateCodeData> sendOtherSms(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    @POST("api/login")
    Observable<UserData> login(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    /**
     * This call and getRemainingRepaymentPlan below both parse into PlanData, so either reply can
     * be read through the same getters.
     */
    @POST("api/getLonPlanList")
    Observable<PlanData> getLonPlanList(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    @POST("api/getRemainingRepaymentPlan")
    Observable<PlanData> getRemainingRepaymentPlan(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    @POST("api/getToBorrowInfo")
    Observable<GoBorrowData> getToBorrowInfo(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    /**
     * createOrder's CreateOrderData and getOrderDetail's OrderData are separate bean types, so a
     * field in one reply is not readable through the other's getters.
     */
    @POST("api/createOrder")
    Observable<CreateOrderData> createOrder(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    @POST("api/getOrderDetail")
    Observable<OrderData> getOrderDetail(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    @POST("api/getUserStatic")
    Observable<UserStaticData> getUserStatic(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    @POST("api/getOperatorH5")
    Observable<OperatorData> getOperatorH5(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    /**
     * Declared as BaseBean, so only the fields BaseBean itself declares are filled from this
     * reply; fastjson ignores any other keys the server adds.
     */
    @POST("api/verifyLinkfaceRealName")
    Observable<BaseBean> verifyLinkfaceRealName(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    /**
     * saveFacePhoto and checkLivingFace both parse into IdCardData, so their replies are read
     * through the same bean.
     */
    @POST("api/saveFacePhoto")
    Observable<IdCardData> saveFacePhoto(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    @POST("api/checkLivingFace")
    Observable<IdCardData> checkLivingFace(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    /**
     * The reply's shape is fixed by QueryLinkedAddressData; what goes into the body is up to the
     * caller.
     */
    @POST("api/queryLinkedAddress")
    Observable<QueryLinkedAddressData> queryLinkedAddress(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    /**
     * saveAllUserInfo and saveUserContact return only BaseBean, so their callers can read nothing
     * beyond BaseBean's own fields.
     */
    @POST("api/saveAllUserInfo")
    Observable<BaseBean> saveAllUserInfo(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    @POST("api/saveUserContact")
    Observable<BaseBean> saveUserContact(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    /**
     * findBanners, getNavigationList and getInformationList are separate POSTs with their own bean
     * types, so each reply is parsed on its own.
     */
    @POST("api/findBanners")
    Observable<BannerData> findBanners(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    @POST("api/getNavigationList")
    Observable<NavigationData> getNavigationList(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    @POST("api/getInformationList")
    Observable<InformationData> getInformationList(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    @POST("api/queryUserAmount")
    Observable<UserAmountData> queryUserAmount(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    @POST("api/getBorrowRecordList")
    Observable<BorrowRecordData> getBorrowRecordList(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    @POST("api/getLoanStatus")
    Observable<LoanStatusData> getLoanStatus(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    /**
     * checkBankCard returns BankNameData, while the two calls below use BaseBean and BindBankData,
     * so each step of the card flow has its own reply shape.
     */
    @POST("api/checkBankCard")
    Observable<BankNameData> checkBankCard(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    @POST("api/sendBindCardValidateCode")
    Observable<BaseBean> sendBindCardValidateCode(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    @POST("api/bindBankCard")
    Observable<BindBankData> bindBankCard(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    @POST("api/findSupportBankList")
    Observable<SupportBankData> findSupportBankList(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    /**
     * findBankCards shares BankCardListData with the GET findBankCardList further down; one sends
     * a JSON body, the other a userId query, but both replies fill the same bean.
     */
    @POST("api/findBankCards")
    Observable<BankCardListData> findBankCards(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    @POST("api/getUserCredit")
    Observable<UserCreditData> getUserCredit(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    @POST("api/getApplyOrderStatus")
    Observable<OrderApplyStatusData> getApplyOrderStatus(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    @POST("api/findDefaultBankCard")
    Observable<BankCardDefaultData> findDefaultBankCard(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    @POST("api/getRepaymentRecord")
    Observable<RepaymentRecordData> getRepaymentRecord(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    @POST("api/findGuidanceInfo")
    Observable<GuidanceData> findGuidanceInfo(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    /**
     * The UpdataData type name is spelled this way in the bean package and must be imported as
     * written.
     */
    @POST("api/queryNewVersion")
    Observable<UpdataData> queryNewVersion(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    @POST("api/registerAuroraId")
    Observable<BaseBean> registerAuroraId(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    /**
     * The four payment calls here each declare their own reply type (PayMsgData, ConfirmPayData,
     * BaseBean, PayStatusData); this interface sets no order between them, so any sequence is the
     * caller's job.
     */
    @POST("api/payReimbursementByEle")
    Observable<PayMsgData> payReimbursementByEle(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    @POST("api/confirmPay")
    Observable<ConfirmPayData> confirmPay(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    @POST("api/cancelPay")
    Observable<BaseBean> cancelPay(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    @POST("api/queryRepaymentPlanStatus")
    Observable<PayStatusData> queryRepaymentPlanStatus(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    @POST("api/submitOsInfo")
    Observable<BaseBean> submitOsInfo(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    /**
     * uploadHeadPortrait parses into AvatarData, which declares no fields of its own, so only
     * BaseBean's fields are read.
     */
    @POST("api/uploadHeadPortrait")
    Observable<AvatarData> uploadHeadPortrait(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    @POST("api/findHomePageH5Url")
    Observable<H5Url> findHomePageH5Url(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    @POST("api/getPrePaymentDetail")
    Observable<AdvanceOrder> getPrePaymentDetail(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    /**
     * getBorrowMsg is a GET with no query values and no body, so the path and the three headers
     * are all that the request carries.
     */
    @GET("api/getBorrowMsg")
    Observable<BorrowMsgData> getBorrowMsg(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey);

    /**
     * 取接口地址下的任意路径（相对 baseUrl）
     */
    @GET
    Observable<BaseBean> fetchUrl(@Url String path, @Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey);

    /**
     * Each query value is a String that Retrofit URL-encodes and appends in parameter order,
     * dropping any null. packageId "3", appType null, channelType "a" and appVersion "1.0" give
     * ?packageId=3&channelType=a&appVersion=1.0.
     */
    @GET("api/getGoodsKinds")
    Observable<GoodsType> getGoodsKinds(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey,
            @Query("packageId") String packageId, @Query("appType") String appType,
            @Query("channelType") String channelType, @Query("appVersion") String appVersion);

    /**
     * pageNo and pageSize are Strings, so the caller formats the numbers; page 2 of 20 items is
     * passed as "2" and "20".
     */
    @GET("api/searchGoods")
    Observable<Goods> searchGoods(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey,
            @Query("appType") String appType, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize,
            @Query("packageId") String packageId, @Query("appVersion") String appVersion,
            @Query("classifyType") String classifyType);

    /**
     * getGoodsDetail and getGoodsSpecList both take userId, goodsId and delayPayStatus, and the
     * detail call also adds appVersion, packageId and appType.
     */
    @GET("api/getGoodsDetail")
    Observable<GoodDetail> getGoodsDetail(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey,
            @Query("userId") String userId, @Query("goodsId") String goodsId,
            @Query("delayPayStatus") String delayPayStatus, @Query("appVersion") String appVersion,
            @Query("packageId") String packageId, @Query("appType") String appType);

    @GET("api/getGoodsSpecList")
    Observable<SpecListData> getGoodsSpecList(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey,
            @Query("userId") String userId, @Query("goodsId") String goodsId,
            @Query("delayPayStatus") String delayPayStatus);

    /**
     * getGraphicDescribe is keyed by goodsId alone; no user or app fields go with it.
     */
    @GET("api/getGraphicDescribe")
    Observable<GoodsDescribe> getGraphicDescribe(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey,
            @Query("goodsId") String goodsId);

    /**
     * The reply fills AddressListData, whose entries carry a nickname, phone and address.
     */
    @GET("api/queryAddressList")
    Observable<AddressListData> queryAddressList(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey,
            @Query("userId") String userId);

    /**
     * Although it takes seven values, confirmDirectOrder is a GET, so every one of them, including
     * addressId and specId, is written into the query string.
     */
    @GET("api/confirmDirectOrder")
    Observable<DirectOrderData> confirmDirectOrder(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey,
            @Query("userId") String userId, @Query("specId") String specId,
            @Query("delayPayConfigId") String delayPayConfigId, @Query("addressId") String addressId,
            @Query("appVersion") String appVersion, @Query("packageId") String packageId,
            @Query("appType") String appType);

    /**
     * This GET form sends userId as a query value, while findBankCards above sends a JSON body;
     * both parse into BankCardListData.
     */
    @GET("api/findBankCardList")
    Observable<BankCardListData> findBankCardList(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey,
            @Query("userId") String userId);

    /**
     * From here to the end, every call is again a POST with a JSON body under api/.
     */
    @POST("api/getCreditOrders")
    Observable<CreditOrder> getCreditOrders(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    /**
     * getRiskCheckItem parses into RiskQuestion, and submitRiskCheck returns only BaseBean fields.
     */
    @POST("api/getRiskCheckItem")
    Observable<RiskQuestion> getRiskCheckItem(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    @POST("api/submitRiskCheck")
    Observable<BaseBean> submitRiskCheck(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    @POST("api/savePhoto")
    Observable<BaseBean> savePhoto(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    @POST("api/findAllProject")
    Observable<Project> findAllProject(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    /**
     * getCreditWriteInfo, getCreditPhotoNum and getCreditPhotoUrl each use their own bean
     * (CreditWriteInfo, CreditPhotoNumber, PhotoList).
     */
    @POST("api/getCreditWriteInfo")
    Observable<CreditWriteInfo> getCreditWriteInfo(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    @POST("api/getCreditPhotoNum")
    Observable<CreditPhotoNumber> getCreditPhotoNum(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    @POST("api/getCreditPhotoUrl")
    Observable<PhotoList> getCreditPhotoUrl(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    @POST("api/listOrderAgreements")
    Observable<OrderAgreement> listOrderAgreements(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    /**
     * sendAgreementSms returns only BaseBean fields, so nothing beyond BaseBean's own fields comes
     * back from it.
     */
    @POST("api/sendAgreementSms")
    Observable<BaseBean> sendAgreementSms(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);

    /**
     * The reply fills AgreementMsgData, whose data part holds a single orderStatus string.
     */
    @POST("api/checkAgreementSmsCode")
    Observable<AgreementMsgData> checkAgreementSmsCode(@Header("sign") String sign, @Header("timestamp") String timestamp, @Header("appKey") String appKey, @Body RequestBody body);
}
