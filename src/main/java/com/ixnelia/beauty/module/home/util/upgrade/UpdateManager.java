/*
 * Serves as the public entry point for APK updates. downloadApk streams the file through
 * RetrofitClient, whose bodies report progress through observeProgress, and saves it under the
 * version's file name. installExisting and installApk pass a saved file to the system installer,
 * and clearDownloads empties the download directory. Subscribe to observeProgress before starting
 * a download, because progress events are dropped when nobody listens.
 */
package com.ixnelia.beauty.module.home.util.upgrade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;

import com.ixnelia.beauty.BaseApplication;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.InputStream;

import okhttp3.ResponseBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UpdateManager {

    public static Observable<DownloadProgress> observeProgress() {
        return RxBus.observeDownloadProgress();
    }

    /**
     * Looks up the file by version name only and returns true once the installer has been started
     * for it.
     */
    public static boolean installExisting(String versionName, Activity activity) {
        File apkFile = FileUtils.getApkFile(versionName);
        if (apkFile.exists()) {
            installApk(apkFile);
            return true;
        }
        return false;
    }

    public static Observable<File> downloadApk(final String url, final String versionName) {
        // defer makes no request until subscription and then runs the blocking execute on the io
        // scheduler set below.
        return Observable.defer(new Func0<Observable<InputStream>>() {
            @Override
            public Observable<InputStream> call() {
                return fetchStream();
            }

            public Observable<InputStream> fetchStream() {
                try {
                    // A synchronous call. Retrofit returns a null body for an unsuccessful
                    // response, so byteStream throws, and that error, like any other, is reported
                    // and emitted as an error.
                    ResponseBody body = RetrofitClient.getInstance().getApi().downloadFile(url).execute().body();
                    InputStream inputStream = body.byteStream();
                    return Observable.just(inputStream);
                } catch (Exception e1) {
                    CrashReport.postCatchedException(e1);
                    return Observable.error(e1);
                }
            }
        }).map(new Func1<InputStream, File>() {
            @Override
            public File call(InputStream o) {
                return saveStream(o);
            }

            // Reading the stream here drives the progress events, and a failed write surfaces as
            // an IllegalStateException in onError.
            public File saveStream(InputStream in) {
                return FileUtils.saveToApk(in, versionName);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // Starts from the application context, which is why FLAG_ACTIVITY_NEW_TASK is needed.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        StrictMode.VmPolicy oldVmPolicy = null;
        // From Android N a file URI in an intent trips StrictMode's file-exposure check, so a
        // policy that only logs is set for the start, and the previous policy is restored
        // afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            oldVmPolicy = StrictMode.getVmPolicy();
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.penaltyLog().build());
        }
        BaseApplication.getInstance().startActivity(intent);
        if (oldVmPolicy != null) {
            StrictMode.setVmPolicy(oldVmPolicy);
        }
    }

    public static void clearDownloads() {
        File dir = FileUtils.getDownloadDir();
        // Returns early when the directory is unavailable, is not a directory, or is empty.
        if (dir == null || dir.listFiles() == null || dir.listFiles().length == 0) {
            return;
        }
        FileUtils.deleteRecursively(dir);
    }

}
