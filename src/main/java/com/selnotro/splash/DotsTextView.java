package com.selnotro.splash;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The waiting screen's dots: start() shows one, two, then three dots and begins again until the
 * view leaves its window.
 */
public class DotsTextView extends TextView {
    private final Handler handler = new Handler();
    private int dots;
    private final Runnable step = new Runnable() {
        public void run() {
            start();
        }
    };

    public DotsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        dots = dots % 3 + 1;
        setText("...".substring(0, dots));
        handler.postDelayed(step, 300);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(step);
        super.onDetachedFromWindow();
    }
}
