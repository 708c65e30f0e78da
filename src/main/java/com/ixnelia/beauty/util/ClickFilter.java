/*
 * Debounces clicks with static state shared by every caller: a click is refused when its key
 * matches the last accepted click and it comes less than 1000 ms later.
 */
package com.ixnelia.beauty.util;

public class ClickFilter {

    private static long lastClickTime;

    private static long clickInterval = 1000L;

    private static int lastClickKey = -1;

    public static boolean isClickAllowed(int clickKey){
        return !isRepeatClick(clickKey, clickInterval);
    }

    private static boolean isRepeatClick(int clickKey, long intervalTime) {
        long currentTime  = System.currentTimeMillis();
        long timeInterval = currentTime - lastClickTime;
        // Refused clicks leave the stored time unchanged: key 5 at 0 ms passes, at 600 ms fails,
        // and at 1100 ms passes.
        if (lastClickKey == clickKey && lastClickTime > 0 && timeInterval < intervalTime) {
            return true;
        }  else {
            lastClickTime = currentTime;
            lastClickKey  = clickKey;
        }
        return false;
    }
}
