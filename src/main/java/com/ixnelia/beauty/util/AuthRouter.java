/*
 * Sends the user to the first verification step not yet done, judged from a status bean, and
 * routes push messages. routeByAuthStatus checks steps in a fixed order and opens one page or
 * none. The liveness step first asks for storage and camera permissions, then checks or downloads
 * the SDK license before launching. returnType is handed to each step page that takes one.
 * handlePushMessage reads a type from JSON and opens login when no user is stored.
 */
package com.ixnelia.beauty.util;

import android.app.Activity;
import android.content.Context;

import com.ixnelia.beauty.module.cosmetology.activity.BeautyStageActivity;
import com.ixnelia.beauty.module.cosmetology.activity.MessageAuthActivity;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.module.mine.authen.activity.BaseMessageActivity;
import com.ixnelia.beauty.module.mine.authen.activity.IdCardAuthActivity;
import com.ixnelia.beauty.module.mine.authen.activity.OperatorCertifiedActivity;
import com.ixnelia.beauty.module.mine.authen.activity.ProjectMessageActivity;
import com.ixnelia.beauty.module.mine.authen.activity.UrgentContactActivity;
import com.ixnelia.beauty.module.mine.authen.view.linkface.liveness.LivenessActivity;
import com.ixnelia.beauty.module.mine.bank.activity.BankCardActivity;
import com.ixnelia.beauty.module.mine.bank.activity.BankCardAddActivity;
import com.ixnelia.beauty.network.bean.UserBean;
import com.ixnelia.beauty.network.bean.UserStaticBean;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.linkface.liveness.LFLivenessSDK;
import com.linkface.liveness.network.LFLiDownloadManager;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名信息路由跳转工具类
 */
public class AuthRouter {

    /**
     * 根据认证状态跳转到对应页面
     * @param act 当前Activity
     * @param userStatus 用户状态
     */
    public static void routeByAuthStatus(Activity act, UserStaticBean userStatus, String returnType) {

        // A step counts as done when its status is 1 or 2; any other value opens that step's page
        // and stops. Example: autonym 1 and OCR 0 skips the ID card page and enters the liveness
        // flow.
        if(userStatus.getAutonymStatus() != 1 && userStatus.getAutonymStatus() != 2) {
            IdCardAuthActivity.start(act, returnType);
            return;
        }

        // The permission request is asynchronous, so this method returns at once; liveness starts
        // later only if both permissions are granted, and a partial grant or a denial shows a
        // toast.
        if(userStatus.getOcrStatus() != 1 && userStatus.getOcrStatus() != 2) {
            //实人认证
            XXPermissions.with(act)
                    .permission(Permission.WRITE_EXTERNAL_STORAGE, Permission.CAMERA)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            if(isAll) {
                                startLiveness(act, returnType);
                            } else {
                                ToastUtils.getInstance().showToast(act, "获取读取权限失败");
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            ToastUtils.getInstance().showToast(act, "获取读取权限失败");
                        }
                    });
            return;
        }

        // returnType "3" goes to the bank card list once ID and liveness have passed, skipping
        // every later step.
        if(StringUtils.isSameString(returnType,"3")){
            BankCardActivity.start(act);
            return;
        }

        // Unlike the other steps, the operator step also passes on -1.
        if(userStatus.getOperatorStatus() != 1 && userStatus.getOperatorStatus() != 2 && userStatus.getOperatorStatus() != -1) {
            OperatorCertifiedActivity.start(act, returnType);
            return;
        }

        if(userStatus.getUserStatus() != 1 && userStatus.getUserStatus() != 2) {
            BaseMessageActivity.start(act, returnType);
            return;
        }

        if(userStatus.getUserProjectStatus() != 1 && userStatus.getUserProjectStatus() != 2) {
            ProjectMessageActivity.start(act, returnType);
            return;
        }

        if(userStatus.getKinsfolkStatus() != 1 && userStatus.getKinsfolkStatus() != 2) {
            UrgentContactActivity.start(act, returnType);
            return;
        }

        if(userStatus.getBankStatus() != 1 && userStatus.getBankStatus() != 2) {
            BankCardAddActivity.start(act, returnType);
            return;
        }

        // With every step passed, only returnType "1" continues. Other types open nothing.
        if(StringUtils.isSameString(returnType,"1")){
            MessageAuthActivity.start(act, returnType);
        }
    }

    /**
     * 启动活体检测
     */
    private static void startLiveness(Activity act, String returnType) {
        // The SDK is pointed at the license file before the validity and remaining-days checks
        // read it.
        LFLivenessSDK.getInstance(act).initLicPath("liveness_license"
                + File.separator + "LinkfaceID.lic", "LinkfaceID.lic");

        try {
            int remainingDays = LFLivenessSDK.getInstance(act).getRemainingDays();
            // Liveness opens directly only when the license is valid and has at least 5 days left;
            // otherwise a new license is downloaded and onLivenessResult decides. E.g. a valid
            // license with 4 days left still triggers a download.
            if(LFLivenessSDK.getInstance(act).checkLicenseValid() && remainingDays >= 5) {
                LivenessActivity.launch(act, returnType);
            }  else {
                LFLiDownloadManager.getInstance(act).downLoadLic("https://cloud-license.linkface.cn/json/" +
                        "YOUR_LICENSE_ID.json", (success, message) -> {
                            onLivenessResult(act, returnType, success, message);
                });
            }
        } catch (IllegalArgumentException e) {
            // IllegalArgumentException is only reported and logged; other exceptions also show
            // their message as a toast.
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
            ToastUtils.getInstance().showToast(act, e.getMessage());
        }
    }

    /**
     * After a successful download, liveness launches with the same returnType; on failure, the
     * downloader's message is toasted and nothing opens.
     */
    private static void onLivenessResult(Activity act, String returnType, boolean success, String message) {
        if (success) {
            LivenessActivity.launch(act, returnType);
        } else {
            ToastUtils.getInstance().showToast(act, message);
        }
    }

    /**
     * 处理消息跳转
     */
    public static void handlePushMessage(Context context, String message) {
        try {
            // optInt yields 0 when type is missing or not numeric, so such messages fall through
            // the switch and open nothing.
            int type = new JSONObject(message).optInt("type");

            UserBean user = PreferenceHelper.getUser(context);
            switch (type) {
                case 1:
                    // Type 1 only checks login: with no stored user it opens the login page,
                    // otherwise nothing happens.
                    checkLoggedIn(user, context);
                    break;
                case 16:
                    if(checkLoggedIn(user, context)) {
                        BeautyStageActivity.start(context);
                    }
                    break;
            }
        } catch (JSONException e) {
            // Malformed JSON is reported to the crash reporter and otherwise ignored.
            CrashReport.postCatchedException(e);
        }
    }

    private static boolean checkLoggedIn(UserBean user, Context context) {
        if(user == null) {
            // Login opens with argument "1", and false stops the caller from opening its target
            // page.
            LoginActivity.start(context, "1");
            return false;
        } else {
            return true;
        }
    }
}
