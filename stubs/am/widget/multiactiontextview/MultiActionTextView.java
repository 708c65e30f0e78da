// Stand-in for MultiActionTextView (am.widget.multiactiontextview.MultiActionTextView): a TextView whose text carries MultiActionClickableSpans that react to taps.
package am.widget.multiactiontextview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

public class MultiActionTextView extends TextView {

    public MultiActionTextView(Context context) {
        this(context, null);
    }

    public MultiActionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Taps on a span go to the span; no highlight is left behind on the tapped range.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Sets the string resource as text, with each action over its own [start, end) range.
     */
    public final void setText(int resId, MultiActionClickableSpan... actions) {
        SpannableString spannable = new SpannableString(getResources().getString(resId));
        if (actions != null) {
            for (MultiActionClickableSpan action : actions) {
                spannable.setSpan(action, action.getStart(), action.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(spannable);
    }
}
