// Stand-in for the Linkface liveness SDK (com.linkface.liveness.util.LFMediaPlayer): plays a voice prompt from the app's assets; a prompt that cannot be opened is skipped.
package com.linkface.liveness.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

public class LFMediaPlayer {

    private MediaPlayer player;

    public void setMediaSource(Context context, String assetName, boolean loop) {
        release();
        try (AssetFileDescriptor fd = context.getAssets().openFd(assetName)) {
            player = new MediaPlayer();
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            player.setLooping(loop);
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            release();
        }
    }

    public void stop() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
