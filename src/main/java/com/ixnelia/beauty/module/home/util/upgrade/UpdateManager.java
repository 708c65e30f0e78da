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

public class UpdateManager {

    public static d.d_2<DownloadProgress> observeProgress() {
        return RxBus.observeDownloadProgress();
    }

    public static boolean installExisting(String versionName, Activity activity) {
        File apkFile = FileUtils.getApkFile(versionName);
        if (apkFile.exists()) {
            installApk(apkFile);
            return true;
        }
        return false;
    }

    public static d.d_2<File> downloadApk(final String url, final String versionName) {
        return d.d_2.a(new d.c.d_2() {
            @Override
            public Object call() {
                return fetchStream();
            }

            public d.d_2<InputStream> fetchStream() {
                try {
                    ResponseBody body = RetrofitClient.getInstance().getApi().downloadFile(url).execute().body();
                    InputStream inputStream = body.byteStream();
                    return d.d_2.a(inputStream);
                } catch (Exception e1) {
                    CrashReport.postCatchedException(e1);
                    return d.d_2.a((Throwable) e1);
                }
            }
        }).b(new d.c.e() {
            @Override
            public Object call(Object o) {
                return saveStream((InputStream) o);
            }

            public File saveStream(InputStream in) {
                return FileUtils.saveToApk(in, versionName);
            }
        }).b(d.g.a_2.a()).a(d.a.b.a_2.a());
    }

    public static void installApk(File file) {
        Intent intent = new Intent("android.intent.action.INSTALL_PACKAGE");
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        StrictMode.VmPolicy oldVmPolicy = null;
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
        if (dir == null || dir.listFiles() == null || dir.listFiles().length == 0) {
            return;
        }
        FileUtils.deleteRecursively(dir);
    }

}
