/*
 * Bottom-docked, non-cancelable dialog that collects a six-cell code from a CustomerKeyboard and
 * shows a resend countdown. onNumberClick fills the leftmost empty cell and moves the '|'
 * highlight right, and onDelete empties the rightmost filled cell and moves the highlight back.
 * Filling the sixth cell joins all six cells into the string passed to DialogListener.onComplete,
 * while close and resend taps go to onClose and onResend. reset() empties the cells and starts a
 * 60 s timer that keeps the resend text unclickable; onStop cancels the timer and onStart restarts
 * it if it had not finished.
 */
package com.ixnelia.beauty.module.mine.bank.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.base.BaseActivity;
import com.ixnelia.beauty.util.StringUtils;

/**
 * 验证码输入弹框
 */

public class InputMsgCodeDialog extends androidx.fragment.app.DialogFragment implements CustomerKeyboard.KeyboardListener {

    /**
     * Cells one to six hold the typed characters in order; the mView fields further down are the
     * underlines for the cells with the same numbers.
     */
    @BindView(R.id.text_one)
    TextView mTextOne;
    @BindView(R.id.text_two)
    TextView mTextTwo;
    @BindView(R.id.text_three)
    TextView mTextThree;
    @BindView(R.id.text_four)
    TextView mTextFour;
    @BindView(R.id.text_five)
    TextView mTextFive;
    @BindView(R.id.text_six)
    TextView mTextSix;
    @BindView(R.id.text_count_down)
    TextView mTextCountDown;
    @BindView(R.id.custom_key_board)
    CustomerKeyboard mCustomerKeyboard;
    @BindView(R.id.view_one)
    View mViewOne;
    @BindView(R.id.view_two)
    View mViewTwo;
    @BindView(R.id.view_three)
    View mViewThree;
    @BindView(R.id.view_four)
    View mViewFour;
    @BindView(R.id.view_five)
    View mViewFive;
    @BindView(R.id.view_six)
    View mViewSix;
    private Unbinder unbinder;

    /**
     * The host activity, set in onCreateView before reset() runs; the countdown reads colours from
     * it and casts it to BaseActivity.
     */
    private Context context;
    /**
     * Must be set with setListener before the user can complete, close or resend, since all three
     * call it directly.
     */
    private DialogListener listener;
    /**
     * Built from all six cells once the last one is filled, emptied first so that a retry sends
     * only the cells as they stand.
     */
    private StringBuilder inputCode;
    /**
     * Non-null only while a countdown is running. startCountDown creates a timer only when this is
     * null, and both onFinish and onStop set it back to null.
     */
    private android.os.CountDownTimer countDownTimer;

    public static InputMsgCodeDialog newInstance() {
        InputMsgCodeDialog dialog = new InputMsgCodeDialog();
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before the dialog gets its content, so this comes
        // before inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_pay_password, container, false);
        context = getActivity();
        // Views are bound before reset() below, which writes to every cell and to the countdown
        // text.
        unbinder = ButterKnife.bind(this, view);
        mCustomerKeyboard.setOnCustomerKeyboardClickListener(this);
        if (StringUtils.isNotNull(getDialog().getWindow())) {
            getDialog().getWindow().setWindowAnimations(R.style.animate_dialog);
        }
        reset();
        // With both cancel paths off, back presses and outside taps do not dismiss the dialog.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        return view;
    }

    /**
     * Can also be called on a dialog that is already shown, to clear all cells and highlight the
     * first. A timer that is still running is kept rather than restarted: calling reset() 20 s
     * into the countdown leaves 40 s on it.
     */
    public void reset() {
        inputCode = new StringBuilder();
        highlightDigit(mTextOne, mViewOne);
        clearDigit(mTextTwo, mViewTwo);
        clearDigit(mTextThree, mViewThree);
        clearDigit(mTextFour, mViewFour);
        clearDigit(mTextFive, mViewFive);
        clearDigit(mTextSix, mViewSix);
        startCountDown();
    }

    /**
     * Marks a cell as the one to fill next: no text, a '|' hint and the bg_color underline.
     * onDelete uses it to erase a cell, because the erased cell becomes the next one to fill.
     */
    private void highlightDigit(TextView textView, View view) {
        textView.setText("");
        textView.setHint("|");
        view.setBackgroundResource(R.color.bg_color);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
    }


    private void clearDigit(TextView textView, View view) {
        textView.setText("");
        textView.setHint("");
        view.setBackgroundResource(R.color.AAAAAA);
    }

    private void startCountDown() {
        // The resend text is made unclickable and coloured C6C6C6 even when a timer already
        // exists.
        mTextCountDown.setClickable(false);
        mTextCountDown.setTextColor(context.getResources().getColor(R.color.C6C6C6));
        if (countDownTimer == null) {
            countDownTimer = new android.os.CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // context must be a BaseActivity or this cast throws; ticks that arrive while
                    // the activity is finishing leave the text unchanged.
                    if (!((BaseActivity) context).isFinishing()) {
                        // Whole seconds are truncated: 42500 ms left shows 42.
                        int downTime = (int) (millisUntilFinished / 1000);
                        mTextCountDown.setText(downTime + "S后重新发送");
                    }
                }

                @Override
                public void onFinish() {
                    mTextCountDown.setClickable(true);
                    mTextCountDown.setText("重新发送");
                    mTextCountDown.setTextColor(context.getResources().getColor(R.color.bg_color));
                    // Clearing the field lets the next startCountDown build a new timer; because
                    // the text is now clickable, onStart does not restart it.
                    countDownTimer = null;
                }
            };
            countDownTimer.start();
        }

    }

    @OnClick({R.id.image_close, R.id.text_count_down})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_close:
                dismiss();
                listener.onClose();
                break;
            case R.id.text_count_down:
                // Reachable only after the countdown ends, since the text is unclickable while it
                // runs; the dialog does not restart the timer here, and only reset() does.
                listener.onResend();
                break;
            default:
                break;
        }

    }

    @Override
    public void onDelete() {
        // Works from cell six down to find the rightmost filled cell. With cells one to three
        // filled, cell three is the first match: cell four loses its highlight, and cell three is
        // emptied and highlighted. With every cell empty nothing matches and the tap does nothing.
        if (StringUtils.hasLength(mTextSix.getText().toString())) {
            highlightDigit(mTextSix, mViewSix);
            return;
        }

        if (StringUtils.hasLength(mTextFive.getText().toString())) {
            clearDigit(mTextSix, mViewSix);
            highlightDigit(mTextFive, mViewFive);
            return;
        }

        if (StringUtils.hasLength(mTextFour.getText().toString())) {
            clearDigit(mTextFive, mViewFive);
            highlightDigit(mTextFour, mViewFour);
            return;
        }

        if (StringUtils.hasLength(mTextThree.getText().toString())) {
            clearDigit(mTextFour, mViewFour);
            highlightDigit(mTextThree, mViewThree);
            return;
        }

        if (StringUtils.hasLength(mTextTwo.getText().toString())) {
            clearDigit(mTextThree, mViewThree);
            highlightDigit(mTextTwo, mViewTwo);
            return;
        }

        if (StringUtils.hasLength(mTextOne.getText().toString())) {
            clearDigit(mTextTwo, mViewTwo);
            highlightDigit(mTextOne, mViewOne);
            return;
        }
    }

    @Override
    public void onNumberClick(String number) {
        // Fills the leftmost empty cell. With cells one and two filled, the third check matches:
        // cell three gets the number and the AAAAAA underline, and cell four is highlighted. With
        // all six filled no branch matches, so taps are ignored until a delete or reset().
        if (StringUtils.isEmpty(mTextOne.getText().toString())) {
            mTextOne.setText(number);
            mViewOne.setBackgroundResource(R.color.AAAAAA);
            highlightDigit(mTextTwo, mViewTwo);
            return;
        }
        if (StringUtils.isEmpty(mTextTwo.getText().toString())) {
            mTextTwo.setText(number);
            mViewTwo.setBackgroundResource(R.color.AAAAAA);
            highlightDigit(mTextThree, mViewThree);
            return;
        }
        if (StringUtils.isEmpty(mTextThree.getText().toString())) {
            mTextThree.setText(number);
            mViewThree.setBackgroundResource(R.color.AAAAAA);
            highlightDigit(mTextFour, mViewFour);
            return;
        }
        if (StringUtils.isEmpty(mTextFour.getText().toString())) {
            mTextFour.setText(number);
            mViewFour.setBackgroundResource(R.color.AAAAAA);
            highlightDigit(mTextFive, mViewFive);
            return;
        }
        if (StringUtils.isEmpty(mTextFive.getText().toString())) {
            mTextFive.setText(number);
            mViewFive.setBackgroundResource(R.color.AAAAAA);
            highlightDigit(mTextSix, mViewSix);
            return;
        }
        if (StringUtils.isEmpty(mTextSix.getText().toString())) {
            // The sixth cell keeps its highlighted underline. onComplete fires each time this cell
            // goes from empty to filled, so deleting and retyping the last character sends the
            // code again.
            mTextSix.setText(number);
            inputCode.setLength(0);
            inputCode.append(mTextOne.getText().toString().trim());
            inputCode.append(mTextTwo.getText().toString().trim());
            inputCode.append(mTextThree.getText().toString().trim());
            inputCode.append(mTextFour.getText().toString().trim());
            inputCode.append(mTextFive.getText().toString().trim());
            inputCode.append(mTextSix.getText().toString().trim());
            listener.onComplete(inputCode.toString());
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (StringUtils.isNotNull(window)) {
            WindowManager.LayoutParams windowParams = window.getAttributes();
            // Docks the dialog at the bottom at full screen width, and the zero-colour drawable
            // makes the window background transparent.
            windowParams.gravity = Gravity.BOTTOM;
            windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(windowParams);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // A countdown that onStop cancelled before it finished starts again here.
        if (countDownTimer == null && !mTextCountDown.isClickable()) {
            startCountDown();
        }
    }

    public interface DialogListener {
        void onComplete(String smsCode);

        void onResend();

        void onClose();
    }


    @Override
    public void onStop() {
        super.onStop();
        // The timer is cancelled whenever the dialog stops, so it never ticks after that; onStart
        // or the next reset() starts a new 60 s countdown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        // unbinder is null if onCreateView never ran, and skipping the call then keeps onDestroy
        // from throwing.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
