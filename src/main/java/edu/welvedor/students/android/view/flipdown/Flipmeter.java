/*
 * Shows a non-negative integer as a row of digit cards, padded with leading zeros to at least two
 * digits. setValue grows or shrinks the row at its left end and keeps shown the same length as the
 * row, with a blank placeholder for each new card. Then each position whose character differs from
 * shown is flipped. flip either sets the digit at once, or turns the card edge-on, swaps the text
 * and turns it back. The constructor calls setValue(0, false), so the row starts as two cards
 * reading 00.
 */
package edu.welvedor.students.android.view.flipdown;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A counter of flip cards, one a digit (at least two). With animate, each digit that changes
 * flips over to its new value.
 */
public class Flipmeter extends LinearLayout {

    private static final int MIN_DIGITS = 2;
    private static final long FLIP_DURATION = 80;

    private String shown = "";

    public Flipmeter(Context context) {
        this(context, null);
    }

    public Flipmeter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setValue(0, false);
    }

    public void setValue(int value, boolean animate) {
        // Negative values show as 0. For example, 7 becomes "07" and 123 stays "123".
        String text = String.valueOf(Math.max(value, 0));
        while (text.length() < MIN_DIGITS) {
            text = "0" + text;
        }
        while (getChildCount() < text.length()) {
            // New cards go in at the left, and a space is added to the front of shown so it stays
            // aligned with the children. A new card then always differs and gets its digit. For
            // example, going from "99" to 100 makes shown " 99", and all three positions flip.
            addView(newCard(), 0);
            shown = " " + shown;
        }
        while (getChildCount() > text.length()) {
            // Shrinking removes the leftmost cards and drops the same number of leading characters
            // from shown.
            removeViewAt(0);
            shown = shown.substring(1);
        }
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) != shown.charAt(i)) {
                flip((TextView) getChildAt(i), String.valueOf(text.charAt(i)), animate);
            }
        }
        shown = text;
    }

    private void flip(final TextView card, final String digit, boolean animate) {
        // This cancels a flip still running from an earlier value. Its end action, which would set
        // the older digit, does not run after a cancel.
        card.animate().cancel();
        if (!animate) {
            card.setRotationX(0f);
            card.setText(digit);
            return;
        }
        // A flip takes two FLIP_DURATION halves, 160 ms in all. The card turns out to 90°
        // (edge-on), the text is swapped while it cannot be seen, and then it turns from −90° back
        // to 0.
        card.animate().rotationX(90f).setDuration(FLIP_DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                card.setText(digit);
                card.setRotationX(-90f);
                card.animate().rotationX(0f).setDuration(FLIP_DURATION);
            }
        });
    }

    private TextView newCard() {
        TextView card = new TextView(getContext());
        // 4dp of padding on each side, also used halved as the end margin between cards.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        card.setPadding(padding, padding, padding, padding);
        card.setGravity(Gravity.CENTER);
        card.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        card.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
        card.setTextColor(Color.WHITE);
        card.setBackgroundColor(Color.parseColor("#072C6A"));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMarginEnd(padding / 2);
        card.setLayoutParams(params);
        return card;
    }
}
