/*
 * Wraps a Retrofit-built ApiService so that each server call goes out with a sign, a timestamp and
 * a fixed key string. Most request methods follow one path: put the request fields into an
 * HttpParams, format the current time with DateUtils.formatCompactTime, derive a sign from those
 * params and that timestamp through CommonUtils.generateSign, then hand sign, timestamp and key to
 * ApiService. The same fields usually travel again as a UTF-8 JSON body, though some calls pass
 * them as separate arguments, as a path, or not at all. The instance is shared through the static
 * create and getInstance pair, so create must run before getInstance returns anything usable.
 * Build and device values read once in field initializers are reused across many requests.
 */
package com.ixnelia.beauty.network.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.ixnelia.beauty.config.ApiUrls;
import com.ixnelia.beauty.util.AppInfoUtils;
import com.ixnelia.beauty.util.CommonUtils;
import com.ixnelia.beauty.util.DateUtils;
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
import com.ixnelia.beauty.network.bean.HttpParams;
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
import com.ixnelia.beauty.network.bean.RiskCheckItem;
import com.ixnelia.beauty.network.bean.RiskQuestion;
import com.ixnelia.beauty.network.bean.SpecListData;
import com.ixnelia.beauty.network.bean.SupportBankData;
import com.ixnelia.beauty.network.bean.UpdataData;
import com.ixnelia.beauty.network.bean.UserAmountData;
import com.ixnelia.beauty.network.bean.UserCreditData;
import com.ixnelia.beauty.network.bean.UserData;
import com.ixnelia.beauty.network.bean.UserStaticData;
import com.ixnelia.beauty.network.bean.ValidateCodeData;

import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;

/**
 * Holds one ApiService plus a few per-app values captured at construction. Each request method
 * returns the Observable that ApiService gives back. With the RxJava call adapter, the HTTP call
 * runs only when that Observable is subscribed, so calling a method here without subscribing sends
 * nothing.
 */
public class BeautyApi {

    /**
     * Shared instance, set only by create. It stays null until create has run, and because the
     * field is public and non-final, other code can replace it.
     */
    public static BeautyApi instance;
    /**
     * Built once in the constructor and never reassigned. Every request method delegates to it, so
     * the base URL, client, call adapter and converters chosen there apply to all calls made
     * through this instance.
     */
    private ApiService apiService;

    /**
     * common param
     */
    private String appVersion = AppInfoUtils.getVersionName();
    /**
     * Read from AppInfoUtils.getProcessName() when the instance is built, not per request, so it
     * stays fixed for the life of the shared instance. It enters the signed set of many calls, for
     * example getValidateCode, login, getBanners and getGuidance.
     */
    private String packageId = AppInfoUtils.getProcessName();
    /**
     * Also captured once at construction. It is signed and sent by login, getUserStatic,
     * getUserAmount, getUpdate and getGoodsTypes, so a channel change at runtime would not reach
     * requests until a new instance exists.
     */
    private String channelType = AppInfoUtils.getChannelName();
    /**
     * Sent as the string "1", not a number. It is a separate value from the "1" literals used for
     * type in getBanners and getGuidance, so changing this field leaves those two untouched.
     */
    private String appType = "1";


    /**
     * The field initializers above run before this body, so AppInfoUtils must already be able to
     * answer when the first instance is built.
     */
    public BeautyApi(OkHttpClient client) {
        // Retrofit asks converter factories in the order they were added, so
        // NullableResponseConverterFactory gets first chance at every response type and
        // JsonConverterFactory handles only what it declines. RxJavaCallAdapterFactory.create()
        // makes the service methods return Observables that execute on subscription. Retrofit
        // rejects a base URL whose path does not end in a slash, so ApiUrls.apiHost must keep that
        // form.
        apiService = new Retrofit.Builder()
                .baseUrl(ApiUrls.apiHost)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(new NullableResponseConverterFactory())
                .addConverterFactory(JsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Only the first call builds an instance. Later calls return the existing one and ignore their
     * client argument, so passing a differently configured OkHttpClient afterwards has no effect
     * on requests.
     */
    public static BeautyApi create(OkHttpClient client) {
        if (instance == null) {
            instance = new BeautyApi(client);
        }
        return instance;
    }

    /**
     * Returns null if create has not been called yet.
     */
    public static BeautyApi getInstance() {
        return instance;
    }

    /**
     * Requests an SMS code through sendOtherSms. The same three keys and values (phone, type,
     * packageId) go into the signed set and the JSON body, and the two must stay identical for the
     * sign to describe what was sent.
     */
    public Observable<ValidateCodeData> getValidateCode(String phone, String type) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("phone", phone);
        httpParams.put("type", type);
        httpParams.put("packageId", packageId);
        // The timestamp is taken when this method runs, not when the returned Observable is
        // subscribed. A delayed or repeated subscription therefore resends this same timestamp and
        // sign.
        String timestamp = DateUtils.formatCompactTime(new Date());
        // generateSign reads both the params and this exact timestamp string, and that string is
        // then passed on to the service. Both values must come from this one call, or the server
        // receives a sign computed over a different time.
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("phone", phone);
        jsonBody.put("type", type);
        jsonBody.put("packageId", packageId);
        // Declares the body as JSON in UTF-8. The body is built from its own JSONObject, so any
        // key added to httpParams above must also be added here by hand.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.sendOtherSms(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * Signs and sends eight fields. The phone argument goes out as account, type goes out as
     * loginType, platform is fixed to android and userType is fixed to the string "1".
     */
    public Observable<UserData> login(String phone, String verifCode, String type) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("account", phone);
        httpParams.put("verifCode", verifCode);
        httpParams.put("loginType", type);
        httpParams.put("platform", "android");
        // The Android ID is read once into deviceNum so that the signed deviceNumber and the
        // body's deviceNumber are the same string. Two separate reads would risk a mismatch
        // between them.
        String deviceNum = AppInfoUtils.getAndroidId();
        httpParams.put("userType", "1");
        httpParams.put("channelType", channelType);
        httpParams.put("packageId", packageId);
        httpParams.put("deviceNumber", deviceNum);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("account", phone);
        jsonBody.put("verifCode", verifCode);
        jsonBody.put("loginType", type);
        jsonBody.put("platform", "android");
        jsonBody.put("userType", "1");
        jsonBody.put("channelType", channelType);
        jsonBody.put("packageId", packageId);
        jsonBody.put("deviceNumber", deviceNum);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.login(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * The sign is computed over an empty HttpParams and the timestamp, and getBorrowMsg receives
     * no body at all. The request is then identified only by sign, timestamp and key.
     */
    public Observable<BorrowMsgData> getBorrowMsg() {
        HttpParams httpParams = new HttpParams();
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        return apiService.getBorrowMsg(sign, timestamp, "YOUR_APP_KEY");
    }

    /**
     * Asks getLonPlanList for a repayment plan built from a credit limit, a period count and a
     * per-period rate, all passed as strings. The three values go into HttpParams through add, and
     * into the body under the same three keys.
     */
    public Observable<PlanData> getRepaymentPlan(final String creditLimit, final String periodsNum, final String eachPeriodRate) {
        HttpParams httpParams = new HttpParams();
        httpParams.add("creditLimit", creditLimit);
        httpParams.add("periodsNum", periodsNum);
        httpParams.add("eachPeriodRate", eachPeriodRate);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("creditLimit", creditLimit);
        jsonBody.put("periodsNum", periodsNum);
        jsonBody.put("eachPeriodRate", eachPeriodRate);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.getLonPlanList(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * Sends only orderId to getRemainingRepaymentPlan. The result type is the same PlanData that
     * getRepaymentPlan returns, so both can be handled by one model on the calling side.
     */
    public Observable<PlanData> getOrderPlan(final String orderId) {
        HttpParams httpParams = new HttpParams();
        httpParams.add("orderId", orderId);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("orderId", orderId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.getRemainingRepaymentPlan(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * The creditLimit argument goes out under lonAmount, not creditLimit as in getRepaymentPlan.
     * The same caller value therefore reaches two endpoints under different keys.
     */
    public Observable<GoBorrowData> getGoBorrow(final String creditLimit, final String periodsNum, final String eachPeriodRate) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("lonAmount", creditLimit);
        httpParams.put("periodsNum", periodsNum);
        httpParams.put("eachPeriodRate", eachPeriodRate);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("lonAmount", creditLimit);
        jsonBody.put("periodsNum", periodsNum);
        jsonBody.put("eachPeriodRate", eachPeriodRate);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.getToBorrowInfo(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * cardNo goes out as bankId, amount as lonAmount, period as periodsNum and cost as
     * eachPeriodRate. All four are Strings taken by position, so swapping two arguments still
     * compiles but sends the wrong fields.
     */
    public Observable<CreateOrderData> createOrder(String cardNo, String amount, String period, String cost) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("bankId", cardNo);
        httpParams.put("lonAmount", amount);
        httpParams.put("periodsNum", period);
        httpParams.put("eachPeriodRate", cost);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("bankId", cardNo);
        jsonBody.put("lonAmount", amount);
        jsonBody.put("periodsNum", period);
        jsonBody.put("eachPeriodRate", cost);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.createOrder(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * A single orderId is signed and posted to getOrderDetail.
     */
    public Observable<OrderData> getOrder(String orderId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderId", orderId);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("orderId", orderId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.getOrderDetail(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * Adds four per-instance values (appVersion, packageId, appType, channelType) to the caller's
     * userId. All five are signed and sent, so the response can depend on the build as well as the
     * user.
     */
    public Observable<UserStaticData> getUserStatic(String userId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", userId);
        httpParams.put("appVersion", appVersion);
        httpParams.put("packageId", packageId);
        httpParams.put("appType", appType);
        httpParams.put("channelType", channelType);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("userId", userId);
        jsonBody.put("appVersion", appVersion);
        jsonBody.put("packageId", packageId);
        jsonBody.put("appType", appType);
        jsonBody.put("channelType", channelType);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.getUserStatic(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * Posts one userId to getOperatorH5 and returns its OperatorData.
     */
    public Observable<OperatorData> getOperator(String userId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", userId);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("userId", userId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.getOperatorH5(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * Twelve positional String arguments map to server keys that often differ from the parameter
     * names: name becomes realName, cardNum becomes idCard, validityAgency becomes agency, gender
     * becomes sex, frontImageUrl becomes cardTypeFront and reverseImageUrl becomes cardTypeBack.
     * Because every argument is a String, only the caller can check their order.
     */
    public Observable<BaseBean> submitIdCardInfo(String userId, String name, String cardNum, String validityAgency, String birthday, String nation, String gender, String address, String validDateBegin, String validDateEnd, String frontImageUrl, String reverseImageUrl) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", userId);
        httpParams.put("realName", name);
        httpParams.put("idCard", cardNum);
        httpParams.put("agency", validityAgency);
        httpParams.put("birthday", birthday);
        httpParams.put("nation", nation);
        httpParams.put("sex", gender);
        httpParams.put("address", address);
        httpParams.put("validDateBegin", validDateBegin);
        httpParams.put("validDateEnd", validDateEnd);
        httpParams.put("cardTypeFront", frontImageUrl);
        httpParams.put("cardTypeBack", reverseImageUrl);

        // The timestamp and sign are taken after all twelve puts, so the sign covers the complete
        // field set.
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("userId", userId);
        jsonBody.put("realName", name);
        jsonBody.put("idCard", cardNum);
        jsonBody.put("agency", validityAgency);
        jsonBody.put("birthday", birthday);
        jsonBody.put("nation", nation);
        jsonBody.put("sex", gender);
        jsonBody.put("address", address);
        jsonBody.put("validDateBegin", validDateBegin);
        jsonBody.put("validDateEnd", validDateEnd);
        jsonBody.put("cardTypeFront", frontImageUrl);
        jsonBody.put("cardTypeBack", reverseImageUrl);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.verifyLinkfaceRealName(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * photo goes out as verificationPackage, videoUrl as verificationPackageFull, photoUrl as
     * verificationPackageWithFanpaiFull and photo1 as highVerificationPackage, together with
     * userId. All five are signed and posted to saveFacePhoto.
     */
    public Observable<IdCardData> verifyIdCard(String photo, String videoUrl, String photoUrl, String photo1, String userId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("verificationPackage", photo);
        httpParams.put("verificationPackageFull", videoUrl);
        httpParams.put("verificationPackageWithFanpaiFull", photoUrl);
        httpParams.put("highVerificationPackage", photo1);
        httpParams.put("userId", userId);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("verificationPackage", photo);
        jsonBody.put("verificationPackageFull", videoUrl);
        jsonBody.put("verificationPackageWithFanpaiFull", photoUrl);
        jsonBody.put("highVerificationPackage", photo1);
        jsonBody.put("userId", userId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.saveFacePhoto(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * Sends the caller's string under the key protobuf together with userId, and posts both to
     * checkLivingFace. Since the parameter is a String, the JSON body carries it as text, so any
     * binary content must already be text-encoded by the caller.
     */
    public Observable<IdCardData> submitProtobuf(String data, String userId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("protobuf", data);
        httpParams.put("userId", userId);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("protobuf", data);
        jsonBody.put("userId", userId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.checkLivingFace(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * TextUtils.isEmpty is true for both null and a zero-length string, so a null code is
     * normalised to an empty string before use. For example, getLinkedAddress(null) signs and
     * sends parentCode as an empty string rather than putting null into either container.
     */
    public Observable<QueryLinkedAddressData> getLinkedAddress(String code) {
        if (TextUtils.isEmpty(code)) {
            code = "";
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("parentCode", code);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("parentCode", code);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.queryLinkedAddress(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * Shares the saveAllUserInfo endpoint with submitBorrowInfo. Each method sends its own field
     * set plus the caller's type and userId, and this one signs and sends eighteen fields in
     * total.
     */
    public Observable<BaseBean> submitContactInfo(String type, String userId, String userAddress, String gpsAddress, String maritalStatus, String spouseName, String spouseIdCard, String spousePhone, String spouseCompany, String spousePosition, String houseStatus, String familyIncome, String maritalDebt, String repaySource, String workStatus, String company, String company_address, String mailbox) {
        HttpParams httpParams = new HttpParams();
        // The params and body are filled side by side here. The timestamp and sign are taken only
        // after all eighteen puts, so the sign covers the whole set; moving the sign step earlier
        // would leave later fields unsigned.
        JSONObject jsonBody = new JSONObject();
        httpParams.put("type", type);
        httpParams.put("userId", userId);
        jsonBody.put("type", type);
        jsonBody.put("userId", userId);
        httpParams.put("userAddress", userAddress);
        httpParams.put("gpsAddress", gpsAddress);
        httpParams.put("maritalStatus", maritalStatus);
        httpParams.put("spouseName", spouseName);
        httpParams.put("spouseIdCard", spouseIdCard);
        httpParams.put("spousePhone", spousePhone);
        httpParams.put("spouseCompany", spouseCompany);
        httpParams.put("spousePosition", spousePosition);
        httpParams.put("houseStatus", houseStatus);
        httpParams.put("familyIncome", familyIncome);
        httpParams.put("maritalDebt", maritalDebt);
        httpParams.put("repaySource", repaySource);
        httpParams.put("workStatus", workStatus);
        httpParams.put("company", company);
        // company_address keeps its underscore form, unlike the camelCase keys around it. The key
        // strings, not the Java parameter names, are what the server sees.
        httpParams.put("company_address", company_address);
        httpParams.put("mailbox", mailbox);
        jsonBody.put("userAddress", userAddress);
        jsonBody.put("gpsAddress", gpsAddress);
        jsonBody.put("maritalStatus", maritalStatus);
        jsonBody.put("spouseName", spouseName);
        jsonBody.put("spouseIdCard", spouseIdCard);
        jsonBody.put("spousePhone", spousePhone);
        jsonBody.put("spouseCompany", spouseCompany);
        jsonBody.put("spousePosition", spousePosition);
        jsonBody.put("houseStatus", houseStatus);
        jsonBody.put("familyIncome", familyIncome);
        jsonBody.put("maritalDebt", maritalDebt);
        jsonBody.put("repaySource", repaySource);
        jsonBody.put("workStatus", workStatus);
        jsonBody.put("company", company);
        jsonBody.put("company_address", company_address);
        jsonBody.put("mailbox", mailbox);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.saveAllUserInfo(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * guidePrice goes out as guide_price, while the other four keys match their parameter names.
     * The request is posted to the same saveAllUserInfo endpoint used by submitContactInfo.
     */
    public Observable<BaseBean> submitBorrowInfo(String type, String userId, String beautyProject, String applyAmountStr, String guidePrice) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("type", type);
        httpParams.put("userId", userId);
        httpParams.put("beautyProject", beautyProject);
        httpParams.put("applyAmountStr", applyAmountStr);
        httpParams.put("guide_price", guidePrice);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("type", type);
        jsonBody.put("userId", userId);
        jsonBody.put("beautyProject", beautyProject);
        jsonBody.put("applyAmountStr", applyAmountStr);
        jsonBody.put("guide_price", guidePrice);
        String timestamp = DateUtils.formatCompactTime(new Date());
        // As in submitContactInfo, the sign is taken after both containers are complete.
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.saveAllUserInfo(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * contacts and society are single strings, so any list of contacts must already be serialised
     * by the caller. They are signed and posted to saveUserContact unchanged.
     */
    public Observable<BaseBean> submitContacts(String userId, String contacts, String society) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", userId);
        httpParams.put("contacts", contacts);
        httpParams.put("society", society);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("userId", userId);
        jsonBody.put("contacts", contacts);
        jsonBody.put("society", society);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.saveUserContact(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * type is fixed to the string "1" here, alongside the instance's packageId and the caller's
     * userId.
     */
    public Observable<BannerData> getBanners(String userId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("type", "1");
        httpParams.put("packageId", packageId);
        httpParams.put("userId", userId);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("type", "1");
        jsonBody.put("packageId", packageId);
        jsonBody.put("userId", userId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.findBanners(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * Signs userId together with appVersion, packageId and appType and posts them to
     * getNavigationList. Unlike getUserStatic, channelType is not included.
     */
    public Observable<NavigationData> getNavigation(String userId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", userId);
        httpParams.put("appVersion", appVersion);
        httpParams.put("packageId", packageId);
        httpParams.put("appType", appType);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("userId", userId);
        jsonBody.put("appVersion", appVersion);
        jsonBody.put("packageId", packageId);
        jsonBody.put("appType", appType);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.getNavigationList(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * An empty fastjson JSONObject serialises to {}, so this request carries a {} body while its
     * sign is computed over an empty HttpParams.
     */
    public Observable<InformationData> getInformation() {
        HttpParams httpParams = new HttpParams();
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.getInformationList(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * Signs userId with appType, appVersion and channelType, but not packageId, and posts them to
     * queryUserAmount.
     */
    public Observable<UserAmountData> getUserAmount(String userId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", userId);
        httpParams.put("appType", appType);
        httpParams.put("appVersion", appVersion);
        httpParams.put("channelType", channelType);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("userId", userId);
        jsonBody.put("appType", appType);
        jsonBody.put("appVersion", appVersion);
        jsonBody.put("channelType", channelType);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.queryUserAmount(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * Takes no userId. The request carries only sign, timestamp, key and a {} body, so no argument
     * here chooses whose records are returned.
     */
    public Observable<BorrowRecordData> getBorrowRecords() {
        HttpParams httpParams = new HttpParams();
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.getBorrowRecordList(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * Posts a single userId to getLoanStatus.
     */
    public Observable<LoanStatusData> getLoanStatus(String userId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", userId);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("userId", userId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.getLoanStatus(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * Joins parentPath and fileName with one slash: "docs" and "a.json" give "docs/a.json", and
     * "docs/" gives "docs//a.json". A null argument turns into the text null through string
     * concatenation. Neither part is signed, because the sign is computed over an empty
     * HttpParams.
     */
    public Observable<BaseBean> getByPath(String parentPath, String fileName) {
        HttpParams httpParams = new HttpParams();
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        String path = parentPath + "/" + fileName;
        return apiService.fetchUrl(path, sign, timestamp, "YOUR_APP_KEY");
    }

    /**
     * num is sent as cardNo, so checkBankCard receives the raw card number along with userId.
     */
    public Observable<BankNameData> getBankName(String num, String userId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("cardNo", num);
        httpParams.put("userId", userId);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("cardNo", num);
        jsonBody.put("userId", userId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.checkBankCard(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * userId is put before cardNo in the params but after it in the body. Only the insertion order
     * differs; the key sets are the same. bindBank later sends the same two keys plus a
     * validateCode.
     */
    public Observable<BaseBean> sendBindCardValidateCode(String userId, String cardNum) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", userId);
        httpParams.put("cardNo", cardNum);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("cardNo", cardNum);
        jsonBody.put("userId", userId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.sendBindCardValidateCode(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * The code argument goes out as validateCode alongside userId and cardNo, and all three are
     * posted to bindBankCard.
     */
    public Observable<BindBankData> bindBank(String userId, String cardNum, String code) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", userId);
        httpParams.put("cardNo", cardNum);
        httpParams.put("validateCode", code);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("userId", userId);
        jsonBody.put("cardNo", cardNum);
        jsonBody.put("validateCode", code);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.bindBankCard(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * Carries no user field at all. The supported-bank list is requested only by appType,
     * packageId and appVersion.
     */
    public Observable<SupportBankData> getSupportBanks() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("appType", appType);
        httpParams.put("packageId", packageId);
        httpParams.put("appVersion", appVersion);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("appType", appType);
        jsonBody.put("packageId", packageId);
        jsonBody.put("appVersion", appVersion);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.findSupportBankList(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * Posts userId in a JSON body to findBankCards. getCardListByUser asks findBankCardList for
     * the same BankCardListData type, but passes userId as a separate argument instead of a body.
     */
    public Observable<BankCardListData> getBankCards(String userId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", userId);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("userId", userId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.findBankCards(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * Posts a single userId to getUserCredit.
     */
    public Observable<UserCreditData> getUserCredit(String userId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", userId);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("userId", userId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.getUserCredit(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * Posts a single orderId to getApplyOrderStatus.
     */
    public Observable<OrderApplyStatusData> getOrderApplyStatus(String orderId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderId", orderId);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("orderId", orderId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.getApplyOrderStatus(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * Posts a single userId to findDefaultBankCard.
     */
    public Observable<BankCardDefaultData> getDefaultBankCard(String userId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", userId);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("userId", userId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.findDefaultBankCard(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * Posts a single orderId to getRepaymentRecord.
     */
    public Observable<RepaymentRecordData> getRepaymentRecords(String orderId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderId", orderId);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("orderId", orderId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.getRepaymentRecord(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * An empty or null userId is replaced with the literal nouserid before signing, so a caller
     * without a user still sends a non-empty value. For example, getGuidance("") signs and sends
     * userId=nouserid, type=1 and the instance's packageId.
     */
    public Observable<GuidanceData> getGuidance(String userId) {
        if (TextUtils.isEmpty(userId)) {
            userId = "nouserid";
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", userId);
        httpParams.put("type", "1");
        httpParams.put("packageId", packageId);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("userId", userId);
        jsonBody.put("type", "1");
        jsonBody.put("packageId", packageId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.findGuidanceInfo(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * Sends all four per-instance values (appType, packageId, channelType, appVersion) and no user
     * field to queryNewVersion.
     */
    public Observable<UpdataData> getUpdate() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("appType", appType);
        httpParams.put("packageId", packageId);
        httpParams.put("channelType", channelType);
        httpParams.put("appVersion", appVersion);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("appType", appType);
        jsonBody.put("packageId", packageId);
        jsonBody.put("channelType", channelType);
        jsonBody.put("appVersion", appVersion);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.queryNewVersion(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * jiguangId is sent under the key registrationId together with userId, and both are posted to
     * registerAuroraId.
     */
    public Observable<BaseBean> reportRegistrationId(String userId, String jiguangId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", userId);
        httpParams.put("registrationId", jiguangId);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("userId", userId);
        jsonBody.put("registrationId", jiguangId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.registerAuroraId(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * plamId goes out as repaymentPlanId, amount as withholdingAmount and type as repaymentType,
     * alongside cardId and orderId. confirmRepay, cancelRepayment and getPayStatus all key their
     * requests on reimId instead.
     */
    public Observable<PayMsgData> repay(String plamId, String amount, String cardId, String type, String orderId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("repaymentPlanId", plamId);
        httpParams.put("withholdingAmount", amount);
        httpParams.put("cardId", cardId);
        httpParams.put("repaymentType", type);
        httpParams.put("orderId", orderId);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("repaymentPlanId", plamId);
        jsonBody.put("withholdingAmount", amount);
        jsonBody.put("cardId", cardId);
        jsonBody.put("repaymentType", type);
        jsonBody.put("orderId", orderId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.payReimbursementByEle(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * payId goes out as reimId, and code as validateCode. repaymentType is sent again here, so the
     * caller must pass the same kind of type string that it gave to repay.
     */
    public Observable<ConfirmPayData> confirmRepay(String payId, String code, String type) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("reimId", payId);
        httpParams.put("validateCode", code);
        httpParams.put("repaymentType", type);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("reimId", payId);
        jsonBody.put("validateCode", code);
        jsonBody.put("repaymentType", type);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.confirmPay(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * Posts a single reimId to cancelPay.
     */
    public Observable<BaseBean> cancelRepayment(String id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("reimId", id);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("reimId", id);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.cancelPay(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * Posts a single reimId to queryRepaymentPlanStatus, which returns PayStatusData.
     */
    public Observable<PayStatusData> getPayStatus(String id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("reimId", id);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("reimId", id);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.queryRepaymentPlanStatus(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * osType is fixed to android. tongdunKey and bqsKey are passed through under their own names
     * together with userId.
     */
    public Observable<BaseBean> submitRiskDevice(String userId, String tongdunKey, String bqsKey) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", userId);
        httpParams.put("osType", "android");
        httpParams.put("tongdunKey", tongdunKey);
        httpParams.put("bqsKey", bqsKey);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("userId", userId);
        jsonBody.put("osType", "android");
        jsonBody.put("tongdunKey", tongdunKey);
        jsonBody.put("bqsKey", bqsKey);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.submitOsInfo(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * Sends whatever string the caller passes as avatar under the key fileName. No multipart
     * upload happens here; only that string and userId are signed and posted to
     * uploadHeadPortrait.
     */
    public Observable<AvatarData> uploadAvatar(String userId, String avatar) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", userId);
        httpParams.put("fileName", avatar);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("userId", userId);
        jsonBody.put("fileName", avatar);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.uploadHeadPortrait(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * Unlike getInformation, the body here is an empty string rather than {}. The request
     * therefore has zero content bytes while still declaring a JSON media type.
     */
    public Observable<H5Url> getH5Url() {
        HttpParams httpParams = new HttpParams();
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "");
        return apiService.findHomePageH5Url(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * Posts a single orderId to getPrePaymentDetail.
     */
    public Observable<AdvanceOrder> getAdvanceOrder(String orderId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderId", orderId);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("orderId", orderId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.getPrePaymentDetail(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * The four signed values are passed to getGoodsKinds as separate arguments in the order
     * packageId, appType, channelType, appVersion. That order must match ApiService's parameter
     * list, and the String types cannot catch a swap.
     */
    public Observable<GoodsType> getGoodsTypes() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("packageId", packageId);
        httpParams.put("appType", appType);
        httpParams.put("channelType", channelType);
        httpParams.put("appVersion", appVersion);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        return apiService.getGoodsKinds(sign, timestamp, "YOUR_APP_KEY", packageId, appType, channelType, appVersion);
    }

    /**
     * The page size "10" and appType appear both in httpParams and as arguments to
     * searchGoods. Change both places together, or the sent values will no longer match the signed
     * ones.
     */
    public Observable<Goods> getGoodsList(String page, String classifyType) {
        // Six values are signed here, and the same six are passed to searchGoods in the order
        // appType, page, "10", packageId, appVersion, classifyType. page is signed under the key
        // pageNo.
        HttpParams httpParams = new HttpParams();
        httpParams.put("appType", appType);
        httpParams.put("pageNo", page);
        httpParams.put("pageSize", "10");
        httpParams.put("packageId", packageId);
        httpParams.put("appVersion", appVersion);
        httpParams.put("classifyType", classifyType);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        return apiService.searchGoods(sign, timestamp, "YOUR_APP_KEY", appType, page, "10", packageId, appVersion, classifyType);
    }

    /**
     * userId and delayPayStatus are fixed literals here, not caller values. Each literal appears
     * twice, once in the signed params and once in the service call, so editing one copy without
     * the other makes the sent value differ from the signed one.
     */
    public Observable<GoodDetail> getGoodsDetail(String goodId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", "d7abc7c02e9eb8f040fd9b4ab4359696");
        httpParams.put("goodsId", goodId);
        httpParams.put("delayPayStatus", "2");
        httpParams.put("appVersion", appVersion);
        httpParams.put("packageId", packageId);
        httpParams.put("appType", appType);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        return apiService.getGoodsDetail(sign, timestamp, "YOUR_APP_KEY", "d7abc7c02e9eb8f040fd9b4ab4359696", goodId, "2", appVersion, packageId, appType);
    }

    /**
     * Uses the same two fixed literals as getGoodsDetail but signs only three fields. Unlike
     * getGoodsDetail, it does not include appVersion, packageId or appType.
     */
    public Observable<SpecListData> getSpecList(String goodId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", "d7abc7c02e9eb8f040fd9b4ab4359696");
        httpParams.put("goodsId", goodId);
        httpParams.put("delayPayStatus", "2");
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        return apiService.getGoodsSpecList(sign, timestamp, "YOUR_APP_KEY", "d7abc7c02e9eb8f040fd9b4ab4359696", goodId, "2");
    }

    /**
     * Signs and sends only goodsId, as a separate argument to getGraphicDescribe.
     */
    public Observable<GoodsDescribe> getGoodsDescribe(String goodId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("goodsId", goodId);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        return apiService.getGraphicDescribe(sign, timestamp, "YOUR_APP_KEY", goodId);
    }

    /**
     * Signs userId and passes it as a separate argument to queryAddressList, without a JSON body.
     */
    public Observable<AddressListData> getAddressList(String userId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", userId);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        return apiService.queryAddressList(sign, timestamp, "YOUR_APP_KEY", userId);
    }

    /**
     * goodsId is signed under delayPayConfigId. Seven values are passed positionally to
     * confirmDirectOrder as userId, specId, goodsId, addressId, appVersion, packageId, appType.
     */
    public Observable<DirectOrderData> createDirectOrder(String userId, String specId, String goodsId, String addressId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", userId);
        httpParams.put("specId", specId);
        httpParams.put("delayPayConfigId", goodsId);
        httpParams.put("addressId", addressId);
        httpParams.put("appVersion", appVersion);
        httpParams.put("packageId", packageId);
        httpParams.put("appType", appType);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        return apiService.confirmDirectOrder(sign, timestamp, "YOUR_APP_KEY", userId, specId, goodsId, addressId, appVersion, packageId, appType);
    }

    /**
     * Signs userId and passes it as a separate argument to findBankCardList. This is the
     * argument-based counterpart of getBankCards.
     */
    public Observable<BankCardListData> getCardListByUser(String userId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", userId);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        return apiService.findBankCardList(sign, timestamp, "YOUR_APP_KEY", userId);
    }

    /**
     * Posts a single userId to getCreditOrders.
     */
    public Observable<CreditOrder> getCreditOrder(String userId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", userId);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("userId", userId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.getCreditOrders(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * itemDetailCode goes out as itemCode. Both values are ints, so fastjson writes them in the
     * body as JSON numbers, e.g. itemCode as 3 rather than "3".
     */
    public Observable<RiskQuestion> getRiskQuestion(final int itemDetailCode, int creditId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("itemCode", itemDetailCode);
        httpParams.put("creditId", creditId);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("itemCode", itemDetailCode);
        jsonBody.put("creditId", creditId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.getRiskCheckItem(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * The RiskCheckItem list goes into both containers as one object. In the body, fastjson writes
     * it as a JSON array of each item's serialised properties, and an empty list becomes [].
     */
    public Observable<BaseBean> submitRiskCheck(String userId, int creditId, final int itemDetailCode, List<RiskCheckItem> list) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", userId);
        httpParams.put("creditId", creditId);
        httpParams.put("itemCode", itemDetailCode);
        httpParams.put("riskCheckItemVoList", list);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("userId", userId);
        jsonBody.put("creditId", creditId);
        jsonBody.put("itemCode", itemDetailCode);
        jsonBody.put("riskCheckItemVoList", list);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.submitRiskCheck(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * imgList is sent as photoStrList and becomes a JSON array of strings in the body. creditId
     * and photoCode go out as JSON numbers.
     */
    public Observable<BaseBean> submitCreditPhotos(String userId, int creditId, int photoCode, List<String> imgList) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", userId);
        httpParams.put("creditId", creditId);
        httpParams.put("photoCode", photoCode);
        httpParams.put("photoStrList", imgList);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("userId", userId);
        jsonBody.put("creditId", creditId);
        jsonBody.put("photoCode", photoCode);
        jsonBody.put("photoStrList", imgList);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.savePhoto(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * No fields are sent. The sign is computed over an empty HttpParams and the body is {}, as in
     * getInformation.
     */
    public Observable<Project> getProjects() {
        HttpParams httpParams = new HttpParams();
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.findAllProject(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * Posts a single int creditId to getCreditWriteInfo.
     */
    public Observable<CreditWriteInfo> getCreditWriteInfo(int creditId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("creditId", creditId);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("creditId", creditId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.getCreditWriteInfo(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * Posts a single int creditId to getCreditPhotoNum.
     */
    public Observable<CreditPhotoNumber> getCreditPhotoNumber(int creditId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("creditId", creditId);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("creditId", creditId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.getCreditPhotoNum(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * Sends creditId together with photoCode, the same int key that submitCreditPhotos uses, to
     * getCreditPhotoUrl.
     */
    public Observable<PhotoList> getCreditPhotos(int creditId, int photoCode) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("creditId", creditId);
        httpParams.put("photoCode", photoCode);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("creditId", creditId);
        jsonBody.put("photoCode", photoCode);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.getCreditPhotoUrl(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * Posts a single orderId to listOrderAgreements.
     */
    public Observable<OrderAgreement> getOrderAgreement(String orderId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderId", orderId);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("orderId", orderId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.listOrderAgreements(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * Only userId is sent.
     */
    public Observable<BaseBean> sendAgreementSms(String userId) {
        // The request goes to sendAgreementSms. signAgreement is the method in this class that
        // later carries an SMS code, under the key smsCode.
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", userId);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("userId", userId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.sendAgreementSms(sign, timestamp, "YOUR_APP_KEY", body);
    }

    /**
     * signPicId goes out as userAutograph, validCode as smsCode, and isApplyEletronSign under the
     * key type. The type key in this request therefore holds the caller's flag string; the request
     * goes to checkAgreementSmsCode, which returns AgreementMsgData.
     */
    public Observable<AgreementMsgData> signAgreement(String orderId, String signPicId, String validCode, String isApplyEletronSign) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderId", orderId);
        httpParams.put("userAutograph", signPicId);
        httpParams.put("smsCode", validCode);
        httpParams.put("type", isApplyEletronSign);
        String timestamp = DateUtils.formatCompactTime(new Date());
        String sign = CommonUtils.generateSign(httpParams, timestamp);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("orderId", orderId);
        jsonBody.put("userAutograph", signPicId);
        jsonBody.put("smsCode", validCode);
        jsonBody.put("type", isApplyEletronSign);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody.toJSONString());
        return apiService.checkAgreementSmsCode(sign, timestamp, "YOUR_APP_KEY", body);
    }
}
