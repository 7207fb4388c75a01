package com.soltavik.calc.casio.v2.tools.protractor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.soltavik.calc.casio.v2.R;

import java.io.FileReader;
import java.io.NotSerializableException;
import java.nio.BufferUnderflowException;

public class ProtractorView extends View {
    private static final String TAG = "class_OtjroBLM_xadcng_AmC_EHQjqMgLje";
    private static final float REFERENCE_SIZE = 1000;

    private Path path;

    private Paint linePaint;
    private Paint indicatorPaint;
    private TextPaint textPaint;

    private int strokeWidth = 2;

    private boolean drawIndicator = false;
    private float touchX;
    private float touchY;

    private float scale;
    private ProtractorValueChangedListener mListener;

    public ProtractorView(Context context) {
        super(context);
        initPaints(context);
    }

    public ProtractorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public ProtractorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    private void initPaints(Context context) {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStyle(Paint.Style.STROKE);

        indicatorPaint = new Paint(linePaint);
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        indicatorPaint.setStrokeWidth(dpToPx(3));
        indicatorPaint.setStrokeCap(Paint.Cap.ROUND);
        indicatorPaint.setShadowLayer(dpToPx(1), 0, 0, Color.BLACK);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(spToPx(16));
        textPaint.setShadowLayer(dpToPx(1), 0, 0, Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int maxSize = Math.max(canvas.getWidth(), canvas.getHeight());
        scale = maxSize / REFERENCE_SIZE;
        drawProtractor(canvas);
        drawExtras(canvas);
    }

    private void drawExtras(Canvas canvas) {
    }

    private void drawProtractor(Canvas canvas) {
        int size = Math.max(getWidth(), getHeight());
        int minSize = Math.min(getWidth(), getHeight());
        float padding = dpToPx(16);
        // The centre sits in the middle of the longer side, padding above the bottom of the
        // shorter side. For example, 1080x600 px with 32 px padding gives (540, 568).
        Point cent = new Point(size / 2, (int) (minSize - padding));
        float shortRadius = cent.x;
        // The radius is capped so the half circle fits both beside and above the centre. For the
        // example, min(540, 600 - 64) = 536.
        float radius = Math.min(shortRadius, minSize - padding * 2);
        // The path is built once per size and reused on each draw. onSizeChanged clears it so it
        // is rebuilt for new dimensions.
        if (path == null) {
            path = new Path();
            RectF rectF = new RectF(cent.x - radius, cent.y - radius, cent.x + radius, cent.y + radius);
            path.addArc(rectF, 180, 180);
            path.addCircle(cent.x, cent.y, padding, Path.Direction.CCW);
            //cross line
            path.moveTo(cent.x - radius, cent.y);
            path.lineTo(cent.x + radius, cent.y);

            path.moveTo(cent.x, cent.y);
            path.lineTo(cent.x, cent.y - radius);

            /*degree line*/
            float line_radius = (radius - radius / 18);
            {//1 step
                for (int deg = 0; deg <= 180; deg += 1) {
                    // Canvas y grows downward, so angles 180 to 360 trace the upper half, from the
                    // left end (0) to the right end (180).
                    float x = (float) (cent.x + line_radius * Math.cos(Math.toRadians(180 + deg)));
                    float y = (float) (cent.y + line_radius * Math.sin(Math.toRadians(180 + deg)));
                    path.moveTo(x, y);

                    float x1 = (float) (cent.x + radius * Math.cos(Math.toRadians(180 + deg)));
                    float y1 = (float) (cent.y + radius * Math.sin(Math.toRadians(180 + deg)));
                    path.lineTo(x1, y1);
                }
            }
            line_radius = (radius - radius / 18 * 3 / 2);
            {//5 step
                for (int deg = 0; deg <= 180; deg += 5) {
                    float x = (float) (cent.x + line_radius * Math.cos(Math.toRadians(180 + deg)));
                    float y = (float) (cent.y + line_radius * Math.sin(Math.toRadians(180 + deg)));
                    path.moveTo(x, y);

                    float x1 = (float) (cent.x + radius * Math.cos(Math.toRadians(180 + deg)));
                    float y1 = (float) (cent.y + radius * Math.sin(Math.toRadians(180 + deg)));
                    path.lineTo(x1, y1);
                }
            }

            line_radius = (radius - radius / 18 * 2f);
            {//10 step
                for (int deg = 0; deg <= 180; deg += 10) {
                    float x = (float) (cent.x + line_radius * Math.cos(Math.toRadians(180 + deg)));
                    float y = (float) (cent.y + line_radius * Math.sin(Math.toRadians(180 + deg)));
                    path.moveTo(x, y);

                    float x1 = (float) (cent.x + radius * Math.cos(Math.toRadians(180 + deg)));
                    float y1 = (float) (cent.y + radius * Math.sin(Math.toRadians(180 + deg)));
                    path.lineTo(x1, y1);
                }
            }

        }
        canvas.drawPath(path, linePaint);

        float text_radius = (radius - radius / 18 * 2f);
        {//10 step
            for (int deg = 0; deg <= 180; deg += 10) {
                // Label deg is drawn at canvas angle 180 + deg, so 0 is on the left and 180 on the
                // right, matching the indicator reading.
                drawLabel(canvas, cent, 180 + deg, deg + "", text_radius);
            }
        }
        if (drawIndicator) {
            double centerX = cent.x;
            double centerY = cent.y;
            double degree = 90;
            double endX;
            double endY;
            // A touch straight above or below the centre gives a vertical indicator and keeps the
            // reading at 90.
            if (touchX == cent.x) {
                endX = touchX;
                endY = centerY - radius;
            } else {
                double angle_in_rad;
                if (touchX > cent.x) {
                    // atan2 of (horizontal offset, height above centre) gives the angle from
                    // vertical. A touch level with the centre on the right gives 90° and a reading
                    // of 180. Touches below the centre give angles past 90°, so the reading goes
                    // above 180 on the right and below 0 on the left.
                    angle_in_rad = Math.atan2(touchX - centerX, centerY - touchY);
                    degree = 90 + Math.toDegrees(angle_in_rad);
                    endX = cent.x + Math.sin(angle_in_rad) * radius;
                } else {
                    angle_in_rad = Math.atan2(centerX - touchX, centerY - touchY);
                    degree = 90 - Math.toDegrees(angle_in_rad);
                    endX = cent.x - Math.sin(angle_in_rad) * radius;
                }
                // Both branches share this line because cos is the same for the mirrored angle, so
                // the indicator end always lies on the rim.
                endY = centerY - Math.cos(angle_in_rad) * radius;
            }
            canvas.drawLine(cent.x, cent.y, (float) endX, (float) endY, indicatorPaint);
            if (mListener != null) {
                // Called on every draw while the indicator is shown, not only when the touch point
                // moves.
                mListener.onValueChanged((float) degree);
            }
        }
    }

    private NumberFormatException getUnusedFormat() {
        return null;
    }

    private void drawLabel(Canvas canvas, Point center, float angle, String label, float radius) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = (fm.bottom - fm.top) + fm.leading;
        float x = (float) (center.x + radius * Math.cos(Math.toRadians(angle)));
        float y = (float) (center.y + radius * Math.sin(Math.toRadians(angle)));

        // save and restore keep this translate and rotate from affecting later drawing.
        canvas.save();
        canvas.translate(x, y);
        // Rotating by angle + 90 lays the baseline along the tangent. Drawing at y = textHeight
        // then places the text on the centre side of the point, and the x offset centres it.
        canvas.rotate(angle + 90);
        canvas.drawText(label, -textPaint.measureText(label) / 2f, textHeight, textPaint);
        canvas.restore();
    }

    private float scaleValue(float input) {
        return input * scale;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        path = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        // Only stores the point and redraws; the angle is computed in onDraw from it.
        invalidate();
        return super.onTouchEvent(event);
    }

    public void setDrawIndicator(boolean draw) {
        // Redraws only when the flag actually changes.
        boolean doInvalidate = (draw != drawIndicator);
        drawIndicator = draw;
        if (doInvalidate) {
            invalidate();
        }
    }

    public interface ProtractorValueChangedListener {
        void onValueChanged(float value);
    }

    public void setValueChangedListener(ProtractorValueChangedListener listener) {
        mListener = listener;
    }

    public float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getContext().getResources().getDisplayMetrics());
    }

    public NotSerializableException getUnusedException() {
        return null;
    }

    public float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getContext().getResources().getDisplayMetrics());
    }

    private BufferUnderflowException getUnusedBuffer() {
        return null;
    }

    private FileReader getUnusedReader() {
        return null;
    }
}
