// Stand-in for MultiActionTextView (am.widget.multiactiontextview.MultiActionClickableSpan): a clickable, coloured character range [start, end) of a MultiActionTextView's text that calls its listener when tapped.
package am.widget.multiactiontextview;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class MultiActionClickableSpan extends ClickableSpan {

    private final int start;
    private final int end;
    private final int color;
    private final boolean underline;
    private final OnTextClickedListener listener;

    /**
     * interceptClick keeps a tap on the span from reaching the text view's own click listener; the
     * stand-in's text view has no click of its own, so there is nothing to intercept.
     */
    public MultiActionClickableSpan(int start, int end, int color, boolean underline,
                                    boolean interceptClick, OnTextClickedListener listener) {
        this.start = start;
        this.end = end;
        this.color = color;
        this.underline = underline;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onTextClicked(widget, this);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(underline);
        ds.setColor(color);
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public interface OnTextClickedListener {
        void onTextClicked(View view, MultiActionClickableSpan span);
    }
}
