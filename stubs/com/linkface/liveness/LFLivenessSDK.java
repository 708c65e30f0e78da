// Stand-in for the Linkface liveness SDK (com.linkface.liveness.LFLivenessSDK): the licence source and the motion/image types. The licence source never grants a licence: checkLicenseValid is always false.
package com.linkface.liveness;

import android.content.Context;

import java.io.Serializable;

public final class LFLivenessSDK {

    private static LFLivenessSDK instance;

    private LFLivenessSDK() {
    }

    public static synchronized LFLivenessSDK getInstance(Context context) {
        if (instance == null) {
            instance = new LFLivenessSDK();
        }
        return instance;
    }

    /**
     * There is no licence file to read, so the path changes nothing.
     */
    public void initLicPath(String licPath, String licName) {
    }

    /**
     * No licence is ever held, so no days remain.
     */
    public int getRemainingDays() {
        return 0;
    }

    public boolean checkLicenseValid() {
        return false;
    }

    public enum LFLivenessMotion {
        BLINK(0), MOUTH(1), NOD(2), YAW(3);

        private final int value;

        LFLivenessMotion(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The image taken for one motion of the sequence.
     */
    public static class LFLivenessImageResult implements Serializable {
        public byte[] image;

        public LFLivenessImageResult(byte[] image) {
            this.image = image;
        }
    }
}
