// Stand-in for the Linkface OCR SDK (com.linkface.card.CardScanner): the recognizer of a card scan screen. There is no camera or OCR engine: a test or a run hands it the card and its image, which it reports to the screen as a finished scan. A scan that gets nothing within the screen's time-out ends cancelled.
package com.linkface.card;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public class CardScanner {

    private final CardActivity activity;
    private final long timeoutMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout;

    public CardScanner(CardActivity activity, int timeoutSeconds) {
        this.activity = activity;
        this.timeoutMillis = timeoutSeconds * 1000L;
        this.timeout = activity::onScanTimeout;
        resetStartDetectTime();
    }

    /**
     * Starts the time-out over.
     */
    public void resetStartDetectTime() {
        handler.removeCallbacks(timeout);
        if (timeoutMillis > 0) {
            handler.postDelayed(timeout, timeoutMillis);
        }
    }

    public void onCardRecognized(Object card, Bitmap image) {
        handler.removeCallbacks(timeout);
        activity.onCardScanned(card, image);
    }

    void stop() {
        handler.removeCallbacks(timeout);
    }
}
