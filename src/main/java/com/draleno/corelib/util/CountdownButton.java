package com.draleno.corelib.util;

import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

/**
 * Turns a text view into a resend button: after start() it is disabled and shows the seconds left
 * in the counting colour; at the end its text, colour and clickability come back.
 */
public class CountdownButton {
    private final TextView view;
    /**
     * 60 seconds unless set; a new value applies from the next start().
     */
    private long totalMillis = 60000L;
    private int idleColorRes;
    private int countingColorRes;
    private CharSequence idleText;
    private CountDownTimer timer;

    public CountdownButton(TextView view) {
        this.view = view;
    }

    public CountdownButton setTotalMillis(long totalMillis) {
        this.totalMillis = totalMillis;
        return this;
    }

    /**
     * Both are colour resource ids: the first for the idle button, the second while counting.
     */
    public CountdownButton setColors(int idleColorRes, int countingColorRes) {
        this.idleColorRes = idleColorRes;
        this.countingColorRes = countingColorRes;
        // 0 means no colour given; the view keeps its current colour.
        if (idleColorRes != 0) {
            view.setTextColor(ContextCompat.getColor(view.getContext(), idleColorRes));
        }
        return this;
    }

    public void start() {
        // A restart cancels the running timer and keeps idleText from the first start, since the
        // view now shows the countdown.
        if (timer != null) {
            timer.cancel();
        } else {
            idleText = view.getText();
        }
        view.setEnabled(false);
        view.setClickable(false);
        if (countingColorRes != 0) {
            view.setTextColor(ContextCompat.getColor(view.getContext(), countingColorRes));
        }
        timer = new CountDownTimer(totalMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up so 0s never shows while time remains, e.g. 59001 ms left shows "60s".
                view.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Cleared so the next start() captures the idle text again.
                timer = null;
                view.setText(idleText);
                view.setEnabled(true);
                view.setClickable(true);
                if (idleColorRes != 0) {
                    view.setTextColor(ContextCompat.getColor(view.getContext(), idleColorRes));
                }
            }
        };
        timer.start();
    }
}
