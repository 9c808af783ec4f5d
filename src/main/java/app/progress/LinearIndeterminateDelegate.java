/*
 * Animates an indeterminate linear progress indicator with two animators sharing one fraction
 * property. The main animator loops from 0 to 1 every 1800 ms, and the end animator carries the
 * fraction from its current value to 1. startAnimator must run before startEndAnimation can do
 * anything, since it creates both animators. IndeterminateAnimatorListener instances step the
 * color index on each loop, and when the end animation finishes they cancel the loop and notify
 * the callback stored by registerCallback.
 */
package app.progress;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import androidx.appcompat.widget.f3_2;

import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

import app.games.click.AnimatorDelegate;
import app.resources.InterpolatorRes;

import java.util.List;

/**
 * 线性不确定性动画委托类，负责处理线性进度条的动画效果
 * 继承自AnimatorDelegate基类，实现线性进度条特有的动画逻辑
 */
public final class LinearIndeterminateDelegate extends AnimatorDelegate {
    // 各段动画的延迟参数
    public static final int[] LINE_DELAYS = {
            533, 567, 850, 750
    };
    // 各段动画的起始延迟参数
    public static final int[] LINE_START_DELAYS = {
            1267, 1000, 333, 0
    };
    // 驱动动画进度的属性
    public static final f3_2 FRACTION_PROPERTY =
            new f3_2(Float.class, "animationFraction", 19);

    /**
     * indicatorColors must not be empty: resetSegments reads its first entry, and the repeat
     * listener wraps the index by its length.
     */
    public final LinearProgressIndicatorSpec spec;
    // 动画插值器数组，控制动画运动的曲线
    public final Interpolator[] interpolators;

    // 当前颜色的索引
    public int segmentIndex;
    // 动画重复时置为true
    public boolean repeatPending;
    // 循环播放的主动画
    public ObjectAnimator animator;
    // 动画进度比例
    public float fraction;
    // 结束动画
    public ObjectAnimator endAnimator;
    // 动画结束回调
    public v2.AnimationCallback endCallback;

    public LinearIndeterminateDelegate(
            Context context, LinearProgressIndicatorSpec spec) {
        super(2);
        segmentIndex = 0;
        endCallback = null;

        this.spec = spec;
        // 初始化插值器数组，加载四条动画线的不同插值效果
        interpolators = new Interpolator[]{AnimationUtils.loadInterpolator(context,
                        InterpolatorRes.linear_indeterminate_line1_head_interpolator),
                AnimationUtils.loadInterpolator(context, InterpolatorRes.linear_indeterminate_line1_tail_interpolator),
                AnimationUtils.loadInterpolator(context, InterpolatorRes.linear_indeterminate_line2_head_interpolator),
                AnimationUtils.loadInterpolator(context, InterpolatorRes.linear_indeterminate_line2_tail_interpolator)};
    }

    /**
     * 启动动画
     * 创建并配置ObjectAnimator，设置动画持续时间、插值器和重复次数，并添加监听器
     */
    @Override
    public final void startAnimator() {
        // The main animator is created once with no interpolator, so its fraction runs linearly,
        // and it repeats until cancelled.
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(this, FRACTION_PROPERTY, 0.0F, 1.0F);
            animator.setDuration(1800L);
            animator.setInterpolator(null);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addListener(new IndeterminateAnimatorListener(this, 0));
        }
        if (endAnimator == null) {
            // With a single value, the end animator starts from wherever the property is;
            // startEndAnimation replaces its values before each run.
            endAnimator = ObjectAnimator.ofFloat(this, FRACTION_PROPERTY, 1.0F);
            endAnimator.setDuration(1800L);
            endAnimator.setInterpolator(null);
            endAnimator.addListener(new IndeterminateAnimatorListener(this, 1));
        }
        // Colors are reset before the loop starts, so each start begins with the first color.
        resetSegments();
        animator.start();
    }

    /**
     * 结束动画
     * 结束动画未运行时取消主动画，可见时从当前进度播放结束动画
     */
    @Override
    public final void startEndAnimation() {
        // Does nothing before startAnimator has built the end animator, or while that animator is
        // running, so repeated calls do not restart it.
        if (endAnimator != null && !endAnimator.isRunning()) {
            cancelAnimator();
            // When the drawable is hidden, the loop is only cancelled; the end animator does not
            // run, so its listener does not notify the callback.
            if (((DrawableIndicator) drawable).isVisible()) {
                endAnimator.setFloatValues(fraction, 1.0F);
                endAnimator.setDuration(
                        (long) ((1.0F - fraction) * 1800.0F));
                endAnimator.start();
            }
        }
    }

    /**
     * 取消动画
     * 如果主动画存在，则取消它
     */
    @Override
    public final void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * 重置动画状态
     * 重置动画分段和配置信息
     */
    @Override
    public final void resetState() {
        resetSegments();
    }

    /**
     * 注册回调
     * 保存动画结束回调
     */
    @Override
    public final void registerCallback(IndicatorAnimationCallback animationCallback) {
        // A later registration replaces the earlier one; the end listener reads this field when
        // the end animation finishes.
        endCallback = animationCallback;
    }

    /**
     * 注销回调
     * 清除动画结束回调
     */
    @Override
    public final void unregisterCallback() {
        endCallback = null;
    }

    /**
     * 重置动画分段
     * 将动画分段设置为初始状态，并应用规格配置中的颜色
     */
    public final void resetSegments() {
        // Only the color is reset here; gap sizes are left as they are.
        segmentIndex = 0;
        for (IndicatorSegment segment : (List<IndicatorSegment>) segments) {
            segment.color = spec.indicatorColors[0];
        }
    }
}
