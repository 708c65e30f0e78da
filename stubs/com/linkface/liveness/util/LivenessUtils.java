// Stand-in for the Linkface liveness SDK (com.linkface.liveness.util.LivenessUtils): parses the motion sequence and saves or deletes result files.
package com.linkface.liveness.util;

import com.linkface.liveness.LFLivenessSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class LivenessUtils {

    private LivenessUtils() {
    }

    /**
     * "BLINK MOUTH NOD YAW " gives {"BLINK", "MOUTH", "NOD", "YAW"}; null gives an empty array.
     */
    public static String[] getDetectActionOrder(String sequence) {
        if (sequence == null || sequence.trim().isEmpty()) {
            return new String[0];
        }
        return sequence.trim().split("\\s+");
    }

    public static LFLivenessSDK.LFLivenessMotion[] getMctionOrder(String sequence) {
        String[] names = getDetectActionOrder(sequence);
        LFLivenessSDK.LFLivenessMotion[] motions = new LFLivenessSDK.LFLivenessMotion[names.length];
        for (int i = 0; i < names.length; i++) {
            motions[i] = LFLivenessSDK.LFLivenessMotion.valueOf(names[i].toUpperCase());
        }
        return motions;
    }

    /**
     * Returns the file's path, or null when there is nothing to save or the write fails.
     */
    public static String saveFile(byte[] data, String dir, String name) {
        if (data == null || dir == null) {
            return null;
        }
        File folder = new File(dir);
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream stream = new FileOutputStream(file)) {
            stream.write(data);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Deletes the files directly in dir; the folder itself stays.
     */
    public static void deleteFiles(String dir) {
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
