// Stand-in for the Linkface liveness SDK (com.linkface.liveness.ui.FaceOverlapFragment): the camera part of liveness detection. There is no camera or face engine: a test or a run hands it frames (onPreviewFrame, JPEG bytes) and it reports the codes the SDK reports. A frame without a face (null) means the face left the frame (5000); the first frame with one centres it (5001); after startLiveness each decodable frame completes the current motion of the sequence, the next motion being reported, and after the last one success (-2044447951) with one image per motion and the frames as the protobuf; an undecodable frame fails (-2044447950); onTimeEnd reports a time-out (-2044447949).
package com.linkface.liveness.ui;

import android.app.Fragment;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.linkface.liveness.LFLivenessSDK;
import com.linkface.liveness.util.LivenessUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class FaceOverlapFragment extends Fragment {

    private static final int CODE_SUCCESS = -2044447951;
    private static final int CODE_FAILED = -2044447950;
    private static final int CODE_TIMEOUT = -2044447949;
    private static final int CODE_FACE_LOST = 5000;
    private static final int CODE_FACE_FOUND = 5001;

    private OnLivenessCallBack callBack;
    private LFLivenessSDK.LFLivenessMotion[] motions = new LFLivenessSDK.LFLivenessMotion[0];
    private final List<byte[]> images = new ArrayList<>();
    private boolean faceFound;
    private boolean running;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The camera preview area.
        FrameLayout preview = new FrameLayout(inflater.getContext());
        preview.setBackgroundColor(Color.BLACK);
        return preview;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        motions = LivenessUtils.getMctionOrder(getActivity().getIntent()
                .getStringExtra("com.linkface.liveness.motionSequence"));
    }

    public void registerLivenessDetectCallback(OnLivenessCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Starts the motion sequence over from the first motion.
     */
    public void startLiveness() {
        images.clear();
        running = true;
    }

    public void stopLiveness() {
        running = false;
    }

    public void onTimeEnd() {
        if (running) {
            running = false;
            report(CODE_TIMEOUT, images.size(), protoBuf(), null, null);
        }
    }

    /**
     * Sensor readings are only kept by the real engine; the stand-in has no use for them.
     */
    public void addSequentialInfo(int sensorType, float[] values) {
    }

    public void onPreviewFrame(byte[] frame) {
        if (frame == null) {
            if (faceFound) {
                faceFound = false;
                running = false;
                report(CODE_FACE_LOST, images.size(), null, null, null);
            }
            return;
        }
        if (!faceFound) {
            faceFound = true;
            report(CODE_FACE_FOUND, 0, null, null, null);
            return;
        }
        if (!running) {
            return;
        }
        if (BitmapFactory.decodeByteArray(frame, 0, frame.length) == null) {
            running = false;
            report(CODE_FAILED, images.size(), protoBuf(), null, null);
            return;
        }
        images.add(frame);
        int done = images.size();
        if (done < motions.length) {
            report(motions[done].getValue(), done, null, null, null);
        } else {
            running = false;
            LFLivenessSDK.LFLivenessImageResult[] results = new LFLivenessSDK.LFLivenessImageResult[done];
            for (int i = 0; i < done; i++) {
                results[i] = new LFLivenessSDK.LFLivenessImageResult(images.get(i));
            }
            report(CODE_SUCCESS, done - 1, protoBuf(), null, results);
        }
    }

    private byte[] protoBuf() {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        for (byte[] image : images) {
            stream.write(image, 0, image.length);
        }
        return stream.toByteArray();
    }

    private void report(int code, int index, byte[] buffer, byte[] video, LFLivenessSDK.LFLivenessImageResult[] results) {
        if (callBack != null) {
            callBack.onLivenessDetect(code, index, buffer, video, results);
        }
    }

    public interface OnLivenessCallBack {
        void onLivenessDetect(int code, int index, byte[] buffer, byte[] video,
                              LFLivenessSDK.LFLivenessImageResult[] imageResults);
    }
}
