/*
 * Draws one equal slice per item into a square sized to the smaller measured side. It spins itself
 * through the view's rotation property so that the slice chosen in rotateTo ends at the top. The
 * items, style fields and round are public and set by VumeLuckyWheelView, and round is read at the
 * moment rotateTo runs.
 */
package com.wd.games.SpinningLuckyWheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.wheel.WheelItem;

/**
 * The turning disc of the spin wheel: one coloured slice per WheelItem with its label, slice 0
 * starting under the pointer at the top and the others following clockwise.
 */
public class VumePieView extends View {
    public final List<WheelItem> items = new ArrayList<>();
    /**
     * Extra full turns added to a spin; each one also lengthens the animation by 400 ms.
     */
    public int round = 0;
    public int backgroundColor = Color.TRANSPARENT;
    public int edgeColor = Color.WHITE;
    public int edgeWidth = 0;
    public int textColor = Color.WHITE;
    public float textSize;
    public float textPadding;
    /**
     * True from the start of an animated spin until its end action runs; rotateTo ignores calls
     * while it is set.
     */
    public boolean rotating;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF range = new RectF();

    public VumePieView(Context context) {
        this(context, null);
    }

    public VumePieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        textSize = 14 * density;
        textPadding = 16 * density;
    }

    public void setData(List<WheelItem> data) {
        items.clear();
        items.addAll(data);
        invalidate();
    }

    public void setRound(int round) {
        this.round = round;
    }

    /**
     * Turns the disc so that slice index stops under the pointer, after round full turns. A
     * negative direction turns it anticlockwise. With animate false it jumps there at once.
     */
    public void rotateTo(int index, boolean animate, int direction) {
        if (items.isEmpty() || rotating) {
            return;
        }
        float sweep = 360f / items.size();
        // Slice i's middle is drawn at -90 + i*sweep + sweep/2 degrees, so turning by 360 minus
        // that offset brings it back to -90, the top. With 8 items and index 2, sweep is 45 and
        // target is 247.5. With round 3, clockwise gives 1327.5 over 2200 ms; anticlockwise gives
        // -112.5 - 1080 = -1192.5, the same resting angle.
        float target = 360f - (index * sweep + sweep / 2f);
        if (direction < 0) {
            target = -(360f - target) - 360f * round;
        } else {
            target = target + 360f * round;
        }
        animate().cancel();
        // Each spin starts from 0, so the target counts whole turns exactly wherever the last spin
        // stopped.
        setRotation(0f);
        if (!animate) {
            setRotation(target % 360f);
            return;
        }
        rotating = true;
        animate().rotation(target).setDuration(1000L + 400L * round)
                .withEndAction(() -> {
                    rotating = false;
                    // Folds the angle back below one turn. Java's remainder keeps the sign, so
                    // 1327.5 becomes 247.5 and -1192.5 becomes -112.5.
                    setRotation(getRotation() % 360f);
                })
                .start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float inset = edgeWidth;
        range.set(inset, inset, size - inset, size - inset);
        if (backgroundColor != Color.TRANSPARENT) {
            arcPaint.setStyle(Paint.Style.FILL);
            arcPaint.setColor(backgroundColor);
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, arcPaint);
        }
        if (items.isEmpty()) {
            return;
        }
        float sweep = 360f / items.size();
        // Android measures arc angles clockwise from 3 o'clock, so -90 is the top. For example,
        // with 6 items slice 0 spans -90 to -30.
        float start = -90f;
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        float radius = range.width() / 2f;
        for (WheelItem item : items) {
            arcPaint.setStyle(Paint.Style.FILL);
            arcPaint.setColor(item.color);
            canvas.drawArc(range, start, sweep, true, arcPaint);
            if (edgeWidth > 0) {
                arcPaint.setStyle(Paint.Style.STROKE);
                arcPaint.setStrokeWidth(edgeWidth);
                arcPaint.setColor(edgeColor);
                canvas.drawArc(range, start, sweep, true, arcPaint);
            }
            if (item.label != null) {
                double middle = Math.toRadians(start + sweep / 2f);
                // The label sits on the slice's middle line, textPadding plus one text height in
                // from the rim. The textSize/3 shift lowers the baseline to roughly centre the
                // glyphs.
                float distance = radius - textPadding - textSize;
                float x = (float) (size / 2f + distance * Math.cos(middle));
                float y = (float) (size / 2f + distance * Math.sin(middle)) + textSize / 3f;
                canvas.save();
                // Rotating by the middle angle plus 90 makes the top of the text face outward.
                // Save and restore keep this rotation from carrying into later slices.
                canvas.rotate(start + sweep / 2f + 90f, x, y);
                canvas.drawText(item.label, x, y, textPaint);
                canvas.restore();
            }
            start += sweep;
        }
    }
}
