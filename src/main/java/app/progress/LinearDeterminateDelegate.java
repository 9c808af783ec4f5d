/*
 * Drives a linear progress indicator with a single animator that sweeps its fraction from 0 to 1
 * every 333 ms and repeats until cancelled. Starting or resetting returns the segment index to 1
 * and gives every segment the first configured color and half the spec's gap. End animations and
 * callbacks do nothing here.
 */
package app.progress;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import androidx.appcompat.widget.f3_2;

import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

import app.games.click.AnimatorDelegate;
import app.state.DrawState;

import java.util.List;

/**
 * 线性进度指示器的动画委托类
 * 继承自AnimatorDelegate，用于处理线性进度条的动画效果
 * 通过动画改变进度条的显示状态
 */
public final class LinearDeterminateDelegate extends AnimatorDelegate {
    // 进度条的绘制状态对象
    public final DrawState drawState;
    // 线性进度指示器的规格配置，包含样式、颜色等配置信息
    public final LinearProgressIndicatorSpec spec;

    // 当前动画所在的分段索引，用于追踪动画进度
    public int segmentIndex;
    // 重置标志，重置分段时置为true
    public boolean restarting;
    // 属性动画对象，用于控制动画的播放、取消等操作
    public ObjectAnimator animator;
    // 动画进度，通过自定义属性动画控制
    public float fraction;

    // 驱动动画进度的属性
    public static final f3_2 FRACTION_PROPERTY =
            new f3_2(Float.class, "animationFraction", 18);

    public LinearDeterminateDelegate(LinearProgressIndicatorSpec spec) {
        super(3);
        // Starts at 1, the same value resetSegments restores.
        segmentIndex = 1; // 初始化分段索引为1
        this.spec = spec;
        this.drawState = new DrawState();
    }

    @Override
    public final void startAnimator() {
        // The animator is built once and reused on later starts, so its settings and listener are
        // attached only once.
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(this, FRACTION_PROPERTY, 0.0F, 1.0F);
            animator.setDuration(333L);
            animator.setInterpolator(null); // 不使用插值器，保持线性变化
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addListener(new androidx.appcompat.widget.d_2(this, 8)); // 设置动画监听器
        }
        // Segments are reset before each start, so a restart begins from the first color.
        resetSegments(); // 重置动画分段
        animator.start(); // 启动动画
    }

    @Override
    public final void startEndAnimation() {
    }

    @Override
    public final void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public final void resetState() {
        resetSegments();
    }

    /**
     * The callback is not stored, so this delegate sends no end notification.
     */
    @Override
    public final void registerCallback(IndicatorAnimationCallback animationCallback) {
    }

    @Override
    public final void unregisterCallback() {
    }

    public final void resetSegments() {
        restarting = true;
        segmentIndex = 1;
        for (IndicatorSegment segment : (List<IndicatorSegment>) segments) {
            segment.color = spec.indicatorColors[0];
            // Integer division halves the gap, so an indicatorGap of 5 gives each segment a
            // gapSize of 2.
            segment.gapSize = spec.indicatorGap / 2;
        }
    }
}
