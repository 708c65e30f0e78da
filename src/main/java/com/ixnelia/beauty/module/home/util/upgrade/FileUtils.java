/*
 * Provides file helpers for APK updates. They name the target file in the app's external
 * "upgrade_apk" directory after the app label and version, copy a response stream into that file,
 * delete downloaded files and close streams. Failures are reported to CrashReport rather than
 * thrown, except in saveToApk, which turns a failed write into an IllegalStateException.
 */
package com.ixnelia.beauty.module.home.util.upgrade;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class FileUtils {

    static File getDownloadDir() {
        // AppHolder.context must be set before any of these helpers run.
        File dirFile = AppHolder.context.getExternalFilesDir("upgrade_apk");
        return dirFile;
    }

    static File getApkFile(String versionName) {
        String appName = "";
        try {
            appName = AppHolder.context.getPackageManager()
                    .getPackageInfo(AppHolder.context.getPackageName(), 0)
                    .applicationInfo
                    .loadLabel(AppHolder.context.getPackageManager()).toString();
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
        // For a label of Beauty and version 2.1.0, the file is Beauty_v2.1.0.apk.
        return new File(getDownloadDir(), appName + "_v" + versionName + ".apk");
    }

    /**
     * Used as the map step of downloadApk, where the exception reaches the subscriber as an error.
     */
    static File saveToApk(InputStream in, String versionName) {
        File apkFile = getApkFile(versionName);
        boolean writtenToDisk = writeStream(apkFile, in);
        if (writtenToDisk) {
            return apkFile;
        }
        throw new IllegalStateException("apk not saved: " + apkFile);
    }

    static boolean writeStream(File file, InputStream in) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            byte[] buf = new byte[1024];
            int len;
            // Copies in 1 KB chunks until read returns -1 at the end of the stream.
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            out.flush();
            return true;
        } catch (Exception e) {
            // A failed copy deletes the partial file so that installExisting does not find a
            // truncated APK.
            if (file != null && file.exists()) {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
            }
            CrashReport.postCatchedException(e);
            return false;
        } finally {
            // Both streams are closed on every path, so the caller's response stream is released
            // here.
            FileUtils.closeQuietly(out);
            FileUtils.closeQuietly(in);
        }
    }

    /**
     * Deletes every file in the tree, recursing into subdirectories. Directories, including the
     * one passed in, are left in place but empty, and a plain file passed in is deleted.
     */
    static void deleteRecursively(File file) {
        try {
            if (file == null || !file.exists()) {
                return;
            }
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null && files.length > 0) {
                    for (File tmpFile : files) {
                        if (tmpFile.exists()) {
                            if (tmpFile.isDirectory()) {
                                deleteRecursively(tmpFile);
                            } else {
                                //noinspection ResultOfMethodCallIgnored
                                tmpFile.delete();
                            }
                        }
                    }
                }
            } else {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }

    static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
