/*
 * Counts a code-send TextView down in whole seconds while it is disabled, then restores the text
 * it had when this object was built. Configure it with the setters, then call start for the first
 * countdown. start also installs a click handler that runs the listener and restarts, so later
 * sends need no other call.
 */
package com.tornetec.qcw.util;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Turns a "send code" TextView into a countdown: not clickable while counting, then its own text
 * again and clickable. A click after the countdown calls the listener and counts down again.
 */
public class CountDownUtil {

    private final TextView textView;
    private final CharSequence text;
    /**
     * Defaults to 60 seconds; set it before start, since a running timer keeps the value it
     * started with.
     */
    private long millis = 60000;
    private int normalColor;
    private int countingColor;
    private View.OnClickListener listener;
    private CountDownTimer timer;

    public CountDownUtil(TextView textView) {
        this.textView = textView;
        this.text = textView.getText();
    }

    public CountDownUtil setCountDownMillis(long millis) {
        this.millis = millis;
        return this;
    }

    /**
     * Colour resources: normalColor when clickable, countingColor while counting down.
     */
    public CountDownUtil setCountDownColor(int normalColor, int countingColor) {
        this.normalColor = normalColor;
        this.countingColor = countingColor;
        return this;
    }

    public CountDownUtil setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public CountDownUtil start() {
        if (timer != null) {
            timer.cancel();
        }
        // The view is disabled during a countdown, so this runs only after reset has enabled it.
        textView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            start();
        });
        textView.setEnabled(false);
        setColor(countingColor);
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 59,400 ms left shows 60s and 400 ms shows 1s, so 0s
                // is never shown.
                textView.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                reset();
            }
        }.start();
        return this;
    }

    /**
     * Stops the countdown and restores the original text, colour and clickability.
     */
    public void reset() {
        if (timer != null) {
            timer.cancel();
        }
        textView.setText(text);
        textView.setEnabled(true);
        setColor(normalColor);
    }

    private void setColor(int colorRes) {
        // 0 means no colour was set, and the current text colour is left unchanged.
        if (colorRes != 0) {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorRes));
        }
    }
}
