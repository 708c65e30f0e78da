/*
 * Stores app data in private SharedPreferences files. Objects are saved by Java serialization,
 * Base64-encoded and written as strings to the "xiaorong" file by putSerializable, and
 * readSerializable decodes them back. The user, user statistics and custom URL helpers are typed
 * wrappers around those two methods. The splash flag is a boolean kept in a separate file.
 * Clearing writes "" rather than deleting a key, and readSerializable treats "" as absent.
 */
package com.ixnelia.beauty.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixnelia.beauty.network.bean.UserBean;
import com.ixnelia.beauty.network.bean.UserStaticBean;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.commons.codec.binary.Base64;

public class PreferenceHelper {

    public static void saveCustomUrl(Context context, String data) {
        putSerializable(context, data, "customUrl");
    }

    public static String getCustomUrl(Context context) {
        // The cast assumes the key holds a String saved by saveCustomUrl.
        return (String) readSerializable(context, "customUrl");
    }

    /**
     * The flag lives in its own "isSplash" file. isSplashPending returns true until this writes
     * false.
     */
    public static void setSplashShown(Context context){
        String SPLASH_KEY = "isSplash";
        SharedPreferences userInfo = context.getSharedPreferences(SPLASH_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = userInfo.edit();
        editor.putBoolean(SPLASH_KEY,false);
        editor.commit();
    }

    public static boolean isSplashPending(Context context){
        String SPLASH_KEY = "isSplash";
        SharedPreferences sharedPreferences = context.getSharedPreferences(SPLASH_KEY, Context.MODE_PRIVATE);
        // Defaults to true, so a fresh install reports the splash as pending.
        return sharedPreferences.getBoolean(SPLASH_KEY,true);
    }

    public static void saveUser(Context context, UserBean userBean) {
        String USER_KEY = "UserData";
        // Unlike saveUserStatic, null is not skipped; a serialized null reads back as null.
        putSerializable(context, userBean, USER_KEY);
    }

    public static void updateHeadUrl(Context context, String headUrl) {
        // Reads, changes and writes the whole object; nothing changes if no user is stored.
        UserBean userBean = getUser(context);
        if (userBean != null) {
            userBean.setHeadUrl(headUrl);
            saveUser(context, userBean);
        }
    }

    public static UserBean getUser(Context context) {
        String USER_KEY = "UserData";
        return (UserBean) readSerializable(context, USER_KEY);
    }

    public static void saveUserStatic(Context context, UserStaticBean userStaticBean) {
        String USER_STATIC_KEY = "UserStaticBean";
        if (userStaticBean != null) {
            putSerializable(context, userStaticBean, USER_STATIC_KEY);
        }
    }

    public static UserStaticBean getUserStatic(Context context) {
        String USER_STATIC_KEY = "UserStaticBean";
        return (UserStaticBean) readSerializable(context, USER_STATIC_KEY);
    }

    public static void clearUserData(String key, Context context) {
        removeKey(key, context);
        // The key passed in and "UserStaticBean" are both cleared, so the user statistics go
        // whatever key is given.
        removeKey("UserStaticBean", context);
    }

    private static void removeKey(String key, Context context) {
        String XIAORONG_KEY = "xiaorong";
        SharedPreferences pref = context.getSharedPreferences(XIAORONG_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Writes "" instead of calling remove, which readSerializable treats as no value.
        editor.putString(key, "");
        editor.commit();
    }

    public static Object readSerializable(Context context, String key) {
        String XIAORONG_KEY = "xiaorong";
        SharedPreferences pref = context.getSharedPreferences(XIAORONG_KEY, Context.MODE_PRIVATE);
        String productBase64 = pref.getString(key, "");

        // A missing key and "" both give null.
        if (StringUtils.isEmpty(productBase64)) {
            return null;
        }

        //读取字节
        byte[] base64 = Base64.decodeBase64(productBase64.getBytes());

        //封装到字节流
        ByteArrayInputStream bais = new ByteArrayInputStream(base64);
        Object o = null;
        try {
            //再次封装
            ObjectInputStream bis = new ObjectInputStream(bais);
            try {
                //读取对象
                o = bis.readObject();
            } catch (ClassNotFoundException e) {
                CrashReport.postCatchedException(e);
            }
        } catch (IOException e) {
            CrashReport.postCatchedException(e);
        }
        // null is also returned when decoding or reading fails; those failures are reported but
        // not thrown.
        return o;
    }

    /**
     * obj must be Serializable, or writeObject throws, the failure is reported, and the stored
     * value stays as it was.
     */
    public static <T> void putSerializable(Context context, T obj, String key) {
        String XIAORONG_KEY = "xiaorong";
        SharedPreferences pref = context.getSharedPreferences(XIAORONG_KEY, Context.MODE_PRIVATE);
        //创建字节输出流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            //创建对象输出流，并封装字节流
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            //将对象写入字节流
            oos.writeObject(obj);
            //将字节流编码成base64的字符窜
            String productBase64 = new String(Base64.encodeBase64(baos.toByteArray()));

            SharedPreferences.Editor editor = pref.edit();
            editor.putString(key, productBase64);
            // commit writes to disk synchronously before returning.
            editor.commit();
        } catch (IOException e) {
            CrashReport.postCatchedException(e);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }
}
