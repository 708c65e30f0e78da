package com.ixnelia.beauty.components.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.network.bean.MyContact;

import java.util.ArrayList;
import java.util.List;

/**
 * 字母索引条：竖排显示字母，按下或滑过某个字母时回调它，并在 textView 中放大显示。
 * Touching row i reports letters[i]; lifting the finger hides textView.
 */
public class SideBar extends View {

    private String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener listener;
    private TextView textView;
    /**
     * -1 means no letter is pressed.
     */
    private int choose = -1;
    private Paint paint = new Paint();

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Shows only the sort letters the contacts have, in list order, so the list must already be
     * sorted. An empty list keeps the letters shown so far.
     */
    public void setContactList(List<MyContact> contacts) {
        List<String> present = new ArrayList<>();
        for (MyContact contact : contacts) {
            String letter = contact.getSortLetters();
            if (letter != null && !present.contains(letter)) {
                present.add(letter);
            }
        }
        if (!present.isEmpty()) {
            letters = present.toArray(new String[0]);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        // Each letter gets an equal band of the height.
        int singleHeight = getHeight() / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setAntiAlias(true);
            paint.setTextSize(singleHeight * 0.7f);
            paint.setColor(getResources().getColor(i == choose ? R.color.bg_color : R.color.c_666666));
            float xPos = width / 2f - paint.measureText(letters[i]) / 2f;
            canvas.drawText(letters[i], xPos, singleHeight * i + singleHeight * 0.8f, paint);
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int position = (int) (event.getY() / getHeight() * letters.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                if (textView != null) {
                    textView.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                // Reports only a change of row that lies on the bar.
                if (choose != position && position >= 0 && position < letters.length) {
                    if (listener != null) {
                        listener.onTouchingLetterChanged(letters[position]);
                    }
                    if (textView != null) {
                        textView.setText(letters[position]);
                        textView.setVisibility(View.VISIBLE);
                    }
                    choose = position;
                    invalidate();
                }
                break;
        }
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
