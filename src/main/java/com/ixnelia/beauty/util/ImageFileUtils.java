/*
 * Prepares app image folders, builds camera capture intents, and turns images from files, content
 * Uris or https URLs into Base64 strings or byte arrays. initDirs fills static folder fields that
 * getHeaderFile and getFilesFile read. buildCameraIntent stores the capture Uri that getCaptureUri
 * later returns. getImageBase64 picks between downloading and reading a local file, then hands off
 * to the matching encoder, and failures are reported to the crash reporter.
 */
package com.ixnelia.beauty.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import com.ixnelia.beauty.BaseApplication;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class ImageFileUtils {
    /**
     * 应用外部缓存目录的路径
     */
    private static File appDir;

    /**
     * 应用拍照文件存放路径
     */
    private static File headerDir;

    /**
     * 应用file文件存放路径
     */
    private static File filesDir;

    /**
     * 拍摄图片后返回的 Uri
     */
    private static Uri  captureUri;

    /**
     * The root is a folder on external storage when that is mounted, else the app's internal cache
     * dir; header and files folders are then created under it, and an exception leaves the later
     * fields unset.
     */
    public static void initDirs(Context context) {
        try
        {
            if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                appDir = new File(Environment.getExternalStorageDirectory(), "MeiYanJi");
            }
            else {
                appDir = context.getCacheDir();
            }

            if(!appDir.exists()){
                appDir.mkdirs();
            }

            headerDir = new File(appDir, "header");
            if(!headerDir.exists()){
                headerDir.mkdirs();
            }

            filesDir = new File(appDir, "files");
            if(!filesDir.exists()){
                filesDir.mkdirs();
            }
        }
        catch (Exception e)
        {
            CrashReport.postCatchedException(e);
        }

    }

    /**
     * 获得“拍摄照片”存放文件
     */
    public static File getHeaderFile(String photoFileName,Context context){
        // initDirs must have run once before, since headerDir is dereferenced before any null
        // check; a folder deleted since then is recreated here.
        if(!headerDir.exists()){
            initDirs(context);
        }
        return new File(headerDir, photoFileName);
    }

    /**
     * 根据文件名 创建file文件
     */
    public static File getFilesFile(String fileName,Context context){
        // Same precondition and recreation rule as getHeaderFile, for the files folder.
        if(!filesDir.exists())
            initDirs(context);
        return new File(filesDir,fileName);
    }

    /**
     * 启动拍摄照片的 Intent
     * @param photoFile 拍摄的照片存放的File
     */
    public static Intent  buildCameraIntent(File photoFile){
        int currentapiVersion = Build.VERSION.SDK_INT;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When storage is not mounted, the intent carries no output Uri and captureUri keeps
        // whatever an earlier call stored.
        if (isSdCardMounted()){
            // Below API 24 a file Uri goes straight to the camera; from 24 on, handing file Uris
            // to another app throws, so a MediaStore row with the target path is inserted and its
            // content Uri is used.
            if (currentapiVersion < 24) {
                captureUri = Uri.fromFile(photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
            } else {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath());
                captureUri = BaseApplication.getInstance().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
            }
        }
        return intent;
    }

    /**
     * Returns the Uri from the most recent buildCameraIntent call across all callers, so a second
     * build replaces the first.
     */
    public static Uri getCaptureUri() {
        return captureUri;
    }

    /**
     * 判断SD卡是否被挂载
     */
    private static boolean isSdCardMounted(){
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 将图片转换成Base64字符串
     *
     * @param imgFile 需要转换成 Base64 的 File。
     */
    public static String fileToBase64(File imgFile) {
        String imgStr = "";
        try {
            FileInputStream fis = new FileInputStream(imgFile);
            // The buffer is sized to the whole file and encoded with NO_WRAP, giving a single
            // line; any exception yields "".
            byte[] buffer = new byte[(int) imgFile.length()];
            fis.read(buffer);
            fis.close();
            imgStr = Base64.encodeToString(buffer, Base64.NO_WRAP);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
        return imgStr;
    }

    /**
     * 由 Uri 获得 File 绝对路径
     */
    private static String getPathFromUri(Uri uri, Context context) {
        String[] proj = { MediaStore.Images.Media.DATA };
        String result = "";
        // Returns the DATA column of the first row, or "" when the query gives no cursor or no
        // rows; the cursor is closed in both cases.
        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
        if(StringUtils.isNotNull(cursor)){
            if(cursor.moveToFirst()){
                int column_index =cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                result=cursor.getString(column_index);
            }
            cursor.close();
        }
        return result;
    }




    /**
     * 根据 List Url数据 url ,List File 列表获取 图片的图片的 base64
     * @param urlData url数组
     * @param fileArr file 数组
     */
    public static String getImageBase64(List<String> urlData, List<File> fileArr, int selPosition) {
        String baseStr;
        String imgUrl = urlData.get(selPosition);
        // Entries containing "https:" are downloaded and re-encoded as JPEG with Base64.DEFAULT,
        // which wraps lines; others read fileArr at the same index with NO_WRAP, so both lists
        // must be index-aligned. Downloading runs on the calling thread, which Android refuses on
        // the main thread.
        if(imgUrl.contains("https:"))
        {
            Bitmap mBitmap = downloadBitmap(imgUrl);
            baseStr = bitmapToBase64(mBitmap);
        }
        else
        {
            File file = fileArr.get(selPosition);
            baseStr = fileToBase64(file);
        }
        return baseStr;
    }

    /**
     * 将Uri转换成File文件
     */
    public static File uriToFile(Uri uri, Context context){
        String path = getPathFromUri(uri, context);
        // A Uri whose path cannot be resolved yields null instead of a File.
        if(StringUtils.isEmpty(path)){
            return null;
        }
        return new File(path);
    }
    /**
     * 将File文件转换成Uri
     */
    public static Uri fileToUri(File file){
        return Uri.fromFile(file);
    }

    /**
     * 根据图片url网络请求获取图片
     *
     * @param url 图片url
     * @return Bitmap
     */
    private static Bitmap downloadBitmap(String url) {
        Bitmap btp = null;
        URL imageUrl = null;
        try {
            // A malformed URL is reported, and the method returns null before any connection is
            // made.
            imageUrl = new URL(url);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
        if(StringUtils.isNotNull(imageUrl)){
        }else{
            return btp;
        }
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            conn = (HttpURLConnection) imageUrl
                    .openConnection();
            conn.setDoInput(true);
            //请求网络。联网
            conn.connect();
            //从链接当中获得 流
            is = conn.getInputStream();
            //解析成图片
            btp = BitmapFactory.decodeStream(is);
            is.close();
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        } finally {
            // Runs whether or not decoding succeeded, closing the stream and disconnecting; a
            // failed decode leaves null.
            closeQuietly(is);
            if (conn != null) {
                conn.disconnect();
            }
        }
        return btp;
    }

    /**
     * 将Bitmap转换成Base64字符串
     */
    public static String bitmapToBase64(Bitmap bit) {
        LogUtils.logDebug("dbg---------------1111---bigt" + bit);
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bit != null) {
                LogUtils.logDebug("dbg---------------777777");
                baos = new ByteArrayOutputStream();
                // Quality 100 JPEG drops any alpha channel; null input skips this block and
                // returns null.
                bit.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();

                LogUtils.logDebug("dbg---------------888888");
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
                LogUtils.logDebug("dbg---------------22222");
            }
        } catch (Exception e) {
            LogUtils.logDebug("dbg---------------3333");

            CrashReport.postCatchedException(e);
            e.printStackTrace();
        } finally {
            LogUtils.logDebug("dbg---------------666666");
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (Exception e) {
                LogUtils.logDebug("dbg---------------44444");

                CrashReport.postCatchedException(e);
                e.printStackTrace();
            }
        }
        LogUtils.logDebug("dbg---------------55555");


        return result;
    }

    /**
     * 读取文件内容
     */
    public static byte[] readFileBytes(File file) {
        byte[] buf = null;
        RandomAccessFile accessFile = null;
        try {

            // readFully fills the whole buffer or throws; any failure, such as a missing file,
            // returns null.
            accessFile = new RandomAccessFile(file, "r");
            buf = new byte[(int) accessFile.length()];
            accessFile.readFully(buf);

        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        } finally {
            closeQuietly(accessFile);
        }
        return buf;
    }



    /**
     * 关闭流
     */
    private static void closeQuietly(Closeable closeable) {
        // Null is skipped, and close failures are reported rather than thrown, so finally blocks
        // can call this unconditionally.
        if (null != closeable) {
            try {
                closeable.close();
            } catch (Exception e) {
                CrashReport.postCatchedException(e);
            }
        }
    }
}
