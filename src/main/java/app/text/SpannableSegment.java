package app.text;

import androidx.annotation.ColorRes;

/**
 * One piece of a styled text built by DialogUtils.buildSpannable: the text, the colour resource
 * it is drawn in, and whether it is bold.
 */
public class SpannableSegment {

    private final String text;
    private final int colorRes;
    private final boolean bold;

    public SpannableSegment(String text, @ColorRes int colorRes, boolean bold) {
        this.text = text;
        this.colorRes = colorRes;
        this.bold = bold;
    }

    public String getText() {
        return text;
    }

    public int getColorRes() {
        return colorRes;
    }

    public boolean isBold() {
        return bold;
    }
}
