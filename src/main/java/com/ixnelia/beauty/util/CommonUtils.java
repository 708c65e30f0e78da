/*
 * Helpers used across the app: input checks for phone numbers, card numbers and 18-character ID
 * numbers, a request signature built by hashing twice with MD5, network and location status
 * checks, intents that open the dialer or settings screens, colour blending between two ARGB hex
 * strings, rich-text HTML rewriting and a shared error handler. Each method is static and keeps no
 * state between calls. The ID check runs in steps: isNumeric, then toIntArray, then weightedSum,
 * then idCheckCode. handleException combines isNetworkConnected with the debug flag in
 * CommonConstants to choose how an error is shown.
 */
package com.ixnelia.beauty.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.ixnelia.beauty.components.view.dialog.CommonDialog;
import com.ixnelia.beauty.components.view.dialog.DebugErrorDialog;
import com.ixnelia.beauty.network.bean.HttpParams;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.config.WebUrls;

public class CommonUtils {

    /**
     * 去除字符串中的空格和横杠
     */
    public static String removeSpacesAndDashes(String content) {
        if (!StringUtils.isEmpty(content)) {
            // Strips every space and hyphen, so "138 1234-5678" becomes "13812345678"; null or ""
            // gives "".
            return content.replace(" ", "").replace("-", "");
        }
        return "";
    }

    /**
     * Accepts exactly 11 digits, starting with 1 and then a digit from 3 to 9, so "13812345678"
     * passes and "12812345678" fails; null or "" is rejected before the regex runs.
     */
    public static boolean isMobilePhone(String userMobile) {
        // 手机号码格式
        String m_num = "^1(3|4|5|6|7|8|9)\\d{9}$";
        Pattern p = Pattern.compile(m_num);
        return !StringUtils.isEmpty(userMobile) && p.matcher(userMobile).matches();
    }

    /**
     * The signature is the lowercase hex MD5 of the lowercase hex MD5 of the built string, so the
     * result is always 32 hex characters.
     */
    public static String generateSign(HttpParams params, String suffix) {

        // The string starts with a fixed prefix, then the suffix, then every non-null parameter.
        StringBuilder sb = new StringBuilder("YOUR_SIGN_SECRET");
        sb.append(suffix);
        if (params != null && !params.isEmpty()) {

            // Entries are appended in the order entrySet returns them, so the same parameters in
            // another order give another signature.
            for (Map.Entry<String, Object> entry : params.entrySet()) {

                Object value = entry.getValue();
                String key = entry.getKey();
                if (value != null) {
                    // Key and value are joined with no separator, so key "a" with value 12 and key
                    // "a1" with value 2 both add "a12".
                    sb.append(key + value);
                }
            }
        }
        String main = new String(Hex.encodeHex(DigestUtils.md5(sb.toString())));
        // The second MD5 hashes the 32-character hex text of the first digest, not its raw bytes.
        return new String(Hex.encodeHex(DigestUtils.md5(main)));
    }

    /**
     * @return true 网络已经连接
     */
    public static boolean isNetworkConnected(Context context) {
        // Counts as connected only if a ConnectivityManager exists, an active network is reported,
        // and that network is both connected and in the CONNECTED state.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isConnected() && info.getState() == NetworkInfo.State.CONNECTED;
        }
        return false;
    }

    public static void callPhone(String phone, Activity activity) {
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        final Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        // The confirm dialog appears only after the permission request succeeds, and the dialer
        // opens only when the dialog's right button is tapped.
        XXPermissions.with(activity)
                .permission("android.permission.CALL_PHONE")
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        new CommonDialog.Builder(activity)
                                .setTitle("是否拨打客服热线400-000-0000")
                                .setRightClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        activity.startActivity(intent);
                                    }
                                })
                                .show();
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        // On denial the user only sees a toast, whatever the value of never.
                        ToastUtils.getInstance().showToast(activity, "获取拨打电话权限失败");
                    }
                });
    }

    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Points the settings screen at this app's own details page through a "package:" URI.
        intent.setData(Uri.fromParts("package", activity.getApplicationContext().getPackageName(), null));
        activity.startActivity(intent);
    }

    //检测位置是否启用
    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Location counts as enabled if either the GPS or the network provider is on.
        boolean gpsp = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean netp = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gpsp || netp;
    }

    //去设置中打开位置服务
    public static void openLocationSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * 验证身份证号码
     *
     * @param idCard 居民身份证号码18位
     * @return true为有效 false为无效
     */
    public static boolean isValidIdCard(String idCard) {
        // Only 18-character input is checked: the first 17 characters must be digits, and the 18th
        // is compared without regard to case, so "X" and "x" both pass.
        if (idCard.length() != 18) {
            return false;
        }
        String code = idCard.substring(0, 17);
        String code2 = idCard.substring(17, 18);
        if (isNumeric(code)) {
            char[] codeArray = code.toCharArray();
            if (codeArray != null) {
                //将字符数组转为整型数组
                final int[] idCardNums = toIntArray(codeArray);
                //计算加权和
                int idCardLastCode = weightedSum(idCardNums);
                // Worked example: a weighted sum of 189 gives 189 % 11 = 2, and index 2 maps to
                // "x".
                String checkCode = idCheckCode(idCardLastCode);
                if (checkCode == null) {
                    return false;
                }
                if (!code2.equalsIgnoreCase(checkCode)) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    //判断是否是纯数字，使用了正则表达式
    private static boolean isNumeric(String str) {
        if (str == null || "".equals(str)) {
            return false;
        }
        String regex = "^[0-9]*$";
        return str.matches(regex);
    }

    //字符数组转为整型数组的方法
    private static int[] toIntArray(char[] array) throws NumberFormatException {
        // Throws NumberFormatException on any character that is not a digit; isValidIdCard calls
        // isNumeric first to rule that out.
        int[] a2 = new int[array.length];
        int j = 0;
        for (char c : array) {
            a2[j] = Integer.parseInt(String.valueOf(c));
            j++;
        }
        return a2;
    }

    //进行一系列的加法操作
    //把传过来的字符数组（其实是整型数组）进行一系列的加减获得验证码最后一位
    private static int weightedSum(final int[] nums) {
        // There are 17 weights, one per leading digit; input of any other length gives a sum of 0.
        final int[] factors = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2}; // 加权因子常数
        if (factors.length != nums.length) {    // 字符,前17位加权因子个数不相等
            return 0;
        }
        int resultnum = 0; // 计算结果
        for (int i = 0; i < nums.length; i++) {
            for (int j = 0; j < factors.length; j++) {
                // Only the i == j pairs add to the sum, so the result is the sum of nums[i] *
                // factors[i].
                if (i == j) {
                    resultnum += nums[i] * factors[j];
                }
            }
        }
        return resultnum;
    }

    //判断最后一位的值
    private static String idCheckCode(final int idCardLastCode) {
        // P为模数 验证码数组
        final String[] idCheckCodeArray = {"1", "0", "x", "9", "8", "7", "6", "5", "4", "3", "2"};
        for (int i = 0; i < idCheckCodeArray.length; i++) {
            // The remainder of a non-negative sum is between 0 and 10, and each of those values
            // has an entry in the array.
            if (idCardLastCode % 11 == i) {    // 当模除以11等于验证码数组脚标时
                return idCheckCodeArray[i];
            }
        }
        return null;
    }

    public static String maskCardNumber(String cardNo) {
        // Keeps only the last four characters, so "6222123456789012" becomes "**** **** ****
        // 9012"; three characters or fewer give "".
        if (cardNo.length() > 3) {
            return "**** **** **** " + cardNo.substring(cardNo.length() - 4);
        }
        return "";
    }

    /**
     * Both colours must be "#AARRGGBB" strings. Each channel is blended linearly and truncated:
     * with alpha 00 and FF at ratio 0.5, 0 + 255 * 0.5 = 127.5 becomes 127, written as "7f".
     */
    public static String interpolateColor(String startColor, String endColor, float ratio) {
        int minA = Integer.parseInt(startColor.substring(1, 3), 16);
        int minR = Integer.parseInt(startColor.substring(3, 5), 16);
        int minG = Integer.parseInt(startColor.substring(5, 7), 16);
        int minB = Integer.parseInt(startColor.substring(7), 16);
        int maxA = Integer.parseInt(endColor.substring(1, 3), 16);
        int maxR = Integer.parseInt(endColor.substring(3, 5), 16);
        int maxG = Integer.parseInt(endColor.substring(5, 7), 16);
        int maxB = Integer.parseInt(endColor.substring(7), 16);
        int rA = (int) (minA + (maxA - minA) * ratio);
        int rR = (int) (minR + (maxR - minR) * ratio);
        int rG = (int) (minG + (maxG - minG) * ratio);
        int rB = (int) (minB + (maxB - minB) * ratio);
        return "#" + toHexByte(rA) + toHexByte(rR) + toHexByte(rG) + toHexByte(rB);
    }

    private static String toHexByte(int c) {
        String hexStr = Integer.toHexString(c);
        // Pads single-digit hex values so that each channel takes two characters, so 10 becomes
        // "0a".
        return hexStr.length() == 1 ? "0" + hexStr : hexStr;
    }

    public static String formatRichText(String richText) {
        if (TextUtils.isEmpty(richText)) {
            return "";
        }
        // Jsoup wraps fragments in html, head and body elements, so the returned string is a full
        // document.
        Document document = Jsoup.parse(richText);
        Elements elements = document.getElementsByTag("img");
        for (Element element : elements) {
            // Every image is stretched to the full container width, keeping its aspect ratio
            // through height auto.
            element.attr("width", "100%").attr("height", "auto");
        }
        Elements ps = document.getElementsByTag("p");
        for (Element element : ps) {
            // Replaces any existing style attribute on each paragraph rather than adding to it.
            element.attr("style", "font-size:30px;");
        }
        return document.toString();
    }

    public static String buildRepaymentUrl(String type) {
        Uri uri = Uri.parse(WebUrls.underLineUrl);
        Uri.Builder builder = uri.buildUpon();
        // appendQueryParameter encodes type and adds it to whatever query the base URL already
        // has.
        builder.appendQueryParameter("typeRepayment", type);
        return builder.toString();
    }

    public static void handleException(Context context, String method, Throwable ex) {
        // Every exception is reported to the crash service first, whichever message the user sees
        // after.
        CrashReport.postCatchedException(ex);
        // An offline device always gets the network error toast; only online failures show the
        // debug dialog or the server-busy toast, depending on the debug flag.
        if (!isNetworkConnected(context)) {
            ToastUtils.getInstance().showToast(context, CommonConstants.networkErrorMessage);
        } else {
            if (CommonConstants.isDebugMode) {
                new DebugErrorDialog(context, method, ex.getMessage()).show();
                ex.printStackTrace();
            } else {
                ToastUtils.getInstance().showToast(context, CommonConstants.serverBusyMessage);
            }
        }
    }
}
