// Stand-in for com.shuhart StepView: draws the steps as numbered circles on a line with their names, marking the done steps and the current one.
package com.shuhart.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StepView extends View {
    private static final int DONE_COLOR = Color.rgb(0x1e, 0x88, 0xe5);
    private static final int NEXT_COLOR = Color.LTGRAY;

    private final List<String> steps = new ArrayList<>();
    private int currentStep;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setSteps(List<String> steps) {
        this.steps.clear();
        this.steps.addAll(steps);
        currentStep = 0;
        requestLayout();
        invalidate();
    }

    public void go(int step, boolean animate) {
        if (step >= 0 && step < steps.size()) {
            currentStep = step;
            invalidate();
        }
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public int getStepCount() {
        return steps.size();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getPaddingTop() + getPaddingBottom() + Math.round(56 * density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = steps.size();
        if (count == 0) {
            return;
        }
        float radius = 12 * density;
        float cellWidth = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / count;
        float cy = getPaddingTop() + radius;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(2 * density);
        for (int i = 0; i < count; i++) {
            float cx = getPaddingLeft() + cellWidth * (i + 0.5f);
            if (i > 0) {
                paint.setColor(i <= currentStep ? DONE_COLOR : NEXT_COLOR);
                canvas.drawLine(cx - cellWidth + radius, cy, cx - radius, cy, paint);
            }
            paint.setColor(i <= currentStep ? DONE_COLOR : NEXT_COLOR);
            paint.setStyle(i == currentStep ? Paint.Style.STROKE : Paint.Style.FILL);
            canvas.drawCircle(cx, cy, i == currentStep ? radius - density : radius, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(12 * density);
            paint.setColor(i < currentStep ? Color.WHITE : i == currentStep ? DONE_COLOR : Color.DKGRAY);
            canvas.drawText(String.valueOf(i + 1), cx, cy + 4 * density, paint);
            paint.setTextSize(11 * density);
            paint.setFakeBoldText(i == currentStep);
            paint.setColor(i == currentStep ? Color.BLACK : Color.GRAY);
            canvas.drawText(steps.get(i), cx, cy + radius + 14 * density, paint);
            paint.setFakeBoldText(false);
        }
    }
}
