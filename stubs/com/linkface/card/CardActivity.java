// Stand-in for the Linkface OCR SDK (com.linkface.card.CardActivity): the card scan screen. It shows a title bar and the scan frame; its scanner reports a card handed to it, which goes back to the caller through LFIntentTransportData ("com.linkface.card.scanResult", the JPEG image under "com.linkface.card.rectifiedImage" and "com.linkface.card.image") with result code 1.
package com.linkface.card;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.linkface.utils.LFIntentTransportData;

import java.io.ByteArrayOutputStream;

public abstract class CardActivity extends Activity {

    public static final int RESULT_SCAN_OK = 1;

    protected boolean mCardOrientationVertical;
    protected boolean mScanIsManualRecognize;
    protected ImageView mIvTitleRight;
    protected TextView mTvTitleRight;

    private RelativeLayout mRootView;
    private View mOverlayView;
    private CardScanner mCardScanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mScanIsManualRecognize = !getIntent().getBooleanExtra("com.linkface.card.scan.auto.recognize", true);

        mRootView = new RelativeLayout(this);
        mRootView.setBackgroundColor(Color.BLACK);
        RelativeLayout titleBar = new RelativeLayout(this);
        titleBar.setId(View.generateViewId());
        mRootView.addView(titleBar, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dp(48)));

        TextView back = titleText("返回");
        back.setOnClickListener(v -> finish());
        RelativeLayout.LayoutParams backLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        backLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleBar.addView(back, backLp);

        TextView title = titleText(getIntent().getStringExtra("com.linkface.card.title"));
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        titleLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleBar.addView(title, titleLp);

        mIvTitleRight = new ImageView(this);
        mIvTitleRight.setId(View.generateViewId());
        mIvTitleRight.setOnClickListener(this::onClickRotateCardBtn);
        RelativeLayout.LayoutParams rightLp = new RelativeLayout.LayoutParams(dp(48), dp(48));
        rightLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        titleBar.addView(mIvTitleRight, rightLp);

        mTvTitleRight = titleText("确认");
        mTvTitleRight.setVisibility(View.GONE);
        mTvTitleRight.setOnClickListener(v -> processManualRecognize());
        RelativeLayout.LayoutParams confirmLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        confirmLp.addRule(RelativeLayout.LEFT_OF, mIvTitleRight.getId());
        titleBar.addView(mTvTitleRight, confirmLp);

        setContentView(mRootView);
        mCardScanner = initCardScanner(this, getIntent().getIntExtra("com.linkface.card.orientation", 1), mScanIsManualRecognize);
        initOverlayView();
        refreshRightTitleBtnView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCardScanner != null) {
            mCardScanner.stop();
        }
    }

    protected abstract CardScanner initCardScanner(Context context, int scanMode, boolean manual);

    public CardScanner getCardScanner() {
        return mCardScanner;
    }

    protected void onClickRotateCardBtn(View v) {
        setCardOrientationVertical(!getCardOrientationVertical());
        clearOverlayView();
        initOverlayView();
        refreshRightTitleBtnView();
    }

    protected void setCardOrientationVertical(boolean vertical) {
        mCardOrientationVertical = vertical;
    }

    protected boolean getCardOrientationVertical() {
        return mCardOrientationVertical;
    }

    protected void clearOverlayView() {
        if (mOverlayView != null) {
            mRootView.removeView(mOverlayView);
            mOverlayView = null;
        }
    }

    /**
     * The scan frame: 85% of the screen width with a card's 1.58 aspect ratio, turned when the
     * card is held vertically, centred and then adjusted by adjustCardScanRect.
     */
    protected void initOverlayView() {
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        int longSide = (int) (width * 0.85f);
        int shortSide = (int) (longSide / 1.58f);
        int frameWidth = mCardOrientationVertical ? shortSide : longSide;
        int frameHeight = mCardOrientationVertical ? longSide : shortSide;
        int left = (width - frameWidth) / 2;
        int top = (height - frameHeight) / 2;
        Rect rect = new Rect(left, top, left + frameWidth, top + frameHeight);
        adjustCardScanRect(rect, width, height);

        TextView frame = new TextView(this);
        frame.setGravity(Gravity.CENTER);
        frame.setTextColor(Color.WHITE);
        frame.setText(getIntent().getStringExtra("com.linkface.card.scanTips"));
        int backDrawable = getIntent().getIntExtra("com.linkface.card.backDrawable", 0);
        if (backDrawable != 0) {
            frame.setBackgroundResource(backDrawable);
        } else {
            frame.setBackgroundColor(getIntent().getIntExtra("com.linkface.card.guideColor", Color.GRAY));
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(rect.width(), rect.height());
        lp.leftMargin = rect.left;
        lp.topMargin = rect.top;
        mOverlayView = frame;
        mRootView.addView(frame, lp);
    }

    protected void adjustCardScanRect(Rect rect, int width, int height) {
    }

    protected void refreshRightTitleBtnView() {
        mIvTitleRight.setImageResource(getRightButtonResId());
    }

    /**
     * The icon that turns the card to the other orientation, as given in the extras.
     */
    protected int getRightButtonResId() {
        return getIntent().getIntExtra(mCardOrientationVertical
                ? "com.linkface.card.title.right.to.horizontal" : "com.linkface.card.title.right.to.vertical", 0);
    }

    /**
     * The confirm button of manual mode. The scanner reports a card as soon as it is handed one,
     * so there is no frame waiting to be confirmed.
     */
    protected void processManualRecognize() {
    }

    void onCardScanned(Object card, Bitmap image) {
        LFIntentTransportData.getInstance().putData("com.linkface.card.scanResult", card);
        if (image != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            byte[] jpeg = stream.toByteArray();
            if (getIntent().getBooleanExtra("com.linkface.card.rectifiedImage", false)) {
                LFIntentTransportData.getInstance().putData("com.linkface.card.rectifiedImage", jpeg);
            }
            if (getIntent().getBooleanExtra("com.linkface.card.image", false)) {
                LFIntentTransportData.getInstance().putData("com.linkface.card.image", jpeg);
            }
        }
        setResult(RESULT_SCAN_OK);
        finish();
    }

    void onScanTimeout() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private TextView titleText(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(12), 0, dp(12), 0);
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
