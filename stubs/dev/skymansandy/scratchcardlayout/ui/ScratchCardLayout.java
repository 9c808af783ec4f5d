// Stand-in for the ScratchCardLayout library (dev.skymansandy:scratchcardlayout, not served): only what the app calls.
package dev.skymansandy.scratchcardlayout.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import dev.skymansandy.scratchcardlayout.listener.ScratchListener;

/**
 * A card whose content is covered by the scratch drawable. In this stand-in a scratch (a touch
 * that ends on the card) uncovers it at once: the listener hears started, 100 percent and
 * complete.
 */
public class ScratchCardLayout extends FrameLayout {
    private ScratchListener listener;
    private Drawable scratchDrawable;
    private int revealFullAtPercent = 100;
    private boolean scratchEnabled = true;
    private boolean revealed;

    public ScratchCardLayout(Context context) {
        super(context);
    }

    public ScratchCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScratchListener(ScratchListener listener) {
        this.listener = listener;
    }

    public void setScratchDrawable(Drawable drawable) {
        this.scratchDrawable = drawable;
        if (!revealed) {
            setForeground(drawable);
        }
    }

    public void setRevealFullAtPercent(int percent) {
        this.revealFullAtPercent = percent;
    }

    public void setScratchEnabled(boolean enabled) {
        this.scratchEnabled = enabled;
    }

    /** Covers the card again. */
    public void resetScratch() {
        revealed = false;
        setForeground(scratchDrawable);
    }

    /** Uncovers the whole card. */
    public void revealScratch() {
        if (revealed) {
            return;
        }
        revealed = true;
        setForeground(null);
        if (listener != null) {
            listener.onScratchProgress(this, 100);
            listener.onScratchComplete();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scratchEnabled || revealed) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && listener != null) {
            listener.onScratchStarted();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            revealScratch();
        }
        return true;
    }
}
