/*
 * Stacks three children in a FrameLayout: the VumePieView filling the frame, a centred image, and
 * a pointer image pinned to the top centre. Later children draw over earlier ones, so the pointer
 * sits above the disc. Layout attributes are copied into the pie's public styling fields at
 * construction, and setData and setRound simply forward to the pie. When touchEnabled is false,
 * the frame intercepts each gesture before the pie sees it and then declines to consume it.
 */
package com.wd.games.SpinningLuckyWheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

import app.callbacks.AttrResources;
import app.wheel.WheelItem;
import listeners.ResponseListener;

/**
 * The lobby spin wheel: the turning VumePieView, an optional centre image and the pointer image,
 * styled by the lkw* attributes of the layout. Touch on the wheel can be switched off, so it turns
 * only through rotateTo.
 */
public class VumeLuckyWheelView extends FrameLayout {
    public VumePieView pieView;
    public ImageView centerImage;
    public ImageView cursorImage;
    public boolean touchEnabled = true;
    public ResponseListener luckyRoundItemSelectedListener;

    public VumeLuckyWheelView(Context context) {
        this(context, null);
    }

    public VumeLuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pieView = new VumePieView(context);
        addView(pieView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        centerImage = new ImageView(context);
        addView(centerImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        cursorImage = new ImageView(context);
        addView(cursorImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, AttrResources.LuckyWheelView);
            pieView.backgroundColor = a.getColor(AttrResources.LuckyWheelView_lkwBackgroundColor, Color.TRANSPARENT);
            pieView.edgeColor = a.getColor(AttrResources.LuckyWheelView_lkwEdgeColor, Color.WHITE);
            // Read as a plain integer, which the pie uses as pixels both for the slice inset and
            // for the stroke width; 0 draws no edge.
            pieView.edgeWidth = a.getInt(AttrResources.LuckyWheelView_lkwEdgeWidth, 0);
            pieView.textColor = a.getColor(AttrResources.LuckyWheelView_lkwTopTextColor, Color.WHITE);
            // The pie's density-based value is the fallback, so an absent attribute keeps 14dp
            // text and 16dp padding.
            pieView.textSize = a.getDimension(AttrResources.LuckyWheelView_lkwTopTextSize, pieView.textSize);
            pieView.textPadding = a.getDimension(AttrResources.LuckyWheelView_lkwTopTextPadding, pieView.textPadding);
            // A resource id of 0 means the attribute is absent, and the image view stays empty.
            int center = a.getResourceId(AttrResources.LuckyWheelView_lkwCenterImage, 0);
            if (center != 0) {
                centerImage.setImageResource(center);
            }
            int cursor = a.getResourceId(AttrResources.LuckyWheelView_lkwCursor, 0);
            if (cursor != 0) {
                cursorImage.setImageResource(cursor);
            }
            // Recycled once all values are read; the array must not be used after this.
            a.recycle();
        }
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setData(List<WheelItem> data) {
        pieView.setData(data);
    }

    public void setRound(int round) {
        pieView.setRound(round);
    }

    public void setLuckyRoundItemSelectedListener(ResponseListener listener) {
        luckyRoundItemSelectedListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true while touch is off takes every event away from the pie before it sees it.
        return !touchEnabled || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With touch off, the event is reported as unconsumed, so it passes on to the parent.
        return touchEnabled && super.onTouchEvent(event);
    }
}
