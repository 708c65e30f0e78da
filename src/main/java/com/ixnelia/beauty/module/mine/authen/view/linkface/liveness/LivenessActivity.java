/*
 * Runs a face liveness check in which the user performs a sequence of facial motions. It then
 * sends four captured frames and a protobuf payload to the backend for identity verification.
 * onCreate reads the motion sequence, output directory and flags from the launching intent and
 * builds one progress dot per motion. The overlap fragment reports each detection event through
 * livenessCallback, and handleDetectResult turns these events into on-screen steps on the main
 * thread. On success, submitLivenessResult builds the result and requestVerify chains verifyIdCard
 * and submitProtobuf before handleVerifyResponse decides the next screen; failures and timeouts
 * show a retry dialog that resets the dots and restarts detection.
 */
package com.ixnelia.beauty.module.mine.authen.view.linkface.liveness;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.config.CommonConstants;
import com.ixnelia.beauty.util.PreferenceHelper;
import com.ixnelia.beauty.util.StringUtils;
import com.ixnelia.beauty.util.ToastUtils;
import com.ixnelia.beauty.components.event.AuthSuccessEvent;
import com.ixnelia.beauty.components.view.dialog.CommonDialog;
import com.ixnelia.beauty.components.view.dialog.LoadingDialog;
import com.ixnelia.beauty.module.login.activity.LoginActivity;
import com.ixnelia.beauty.module.mine.authen.activity.IdCardModifyActivity;
import com.ixnelia.beauty.module.mine.authen.activity.OperatorCertifiedActivity;
import com.ixnelia.beauty.module.mine.bank.activity.BankCardActivity;
import com.ixnelia.beauty.network.api.BeautyApi;
import com.ixnelia.beauty.network.bean.IdCardData;
import com.ixnelia.beauty.network.bean.UserBean;
import com.ixnelia.beauty.network.bean.UserStaticBean;
import com.linkface.liveness.LFLivenessSDK;
import com.linkface.liveness.ui.FaceOverlapFragment;
import com.linkface.liveness.util.LFMediaPlayer;
import com.linkface.liveness.util.LFProtoBufUtil;
import com.linkface.liveness.util.LFReturnResult;
import com.linkface.liveness.util.LFSensorManager;
import com.linkface.liveness.util.LivenessUtils;
import com.linkface.liveness.view.CircleTimeView;
import com.linkface.liveness.view.LFGifView;
import com.linkface.liveness.view.LinkfaceAlertDialog;
import com.linkface.liveness.view.TimeViewContoller;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint("NewApi")
public class LivenessActivity extends Activity {

    /**
     * Holds the extra key when onCreate first reads it; onCreate then overwrites it with the
     * looked-up directory, which saveFile and deleteFiles use afterwards.
     */
    public static String resultPath = "com.linkface.liveness.resultPath";
    public static String sequenceJson = "sequence_json";
    /**
     * Filled from the "outType" extra in onCreate.
     */
    public static String outType = "";

    //gif动作演示控件
    private LFGifView gifView;
    //动作提示符
    private TextView noteText;
    //动作序列进度条
    private ViewGroup dotGroup;
    /**
     * Hidden in onCreate and made visible by startDetection once the face is back in the frame.
     */
    private View animFrame;
    //圆形时间控件
    private CircleTimeView timeView;
    /**
     * Shown at start and whenever the fragment reports the face off centre; startDetection hides
     * it.
     */
    private RelativeLayout waitTimeNotice;
    /**
     * Kept invisible while waiting for the face and shown by startDetection.
     */
    private LinearLayout noticeLayout;

    private Context activityContext;
    //失败重试弹框
    private LinkfaceAlertDialog alertDialog;

    //提供人脸对准功能模块
    private FaceOverlapFragment overlapFragment;
    //定时器
    private TimeViewContoller timeController;
    //传感器
    private LFSensorManager sensorManager;
    /**
     * Guards the navigation after a successful verification so it runs at most once per activity
     * instance.
     */
    private boolean firstResult;
    private LoadingDialog loadingDialog;
    /**
     * Chooses where handleVerifyResponse goes after success: "3" opens the bank card screen, and
     * any other value may open operator certification.
     */
    private String returnType;

    //标记验证是否被停止（如home键退出）
    private boolean stopped = false;
    //是否声音提示，false-不提示，true-提示
    private boolean soundNotice = true;

    /**
     * 播放语音提示的播放器
     */
    private LFMediaPlayer mediaPlayer = new LFMediaPlayer();

    //动作序列
    private String[] detectActions = null;

    /**
     * Parsed from the same sequence string as detectActions; startDetection replays its first
     * entry to begin again at step 0.
     */
    private LFLivenessSDK.LFLivenessMotion[] motionOrder = null;
    //当前要进行的检测步骤
    private int currentStep = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.linkface_activity_liveness);

        activityContext = this;
        firstResult = true;

        // Read here and passed on unchanged to the next screen in handleVerifyResponse.
        returnType = getIntent().getStringExtra("returnType");

        // Created here but only receives readings between onResume and onPause.
        sensorManager = new LFSensorManager(this);

        //动作随机序列数组
        Bundle bundle = getIntent().getExtras();
        // Motion names in launch order; their count sets the number of dots, and playNoticeSound
        // matches them by name. With launch() the source string is "BLINK MOUTH NOD YAW ".
        detectActions = LivenessUtils.getDetectActionOrder(bundle.getString("com.linkface.liveness.motionSequence"));

        motionOrder = LivenessUtils.getMctionOrder(bundle.getString("com.linkface.liveness.motionSequence")) ;
        //视频保存路径
        resultPath = bundle.getString(resultPath);
        // With no path given, results go to a liveness directory under the app's private files directory.
        if (resultPath == null) {
            resultPath = getFilesDir().getAbsolutePath()
                    + File.separator + "liveness" + File.separator;
        }

        // mkdirs creates every missing parent of the result directory.
        File file = new File(resultPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        //照片返回类型
        outType = bundle.getString("outType");
        // Bundle.getBoolean gives false when the extra is absent, which silences all voice
        // prompts; launch() passes true.
        soundNotice = bundle.getBoolean("soundNotice");

        ImageButton retBtn = findViewById(R.id.linkface_return_btn);
        // Finishes without setting a result, so the caller receives the default RESULT_CANCELED.
        retBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { finish(); }
        });

        dotGroup = findViewById(R.id.viewGroup);
        // Dot i stands for action i, an index mapping that showStep and showRetryDialog rely on.
        // Each dot is 8dp square with an 8dp left margin, and its enabled flag picks the selector
        // drawable state.
        if (detectActions.length >= 1) {

            for (int i = 0; i < detectActions.length; i++) {
                TextView view = new TextView(this);
                view.setBackgroundResource(R.drawable.drawable_liveness_detect_bottom_cicle_bg_selector);
                view.setEnabled(true);
                // With densityDpi 440, dpToPx(8) gives 8 * 2.75 = 22 pixels.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dpToPx(8), dpToPx(8));
                layoutParams.leftMargin = dpToPx(8);
                dotGroup.addView(view, layoutParams);
            }
        }

        animFrame = findViewById(R.id.anim_frame);
        animFrame.setVisibility(View.INVISIBLE);

        // initViews registers the fragment callback, so detection events can only reach this
        // activity after this call.
        initViews();

        waitTimeNotice = findViewById(R.id.wait_time_notice);
        waitTimeNotice.setVisibility(View.VISIBLE);

        noticeLayout = findViewById(R.id.noticeLinearLayout);
        noticeLayout.setVisibility(View.INVISIBLE);
    }

    //-----------------Activity生命周期开始-----------------
    @Override
    protected void onPause() {
        super.onPause();
        Log.i("LivenessActivity", "onPause");
        sensorManager.unregisterListener(sensorListener);
        mediaPlayer.stop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.i("LivenessActivity", "onRestart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("LivenessActivity", "onResume");
        if (isDialogShowing()) {
            mediaPlayer.stop();
        }

        sensorManager.registerListener(sensorListener);
        if (stopped) {
            dismissRetryDialog();
            showRetryDialog("活体检测失败, 请保持前台运行,点击确定重试");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
        Log.i("LivenessActivity", "onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (overlapFragment != null) {
            overlapFragment.registerLivenessDetectCallback(null);
            overlapFragment = null;
        }
        if (timeController != null) {
            timeController.setCallBack(null);
            timeController = null;
        }
    }
    //-----------------Activity生命周期结束-----------------


    private void initViews() {
        gifView = findViewById(R.id.id_gv_play_action);
        noteText = findViewById(R.id.noteText);
        timeView = findViewById(R.id.time_view);
        // The timer controller drives the circular countdown shown for each motion step.
        timeController = new TimeViewContoller(timeView);

        FragmentManager fragmentManager = getFragmentManager();
        // The fragment is declared in the layout, so it is looked up by id rather than added here.
        overlapFragment = (FaceOverlapFragment) fragmentManager.findFragmentById(R.id.overlapFragment);
        // All detection events from the fragment now flow into handleDetectResult.
        overlapFragment.registerLivenessDetectCallback(livenessCallback);

        ImageView imageView = findViewById(R.id.image_mask);
        imageView.setImageBitmap(loadMaskBitmap(this, R.drawable.linkface_mask_background));
    }

    /**
     * 解决UI占用太多内存不够用
     * 以最省内存的方式读取本地资源的图片
     */
    public static Bitmap loadMaskBitmap(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 uses 2 bytes per pixel instead of 4, so a 1080x1920 mask takes about 4.1 MB
        // rather than 8.3 MB.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // inPurgeable and inInputShareable are ignored from Android 5.0 on.
        options.inPurgeable = true;
        options.inInputShareable = true;
        // 获取资源图片
        InputStream is = context.getResources().openRawResource(resId);
        // The finally block closes the raw stream whether decoding returns or throws; a failed
        // close is only logged.
        try {
            return BitmapFactory.decodeStream(is, null, options);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private String getResourceText(int resId) {
        return getResources().getString(resId);
    }


    //人脸对准，回调接口
    private FaceOverlapFragment.OnLivenessCallBack livenessCallback = new FaceOverlapFragment.OnLivenessCallBack() {
        @Override
        public void onLivenessDetect(int code, int index, byte[] buffer,
                                     byte[] videoArray, LFLivenessSDK.LFLivenessImageResult[] imageResults) {
            Log.i("LivenessActivity","onLivenessDetect***value***"+code);
            // handleDetectResult posts its work with runOnUiThread, so the thread this callback
            // arrives on does not matter.
            handleDetectResult(code, index, buffer, videoArray, imageResults);
        }
    };

    /**
     * 开启计时器
     */
    private void startActionTimer(int resId) {
       // A value of -1 restarts the timer without changing the gif, which is how restartDetection
       // calls it. With a real resource, the timer stays off while the retry dialog is open.
       if (resId != -1) {
           gifView.setMovieResource(resId);
           if (isDialogShowing()) return;
       }
       timeController.start();

       // A new callback is installed on every start; showWaitNotice and onDestroy clear it so the
       // end of the timer no longer reaches the fragment.
       timeController.setCallBack(new TimeViewContoller.CallBack() {
           @Override
           public void onTimeEnd() {
               // onDestroy nulls the fragment, so a late timer end is dropped.
               if (overlapFragment == null) return;
               overlapFragment.onTimeEnd();
           }
       });
    }

    private void setLivenessPaused(boolean paused) {
        // Does nothing once onDestroy has cleared the fragment.
        if (overlapFragment == null) return;
        if(paused){
            overlapFragment.stopLiveness();
        }else{
            overlapFragment.startLiveness();
        }

    }

    /**
     * 处理检测结果，当前step检测完成回调下一个step，当全部动作检测完毕，收集检测结果并返回，检测失败是刷新界面
     */
    private void handleDetectResult(final int value, final int index, final byte[] buffer, final byte[] videoArray, final LFLivenessSDK.LFLivenessImageResult[] resultArray) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stored as the 1-based number of the step just announced, so that
                // restartDetection can replay that step's prompt.
                currentStep = index + 1;
                // Motion codes are compared with the SDK enum values. For example, index 0 with
                // BLINK calls showStep(..., 1), which disables no dot and plays the prompt for
                // detectActions[0].
                if (value == LFLivenessSDK.LFLivenessMotion.BLINK.getValue()) {
                    showStep(R.string.note_blink, R.raw.raw_liveness_detect_blink, index + 1);
                } else if (value == LFLivenessSDK.LFLivenessMotion.MOUTH.getValue()) {
                    showStep(R.string.note_mouth, R.raw.raw_liveness_detect_mouth, index + 1);
                } else if (value == LFLivenessSDK.LFLivenessMotion.NOD.getValue()) {
                    showStep(R.string.note_nod, R.raw.raw_liveness_detect_nod, index + 1);
                } else if (value == LFLivenessSDK.LFLivenessMotion.YAW.getValue()) {
                    showStep(R.string.note_yaw, R.raw.raw_liveness_detect_yaw, index+1);
                } else if (value == -2044447951) { //检测成功
                    // The voice player is freed before the network round trip starts.
                    LivenessActivity.this.releaseMediaPlayer(dotGroup);
                    submitLivenessResult(buffer, videoArray, resultArray);
                } else if (value == -2044447950) { //检测失败
                    showRetryDialog("采集失败，再试一次吧");
                    // The buffer is saved as "livenessResult" in resultPath; restartDetection
                    // deletes the files in that directory before the next attempt.
                    LivenessUtils.saveFile(buffer, resultPath, "livenessResult");
                } else if (value == -2044447949) { //检测超时
                    showRetryDialog("动作超时");
                    LivenessUtils.saveFile(buffer, resultPath, "livenessResult");
                } else if (value == 5000) { //人脸不在框中央，显示提示信息
                    showWaitNotice();
                } else if (value == 5001) { //人脸重新回到框中央，动作继续
                    startDetection();
                }
            }
        });
    }

    //人脸不在框中央时，显示提示信息
    private void showWaitNotice(){
        waitTimeNotice.setVisibility(View.VISIBLE);

        // Setting stopped here also means the next onResume shows the retry dialog.
        stopped = true;
        if (timeController != null) {
            // Clearing the timer callback stops the running countdown from ending the step in the
            // fragment while the face is away.
            timeController.setCallBack(null);
        }
        noticeLayout.setVisibility(View.INVISIBLE);


    }

    //人脸重新回到框中央时，重新从第一个动作开始动作序列
    private void startDetection(){
        waitTimeNotice.setVisibility(View.GONE);

        // Detection resumes first, and then the sequence restarts from the first motion rather
        // than from where it stopped.
        setLivenessPaused(false);
        noticeLayout.setVisibility(View.VISIBLE);
        animFrame.setVisibility(View.VISIBLE);
        if (motionOrder != null&&motionOrder.length>0) {
            // Called from inside the UI runnable, so runOnUiThread runs this right away. It sets
            // currentStep to 1 and announces motionOrder[0] with no result buffers.
            handleDetectResult(motionOrder[0].getValue(), 0, null,
                    null, null);

        }
    }

    /**
     * 释放语音提示播放器
     */
    private void releaseMediaPlayer(ViewGroup dotGroup) {
        mediaPlayer.release();
    }

    /**
     * 根据当前进行动作，在界面显示提示动作
     */
    private void showStep(int note, int resId, int dotIndex) {
        // showStep runs only on the UI thread, from handleDetectResult.
        noteText.setText(getResourceText(note));
        if (resId != 0) {
            startActionTimer(resId);
        }
        // dotIndex is 1-based, so dotIndex-2 is the 0-based dot of the previous step. For example,
        // step 3 (NOD) disables dot 1 (MOUTH).
        if ((dotIndex-2) >= 0) {
            dotGroup.getChildAt(dotIndex-2).setEnabled(false);
        }
        playNoticeSound(dotIndex);
    }

    /**
     * 播放语音提示
     */
    private void playNoticeSound(int dotIndex) {
        // dotIndex is 1-based; 0 or less plays nothing. A name that matches none of the four
        // resource strings also plays nothing, and soundNotice false skips every prompt.
        if (dotIndex > 0) {
            if (detectActions[dotIndex - 1].equalsIgnoreCase(getString(R.string.blink))) {
                if (soundNotice) {
                    mediaPlayer.setMediaSource(activityContext,"linkface_notice_blink.mp3", true);
                }
            } else if (detectActions[dotIndex - 1].equalsIgnoreCase(getString(R.string.nod))) {
                if (soundNotice) {
                    mediaPlayer.setMediaSource(activityContext,"linkface_notice_nod.mp3", true);
                }
            } else if (detectActions[dotIndex - 1].equalsIgnoreCase(getString(R.string.mouth))) {
                if (soundNotice) {
                    mediaPlayer.setMediaSource(activityContext,"linkface_notice_mouth.mp3", true);
                }
            } else if (detectActions[dotIndex - 1].equalsIgnoreCase(getString(R.string.yaw))) {
                if (soundNotice) {
                    mediaPlayer.setMediaSource(activityContext,"linkface_notice_yaw.mp3", true);
                }
            }
        }

    }

    //活体检测完成，返回检测成功结果
    public void submitLivenessResult(byte[] buffer, byte[] videoArray, LFLivenessSDK.LFLivenessImageResult[] imageResults) {
        Intent intent = new Intent();
        LFReturnResult realResult = new LFReturnResult();

        // Each flag defaults to false when absent; launch() sets all three to true.
        boolean isMultiImg = getIntent().getBooleanExtra("key_detect_image_result", false);
        boolean isProtoBuf = getIntent().getBooleanExtra("key_detect_proto_buf_result", false);
        boolean isVideoPath = getIntent().getBooleanExtra("key_detect_video_result", false);

        if (isMultiImg) {
            //只有开启了返回动作对应图片的开关才会存
            realResult.setImageResults(imageResults);
        }
        if (isProtoBuf) {
            // The payload is kept in LFProtoBufUtil; handleResponse reads it back with getProtoBuf
            // for the second upload.
            if (buffer != null && buffer.length > 0) {
                //只有打开了返回ProtoBuf的开关，才会给ProtoBuf赋值
                LFProtoBufUtil.setProtoBuf(buffer);
            }
        }

        if (videoArray != null) {
            String videoPath = null;
            // The video is always written when present; the flag only decides whether its path
            // goes into the result.
            videoPath = LivenessUtils.saveFile(videoArray, resultPath, "livenessVideoResult.mp4");

            if (isVideoPath) {
                //只有打开了返回视频路径的开关，才会给视频路径赋值
                realResult.setVideoResultPath(videoPath);
            }
        }

        intent.putExtra("key_detect_result", realResult);

        // The images are read back from realResult, so they exist only when
        // key_detect_image_result was true.
        LFLivenessSDK.LFLivenessImageResult[] lFLivenessImageResults = realResult.getImageResults();

        UserBean user = PreferenceHelper.getUser(this);
        // The loading dialog stays up until a response or error branch dismisses it.
        showLoading("正在认证中");

        // Sends the first four frames, each encoded as Base64 with NO_WRAP so that no line breaks
        // appear inside.
        requestVerify(BeautyApi.getInstance(),
                Base64.encodeToString(lFLivenessImageResults[0].image,
                        Base64.NO_WRAP),//动作first张图
                Base64.encodeToString(lFLivenessImageResults[1].image,
                        Base64.NO_WRAP),
                Base64.encodeToString(lFLivenessImageResults[2].image,
                        Base64.NO_WRAP),
                Base64.encodeToString(lFLivenessImageResults[3].image,
                        Base64.NO_WRAP),
                user.getUserId());

    }
    /**
     * 请求 认证
     */
    public void requestVerify(final BeautyApi beautyApi, String images1,
                          final String images2, String images3, String images4, final String userId) {
        // Runs on the IO scheduler and delivers results on the main thread. A success code
        // triggers a second request that uploads the stored protobuf, and only that request's
        // success reaches handleVerifyResponse.
        beautyApi.verifyIdCard(
                images1,
                images2,
                images3,
                images4,
                userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IdCardData>() {
                    @Override
                    public void onNext(IdCardData o) {
                        handleResponse(o);
                    }

                    @Override
                    public void onCompleted() {
                        // onVerifyFinished has an empty body, so completion adds nothing beyond
                        // onNext.
                        onVerifyFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        showErrorAndFinish("活体验证:" + e.getMessage());
                    }

                    public void handleResponse(IdCardData response) {
                        // Only the first success chains into submitProtobuf; the expired code
                        // sends the user to login with "3", and any other code shows the server
                        // message.
                        if (StringUtils.isSameString(CommonConstants.successCode, response.getCode())){
                            beautyApi.submitProtobuf(Base64.encodeToString(LFProtoBufUtil.getProtoBuf(), Base64.NO_WRAP), userId)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<IdCardData>() {
                                        @Override
                                        public void onNext(IdCardData o) {
                                            handleResponse(o);
                                        }

                                        @Override
                                        public void onCompleted() {
                                            onVerifyFinished();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            dismissLoading();
                                            showErrorAndFinish("活体验证:" + e.getMessage());
                                        }

                                        public void handleResponse(IdCardData response) {
                                            // The same three-way split as the outer request,
                                            // applied to the protobuf upload.
                                            if (StringUtils.isSameString(CommonConstants.successCode, response.getCode())){
                                                handleVerifyResponse(response);
                                            } else if (StringUtils.isSameString(CommonConstants.expiredCode, response.getCode())) {
                                                dismissLoading();
                                                LoginActivity.start(LivenessActivity.this, "3");
                                            }else{
                                                dismissLoading();
                                                ToastUtils.getInstance().showToast(LivenessActivity.this, response.getMsg());
                                            }


                                        }
                                    });
                        }else if (StringUtils.isSameString(CommonConstants.expiredCode, response.getCode())) {
                            dismissLoading();
                            LoginActivity.start(LivenessActivity.this, "3");
                        }else{
                            dismissLoading();
                            ToastUtils.getInstance().showToast(LivenessActivity.this, response.getMsg());
                        }


                    }
                });
    }

    public void handleVerifyResponse(IdCardData resultDTO) {
        // Dismisses the loading dialog first, so every branch below leaves it closed.
        dismissLoading();
        if (CommonConstants.successCode.equals(resultDTO.getCode())) {
            //成功
            EventBus.getDefault().post(new AuthSuccessEvent());
            ToastUtils.getInstance().showToast(this, resultDTO.getMsg());
            MobclickAgent.onEvent(this, "ocrSuccess");

            // Also closes the ID card modify screen through its static instance when one is open.
            if (IdCardModifyActivity.instance != null) {
                IdCardModifyActivity.instance.finish();
            }
            finish();

            // Navigation starts from this context after finish() has been called. Operator
            // certification opens only when operator status is neither 1 nor 2; with returnType
            // "3" the bank card screen opens instead.
            if (firstResult) {
                firstResult = false;
                UserStaticBean userStaticBean = PreferenceHelper.getUserStatic(this);
                if (StringUtils.isSameString(returnType, "3")) {
                    BankCardActivity.start(this);
                } else if (userStaticBean.getOperatorStatus() != 2 && userStaticBean.getOperatorStatus() != 1) {
                    OperatorCertifiedActivity.start(this, returnType);
                }
            }


        } else if (StringUtils.isSameString(CommonConstants.expiredCode, resultDTO.getCode())) {
            LoginActivity.start(this, "3");
        } else if ("100015".equals(resultDTO.getCode())) {
            ToastUtils.getInstance().showToast(this, resultDTO.getMsg());
            Map<String, String> map = new HashMap<>();
            map.put("失败原因", resultDTO.getMsg());
            MobclickAgent.onEvent(this, "ocrFail", map);
            finish();

        } else {
            // Any other code logs the reason and shows a one-button dialog; the activity closes
            // only when that button is tapped.
            Map<String, String> map = new HashMap<>();
            map.put("失败原因", resultDTO.getMsg());
            MobclickAgent.onEvent(this, "ocrFail", map);
            new CommonDialog.Builder(this)
                    .setTitle(resultDTO.getMsg())
                    .setDoubleButton(false)
                    .setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    })
                    .show();
        }
    }


    //-----------------重新检测部分代码开始-----------------
    /**
     * 活体检测失败，弹框提示检测失败，点击确定 回调检测，或者取消 关闭activity
     */
    private void showRetryDialog(String msg) {
        // Returns early while a dialog is already open, so repeated failure events do not stack
        // dialogs.
        if (isDialogShowing()) return;

        if (detectActions.length >= 1) {

            // Re-enables every dot, undoing what showStep disabled, so the next attempt starts
            // from a fresh row.
            for (int i = 0; i < detectActions.length; i++) {
                View view = dotGroup.getChildAt(i);
                if (view != null) {
                    view.setEnabled(true);
                }
            }
        }

        hideTimer();
        hideViews();

        alertDialog = new LinkfaceAlertDialog(activityContext).builder()
                .setCancelable(false)
                .setTitle(msg)
                .setNegativeButton(getResourceText(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel closes the activity with RESULT_CANCELED.
                        finishWithResult(Activity.RESULT_CANCELED);
                    }
                })
                .setPositiveButton(getResourceText(R.string.restart_preview), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showViews();
                        if (overlapFragment != null) {
                            // Re-attaches the callback so that fragment events route to
                            // handleDetectResult again.
                            overlapFragment.registerLivenessDetectCallback(livenessCallback);
                        }
                        restartDetection();
                    }
                });

        // Skips showing when the activity is finishing, since a dialog on a finishing window can
        // fail.
        if (((Activity) activityContext).isFinishing()) return;
        alertDialog.show();
        // Frees the player so that no voice prompt continues under the dialog.
        mediaPlayer.release();
    }

    private void dismissRetryDialog() {
        // Used before onResume shows a new dialog, because showRetryDialog refuses to open while
        // one is showing.
        if (null != alertDialog && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * 隐藏提示动作视频控件，隐藏指示style，隐藏动作提示语
     */
    private void hideViews() {
        // Each view is null-checked because the retry dialog can appear before initViews has
        // assigned them.
        if (gifView != null) {
            gifView.setVisibility(View.GONE);
        }
        if (dotGroup != null) {
            dotGroup.setVisibility(View.GONE);
        }
        if (noteText != null) {
            noteText.setVisibility(View.GONE);
        }
    }

    private void showViews() {
        if (gifView != null) {
            gifView.setVisibility(View.VISIBLE);
        }
        if (dotGroup != null) {
            dotGroup.setVisibility(View.VISIBLE);
        }
        if (noteText != null) {
            noteText.setVisibility(View.VISIBLE);
        }
    }

    private void hideTimer() {
        if (timeController != null) {
            timeController.hide();
        }
    }

    /**
     * 检测失败重新回到检测状态
     */
    private void restartDetection() {
        // Restart order: resume the fragment, delete the previous attempt's files, disable the
        // first dot, restart the timer while keeping the current gif, then replay the prompt for
        // currentStep.
        setLivenessPaused(false);
        LivenessUtils.deleteFiles(resultPath);
        if (detectActions.length >= 1) {
            dotGroup.getChildAt(0).setEnabled(false);
        }
        //开启定时器
        startActionTimer(-1);
        mediaPlayer.release();
        playNoticeSound(currentStep);
    }

    private boolean isDialogShowing() {
        return null != alertDialog && alertDialog.isShowing();
    }
    //-----------------重新检测部分代码结束-----------------

    public void finishWithResult(int resultCode) {
        setResult(resultCode);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Puts a cancel message under "result" with RESULT_CANCELED.
        super.onBackPressed();
        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("result", "活体检测被取消!");
        resultIntent.putExtras(bundle);
        setResult(RESULT_CANCELED, resultIntent);
        finish();
    }

    /**
     * dp转换为像素
     */
    private int dpToPx(float pixelValue) {
//        density系数（参考系数）
        float density = getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
        // densityDpi is divided by 160 and the product is truncated. For example, 8dp at 420dpi
        // gives 8 * 2.625 = 21 pixels.
        return (int) (pixelValue * density);
    }

    SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Forwards each reading's sensor type and values to the fragment; registered in
            // onResume and unregistered in onPause.
            overlapFragment.addSequentialInfo(event.sensor.getType(), event.values);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };


    /**
     * 启动活体检测的入口方法
     */
    public static void launch(Context context, String returnType) {
        // Builds the extras that onCreate reads and starts the activity; exceptions raised while
        // starting are only printed.
        try {
            Bundle bundle2 = new Bundle();
            bundle2.putString("outType", "multiImg");
            // Produces the string "BLINK MOUTH NOD YAW ", which onCreate parses into both
            // detectActions and motionOrder.
            bundle2.putString("com.linkface.liveness.motionSequence", LivenessActivity.joinMotionNames(defaultMotions()));
            bundle2.putBoolean("soundNotice", true);
            bundle2.putString("complexity", "normal");
            //如果传入true则会返回一个含有所检测动作照片的数组，为false则不会
            Intent intent = new Intent();
            intent.setClass(context, LivenessActivity.class);
            intent.putExtras(bundle2);
            intent.putExtra("key_detect_image_result", true);//include the detection result of each step picture
            intent.putExtra("key_detect_proto_buf_result", true);//include the ProtoBuffer of an LFLiveness
            intent.putExtra("key_detect_video_result", true);//include the video of the LFLiveness
            intent.putExtra("returnType", returnType);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static String joinMotionNames(List<String> motions) {
        StringBuilder sb = new StringBuilder();
        // Appends a space after every name, leaving a trailing space. A null or empty list yields
        // "".
        if (motions != null) {
            for (String motion : motions) {
                sb.append(motion).append(" ");
            }
        }
        return sb.toString();
    }

    //默认动作序列
    private static List<String> defaultMotions() {
        // The order is fixed, with BLINK first, so that startDetection always begins with a blink.
        List<String> motions = new ArrayList<>();
        motions.add("BLINK");
        motions.add("MOUTH");
        motions.add("NOD");
        motions.add("YAW");
        return motions;
    }




    //--------------------用来表示进度度的---------------------
    private void showLoading(String message){

        try{
            // Any earlier dialog is dismissed before a new one is created, so at most one is on
            // screen.
            if(loadingDialog != null){
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            loadingDialog = new LoadingDialog(this,message);
            // Only shows the dialog while the activity is not finishing; any exception is printed
            // and ignored.
            if (!isFinishing()) {
                loadingDialog.show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    private void dismissLoading(){
        // Dismisses the dialog but keeps the reference; showLoading replaces it on the next call.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

    }
    //--------------------用来表示进度度的---------------------
    public void onVerifyFinished() {
    }

    public void showErrorAndFinish(String str) {
        // Shows the message and closes the screen; both network error handlers use it.
        ToastUtils.getInstance().showToast(this, str);
        finish();
    }

}
