/*
 * A confirmation dialog with up to two lines of text and either one button or a left/right pair.
 * It can be built only through its Builder, because the constructor is private. Builder setters
 * write fields on the dialog, onCreate inflates the layout and binds the views, and each show
 * calls refreshViews to copy the fields into the views and install click handlers. Every button
 * dismisses the dialog before calling the caller's listener.
 */
package com.ixnelia.beauty.components.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.util.StringUtils;

public class CommonDialog extends Dialog {

    private Context context;
    @BindView(R.id.text_content_first)
    TextView mTextContentFirst;
    @BindView(R.id.text_content_second)
    TextView mTextContentSecond;
    @BindView(R.id.text_single)
    TextView mTextSingle;
    @BindView(R.id.layout_double)
    LinearLayout mLayoutDouble;
    @BindView(R.id.text_left)
    TextView mTextLeft;
    @BindView(R.id.text_right)
    TextView mTextRight;

    private String title;
    private String message;
    private String htmlMessage;
    private String singleText;
    private String leftText;
    private String rightText;
    private View.OnClickListener leftListener;
    private View.OnClickListener rightListener;
    private boolean canceledOnTouchOutside = false;
    private boolean doubleButton = true;

    private int contentColorRes = R.color.color_4A4A4A;
    private int singleColorRes = R.color.black;
    private int leftColorRes = R.color.c_9B9B9B;
    private Typeface singleTypeface = Typeface.DEFAULT;

    /**
     * Private, so instances come only from Builder, which passes the commonDialog style.
     */
    private CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        // ButterKnife fills the @BindView fields from the content view set just above, and
        // refreshViews depends on them.
        ButterKnife.bind(this);
    }

    @Override
    public void show() {
        // Dialog.show runs onCreate on the first display, so the bound views exist when
        // refreshViews reads them. Reversing these two lines would reach null views on the first
        // show.
        super.show();
        refreshViews();
    }

    private void refreshViews() {
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        // title takes precedence over htmlMessage for the first line, and only a title gets
        // contentColorRes. With neither set, the line is hidden.
        if (StringUtils.hasLength(title)) {
            mTextContentFirst.setVisibility(View.VISIBLE);
            mTextContentFirst.setText(title);
            mTextContentFirst.setTextColor(context.getResources().getColor(contentColorRes));
        } else if (StringUtils.hasLength(htmlMessage)) {
            mTextContentFirst.setVisibility(View.VISIBLE);
            // Html.fromHtml renders the markup as styled text.
            mTextContentFirst.setText(Html.fromHtml(htmlMessage));
        } else {
            mTextContentFirst.setVisibility(View.GONE);
        }
        if (StringUtils.hasLength(message)) {
            mTextContentSecond.setVisibility(View.VISIBLE);
            mTextContentSecond.setText(message);
        } else {
            mTextContentSecond.setVisibility(View.GONE);
        }
        if (doubleButton) {
            mTextSingle.setVisibility(View.GONE);
            mLayoutDouble.setVisibility(View.VISIBLE);
            // A null or empty label leaves the text the layout already gives the button.
            if (StringUtils.hasLength(leftText)) {
                mTextLeft.setText(leftText);
            }
            mTextLeft.setTextColor(context.getResources().getColor(leftColorRes));
            if (StringUtils.hasLength(rightText)) {
                mTextRight.setText(rightText);
            }
            // The handlers are reinstalled on every show and read leftListener and rightListener
            // at click time.
            mTextLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes before the listener runs; with a null listener, the click
                    // only closes it.
                    dismiss();
                    if (StringUtils.isNotNull(leftListener)) {
                        leftListener.onClick(v);
                    }
                }
            });
            mTextRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (StringUtils.isNotNull(rightListener)) {
                        rightListener.onClick(v);
                    }
                }
            });
        } else {
            mTextSingle.setVisibility(View.VISIBLE);
            mLayoutDouble.setVisibility(View.GONE);
            // The color and typeface are applied only together with custom text.
            if (StringUtils.hasLength(singleText)) {
                mTextSingle.setText(singleText);
                mTextSingle.setTextColor(context.getResources().getColor(singleColorRes));
                mTextSingle.setTypeface(singleTypeface);
            }
            mTextSingle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // The single button reuses rightListener; leftListener is never called in this
                    // mode.
                    if (StringUtils.isNotNull(rightListener)) {
                        rightListener.onClick(v);
                    }
                }
            });
        }
    }

    /**
     * Wraps one dialog instance. Setters write straight into it, so calls after show affect the
     * next show.
     */
    public static class Builder {
        private CommonDialog dialog;

        public Builder(Context context) {
            // The dialog exists from the moment the Builder is created, so its context and style
            // are fixed here.
            dialog = new CommonDialog(context, R.style.commonDialog);
        }

        public Builder setDoubleButton(boolean isDoubleButton) {
            dialog.doubleButton = isDoubleButton;
            return this;
        }

        public Builder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setSingleText(String singleText) {
            dialog.singleText = singleText;
            return this;
        }

        public Builder setLeftText(String leftText) {
            dialog.leftText = leftText;
            return this;
        }

        public Builder setRightText(String rightText) {
            dialog.rightText = rightText;
            return this;
        }

        public Builder setLeftClickListener(View.OnClickListener leftListener) {
            dialog.leftListener = leftListener;
            return this;
        }

        public Builder setRightClickListener(View.OnClickListener rightListener) {
            dialog.rightListener = rightListener;
            return this;
        }

        public void show() {
            dialog.show();
        }
    }
}
