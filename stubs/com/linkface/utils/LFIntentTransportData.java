// Stand-in for the Linkface OCR SDK (com.linkface.utils.LFIntentTransportData): hands scan results that are too large for an Intent from the scan screen to its caller.
package com.linkface.utils;

import java.util.HashMap;
import java.util.Map;

public final class LFIntentTransportData {

    private static LFIntentTransportData instance;

    private final Map<String, Object> data = new HashMap<>();

    private LFIntentTransportData() {
    }

    public static synchronized LFIntentTransportData getInstance() {
        if (instance == null) {
            instance = new LFIntentTransportData();
        }
        return instance;
    }

    public synchronized void putData(String key, Object value) {
        data.put(key, value);
    }

    public synchronized Object getData(String key) {
        return data.get(key);
    }

    public synchronized void removeData(String key) {
        data.remove(key);
    }
}
