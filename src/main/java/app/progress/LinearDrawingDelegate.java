/*
 * Draws a horizontal progress track and its indicator ranges on a canvas. prepareDrawing must run
 * first in each pass: it moves the origin to the track's centre, clips to the track, and sets
 * trackWidth, strokeWidth, cornerRadius, roundedCaps and fraction for the drawing methods.
 * drawRange turns ranges given as fractions of the track into centred pixel positions. It then
 * draws a stroked line with caps or, for very short ranges, one clipped rounded rectangle.
 */
package app.progress;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

import app.anim.Interpolation;
import app.log.AppLogger;
import app.util.MathUtil;

/**
 * 线性进度指示器的绘制代理类
 * 负责处理线性进度条的绘制逻辑
 * 继承自DrawingDelegate，实现线性进度特有的绘制方法
 */
public final class LinearDrawingDelegate extends DrawingDelegate {
    // 轨道宽度，表示进度条的总宽度
    public float trackWidth;
    // 动画动态更新的参数：控制线性进度条渐入的系数
    public float fraction;
    // 进度条的描边宽度
    public float strokeWidth;
    // 圆角半径，用于绘制圆角效果
    public float cornerRadius;
    // 标志位，指示是否使用圆角端点
    public boolean roundedCaps;

    public LinearDrawingDelegate(IndicatorSpec spec) {
        // 调用父类构造函数，传入进度条的规格配置
        super(spec);
    }

    @Override
    public void prepareDrawing(
            Canvas canvas, Rect bounds, float fraction, boolean intersected, boolean enclosed) {
        float trackThickness = ((LinearProgressIndicatorSpec) spec).a;
        this.trackWidth = bounds.width();
        // The vertical shift puts the track at the bottom of tall bounds: with top 0, height 20
        // and a spec.a thickness of 4, the centre line lands at 10 + 8 = 18, half the thickness
        // above the bottom edge; bounds no taller than the track keep it in their middle.
        canvas.translate(
                bounds.left + bounds.width() / 2.0f,
                bounds.top
                        + bounds.height() / 2.0f
                        + Math.max(0.0f, (bounds.height() - trackThickness) / 2.0f));
        // When spec.j is set, the x axis is mirrored so ranges run from right to left.
        if (((LinearProgressIndicatorSpec) spec).j) {
            canvas.scale(-1.0f, 1.0f);
        }
        canvas.clipRect(
                -trackWidth / 2.0f,
                -trackThickness / 2.0f,
                trackWidth / 2.0f,
                trackThickness / 2.0f);
        // roundedCaps holds only when spec.b equals half of spec.a by integer division, for
        // example a 4 and b 2.
        roundedCaps = ((LinearProgressIndicatorSpec) spec).a / 2 == ((LinearProgressIndicatorSpec) spec).b;
        // Stroke and corner radius shrink with fraction: with a 4, b 6 and fraction 0.5,
        // strokeWidth is 2 and cornerRadius is min(2, 6) times 0.5, which is 1.
        strokeWidth = ((LinearProgressIndicatorSpec) spec).a * fraction;
        cornerRadius = Math.min(((LinearProgressIndicatorSpec) spec).a / 2, ((LinearProgressIndicatorSpec) spec).b) * fraction;
        if (intersected || enclosed) {
            // The flip applies only when intersected with spec.e equal to 2, or enclosed with
            // spec.f equal to 1. The shift of (1 - fraction) times a / 2, which is 1.5 for a 4 and
            // fraction 0.25, applies when intersected, and when enclosed unless spec.f is 3.
            if ((intersected && ((LinearProgressIndicatorSpec) spec).e == 2)
                    || (enclosed && ((LinearProgressIndicatorSpec) spec).f == 1)) {
                canvas.scale(1.0f, -1.0f);
            }
            if (intersected || (enclosed && ((LinearProgressIndicatorSpec) spec).f != 3)) {
                canvas.translate(
                        0.0f, (1.0f - fraction) * ((LinearProgressIndicatorSpec) spec).a / 2.0f);
            }
        }
        // Only enclosed with spec.f equal to 3 keeps the fraction for drawRange's lerp; every
        // other case stores 1.
        if (enclosed && ((LinearProgressIndicatorSpec) spec).f == 3) {
            this.fraction = fraction;
        } else {
            this.fraction = 1.0f;
        }
    }

    @Override
    public void drawTrack(Canvas canvas, Paint paint, int trackColor, int trackOffset) {
        int trackColorWithAlpha = AppLogger.applyAlpha(trackColor, trackOffset);
        LinearProgressIndicatorSpec linearSpec = (LinearProgressIndicatorSpec) spec;
        // Nothing is drawn when spec.k is not positive or the alpha-applied color is 0.
        if (linearSpec.k <= 0 || trackColorWithAlpha == 0) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(trackColorWithAlpha);
        // The track is one k by k rounded rectangle centred half a stroke inside the right end:
        // with trackWidth 100 and strokeWidth 4 its centre is 48 from the middle, and its height
        // is capped at strokeWidth.
        drawRoundedRect(
                canvas,
                paint,
                new PointF((trackWidth / 2.0f) - (strokeWidth / 2.0f), 0),
                null,
                linearSpec.k,
                linearSpec.k);
    }

    @Override
    public void drawIndicator(
            Canvas canvas, Paint paint, IndicatorSegment segment, int trackColor) {
        // 获取带透明度调整的指示器颜色
        int indicatorColor = AppLogger.applyAlpha(segment.color, trackColor);
        // 使用指示器段的起始和结束位置绘制指示器范围
        drawRange(canvas, paint, segment.startFraction, segment.endFraction, indicatorColor, segment.gapSize, segment.gapSize);
    }

    @Override
    public void drawIndicatorSegment(
            Canvas canvas,
            Paint paint,
            float startPos,
            float endPos,
            int color,
            int opacity,
            int gapSize) {
        // The start and end insets of the range both take the same gap value, here as in
        // drawIndicator.
        drawRange(canvas, paint, startPos, endPos, AppLogger.applyAlpha(color, opacity), gapSize, gapSize);
    }

    @Override
    public int getPreferredWidth() {
        return ((LinearProgressIndicatorSpec) spec).a;
    }

    @Override
    public int getOpacity() {
        return -1;
    }

    public final void drawRange(Canvas canvas,
            Paint paint,
            float startPos,
            float endPos,
            int color,
            int radius,
            int maxRadius) {
        // 将起始和结束位置限制在0.0到1.0的范围内
        float normalizedStart = MathUtil.clamp(startPos, 0.0f, 1.0f);
        float normalizedEnd = MathUtil.clamp(endPos, 0.0f, 1.0f);
        // 应用动画系数到起始和结束位置
        float animatedStart = Interpolation.lerp(1.0f - this.fraction, 1.0f, normalizedStart);
        float animatedEnd = Interpolation.lerp(1.0f - this.fraction, 1.0f, normalizedEnd);
        // 根据位置和圆角半径计算起始和结束端的内部填充
        int startPadding = (int) (radius * MathUtil.clamp(animatedStart, 0.0f, 0.01f) / 0.01f);
        // The start inset above grows from 0 at position 0 to the full radius at 0.01 and beyond,
        // so radius 6 at 0.005 gives 3. The end inset mirrors it: full up to 0.99 and 0 at 1, so
        // maxRadius 6 at 0.995 gives 3.
        int endPadding = (int) (maxRadius * (1.0f - MathUtil.clamp(animatedEnd, 0.99f, 1.0f)) / 0.01f);
        // 计算起始结束位置在轨道上的物理坐标
        int startPx = (int) ((animatedStart * trackWidth) + startPadding);
        // Insets move the ends inward: with trackWidth 200, radius 6, start 0.2 and end 0.6,
        // startPx is 40 + 6 = 46 and endPx is 120 - 6 = 114, measured from the left edge until
        // centerOffset shifts them to the centred origin.
        int endPx = (int) ((animatedEnd * trackWidth) - endPadding);
        // 将轨道中心位置作为偏移量
        float centerOffset = -trackWidth / 2.0f;
        // 如果起始位置大于结束位置，不需要绘制
        if (startPx <= endPx) {
            // 调整起始和结束位置，考虑到圆角半径
            float adjustedStart = startPx + cornerRadius;
            float adjustedEnd = endPx - cornerRadius;
            float effectiveCornerRadius = cornerRadius * 2.0f;
            // 设置画笔颜色并启用抗锯齿
            paint.setColor(color);
            paint.setAntiAlias(true);
            paint.setStrokeWidth(strokeWidth);
            // 如果起始位置大于等于结束位置，只需要绘制圆角矩形
            if (adjustedStart >= adjustedEnd) {
                // When the ends, pulled in by cornerRadius, meet or cross, a cap-sized rounded
                // rectangle at the start is clipped by one at the end, so only their overlap is
                // painted.
                drawRoundedRect(
                        canvas,
                        paint,
                        new PointF(adjustedStart + centerOffset, 0),
                        new PointF(adjustedEnd + centerOffset, 0),
                        effectiveCornerRadius,
                        strokeWidth);
            } else {
                // 否则，使用线段绘制
                paint.setStyle(Paint.Style.STROKE);
                // With roundedCaps, cornerRadius is half of spec.a times fraction, about half the
                // stroke, so the round caps reach back over the inset; otherwise the line has butt
                // ends.
                paint.setStrokeCap(roundedCaps ? Paint.Cap.ROUND : Paint.Cap.BUTT);
                // 绘制线段主体
                canvas.drawLine(adjustedStart + centerOffset,
                        0, adjustedEnd + centerOffset, 0, paint);
                // Butt-ended lines with a positive cornerRadius get a filled rounded piece at the
                // start only when adjustedStart is above 0, and at the end only when adjustedEnd
                // is below trackWidth.
                if (!roundedCaps && cornerRadius > 0.0f) {
                    paint.setStyle(Paint.Style.FILL);
                    // 在非圆角端点处补绘圆角矩形
                    if (adjustedStart > 0.0f) {
                        drawRoundedRect(
                                canvas,
                                paint,
                                new PointF(adjustedStart + centerOffset, 0),
                                null,
                                effectiveCornerRadius,
                                strokeWidth);
                    }
                    if (adjustedEnd < trackWidth) {
                        drawRoundedRect(
                                canvas,
                                paint,
                                new PointF(adjustedEnd + centerOffset, 0),
                                null,
                                effectiveCornerRadius,
                                strokeWidth);
                    }
                }
            }
        }
    }

    public final void drawRoundedRect(Canvas canvas,
                                 Paint paint,
                                 PointF centerPoint,
                                 PointF clipCenterPoint,
                                 float width,
                                 float height) {
        // Height is capped at the stroke, the radius is scaled by the same ratio and then limited
        // to half the width: height 2 with stroke 4 and cornerRadius 2 gives radius 1.
        float actualHeight = Math.min(height, strokeWidth);
        float adjustedRadius = cornerRadius * actualHeight / strokeWidth;
        float clippedWidth = Math.min(width / 2.0f, adjustedRadius);
        RectF rect =
                new RectF(-width / 2.0f, -actualHeight / 2.0f,
                        width / 2.0f, actualHeight / 2.0f);
        paint.setStyle(Paint.Style.FILL);
        canvas.save();
        // A clip centre clips the shape to an identical rounded rectangle placed there; save and
        // restore keep that clip and the translations out of later drawing.
        if (clipCenterPoint != null) {
            canvas.translate(clipCenterPoint.x, clipCenterPoint.y);
            Path clipPath = new Path();
            clipPath.addRoundRect(rect, clippedWidth, clippedWidth, Path.Direction.CCW);
            canvas.clipPath(clipPath);
            canvas.translate(-clipCenterPoint.x, -clipCenterPoint.y);
        }
        canvas.translate(centerPoint.x, centerPoint.y);
        // 绘制圆角矩形
        canvas.drawRoundRect(rect, clippedWidth, clippedWidth, paint);
        canvas.restore();
    }
}
