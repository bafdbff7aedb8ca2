// Stand-in for StepperIndicator (com.badoualy.stepperindicator, not served here): a row of step
// circles, one per page of its ViewPager, that follows the pager's current page.
package com.badoualy.stepperindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class StepperIndicator extends View {
    private final Paint donePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint todoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private int currentStep;

    public StepperIndicator(Context context) {
        this(context, null);
    }

    public StepperIndicator(Context context, AttributeSet attrs) {
        // Colours and stroke widths are fixed here, and attrs is only handed on to View, unlike
        // the library's StepperIndicator, whose XML attributes set its colours and sizes.
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        donePaint.setColor(0xFFE91E63);
        donePaint.setStrokeWidth(2 * density);
        todoPaint.setColor(Color.LTGRAY);
        todoPaint.setStrokeWidth(2 * density);
    }

    /** One step per page; the current step moves with the pager. */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        currentStep = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentStep = position;
                invalidate();
            }
        });
        invalidate();
    }

    private int getStepCount() {
        return pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int steps = getStepCount();
        if (steps == 0) {
            return;
        }
        float radius = Math.min(getHeight() / 4f, getWidth() / (steps * 4f));
        float gap = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) steps;
        float y = getHeight() / 2f;
        for (int step = 0; step < steps; step++) {
            float x = getPaddingLeft() + gap * (step + 0.5f);
            if (step > 0) {
                // The line into a step is coloured once that step is reached.
                canvas.drawLine(x - gap + radius, y, x - radius, y, step <= currentStep ? donePaint : todoPaint);
            }
            canvas.drawCircle(x, y, step == currentStep ? radius * 1.3f : radius, step <= currentStep ? donePaint : todoPaint);
        }
    }
}
