/*
 * A vertical letter index bar. onDraw splits the height evenly among the letters and draws each
 * one centred in its band, the touched one in a different colour. dispatchTouchEvent maps the
 * touch's y to a band; when the band changes it tells the listener, shows the letter in the
 * optional dialog and redraws. Lifting or cancelling clears the highlight and hides the dialog.
 * setContactList can narrow the letters to those the contacts use.
 */
package com.ixnelia.beauty.components.view.projectsort;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixnelia.beauty.R;
import com.ixnelia.beauty.network.bean.MyContact;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 类描述：字母表
 */
public class QuickLocationBar extends View {

    private OnTouchLitterChangedListener listener;
    private TextView textDialog;
    /**
     * Default set of 27 entries, "#" then A to Z, replaced by setContactList.
     */
    private String[] letters = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
            "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * -1 means no band is highlighted; otherwise it is an index into letters.
     */
    private int selectedIndex = -1;
    private Paint paint = new Paint();

    public QuickLocationBar(Context context) {
        super(context);
    }

    public QuickLocationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuickLocationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setOnTouchLitterChangedListener(OnTouchLitterChangedListener listener) {
        this.listener = listener;
    }

    public void setTextDialog(TextView textDialog) {
        this.textDialog = textDialog;
    }

    /**
     * Shows only the sort letters the contacts have, in list order, so the list must already be
     * sorted. An empty list keeps the letters shown so far.
     */
    public void setContactList(List<MyContact> contacts) {
        List<String> present = new ArrayList<>();
        // contacts must be non-null. Null sort letters are skipped and repeats are kept once, so
        // A, A, B yields A, B.
        for (MyContact contact : contacts) {
            String letter = contact.getSortLetters();
            if (letter != null && !present.contains(letter)) {
                present.add(letter);
            }
        }
        if (!present.isEmpty()) {
            // The new array sets the band count that both drawing and touch mapping divide by.
            letters = present.toArray(new String[0]);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int height = getHeight();
        int width = getWidth();

        // Integer division: a height of 550 with 27 letters gives 20 per band, leaving 10 blank at
        // the bottom.
        int singleHeight = height / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(getResources().getColor(R.color.bg_color_gray));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            // The text size scales with width, so a bar 64 wide gives 64 × 150 / 320 = 30.
            paint.setTextSize(width * 150.0F / 320.0F);
            // The selected letter replaces the gray colour and turns on fake bold.
            if (i == selectedIndex) {
                paint.setColor(getResources().getColor(R.color.bg_color));
                paint.setFakeBoldText(true);
            }

            float xPos = width / 2 - paint.measureText(letters[i]) / 2;
            // The baseline sits at the bottom of band i, at (i + 1) × singleHeight.
            canvas.drawText(letters[i], xPos, singleHeight * i + singleHeight, paint);
            // Resetting keeps the highlight from carrying over to the next letter; the loop sets
            // every attribute again.
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        float y = event.getY();
        // Maps y in proportion: y 290 on a 540-high bar with 27 letters gives (int) 14.5 = 14. A
        // small negative y truncates to 0, and a y farther out gives an out-of-range index that
        // the check below skips.
        int position = (int) (y / getHeight() * letters.length);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:

                // Fires only when the band changes, so moving within one letter does not repeat
                // the callback.
                if (selectedIndex != position && position >= 0 && position < letters.length) {
                    if (listener != null) {
                        listener.onLetterChanged(letters[position]);
                    }
                    if (textDialog != null) {
                        textDialog.setText(letters[position]);
                        textDialog.setVisibility(VISIBLE);
                    }
                    selectedIndex = position;
                    invalidate();
                }

                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger, or a cancelled gesture, clears the highlight, so the next
                // touch on the same letter fires again.
                selectedIndex = -1;
                setBackgroundColor(Color.TRANSPARENT);
                invalidate();
                if (textDialog != null) {
                    textDialog.setVisibility(GONE);
                }
                break;
        }
        // The event is always consumed and super is not called, so the bar gets the whole gesture,
        // while onTouchEvent and any OnTouchListener on this view do not run.
        return true;
    }

    /**
     * Receives the letter of each newly touched band.
     */
    public interface OnTouchLitterChangedListener {
        void onLetterChanged(String letter);
    }
}
