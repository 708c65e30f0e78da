// Stand-in for the Linkface liveness SDK (com.linkface.liveness.util.LFProtoBufUtil): keeps the protobuf of the last liveness result.
package com.linkface.liveness.util;

public final class LFProtoBufUtil {

    private static byte[] protoBuf;

    private LFProtoBufUtil() {
    }

    public static void setProtoBuf(byte[] buffer) {
        protoBuf = buffer;
    }

    public static byte[] getProtoBuf() {
        return protoBuf;
    }
}
