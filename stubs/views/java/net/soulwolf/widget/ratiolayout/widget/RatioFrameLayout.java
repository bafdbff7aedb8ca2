// Stand-in for RatioFrameLayout (net.soulwolf.widget.ratiolayout, not served here): a FrameLayout
// whose height follows its width by the ratio set in the layout (app:widthRatio, app:heightRatio).
package net.soulwolf.widget.ratiolayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

// The ratio attributes are declared in the app's resources.
import com.quatavex.hookupapp.fling.R;

public class RatioFrameLayout extends FrameLayout {
    private final float widthRatio;
    private final float heightRatio;

    public RatioFrameLayout(Context context) {
        this(context, null);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioFrameLayout);
        widthRatio = a.getFloat(R.styleable.RatioFrameLayout_widthRatio, 0);
        heightRatio = a.getFloat(R.styleable.RatioFrameLayout_heightRatio, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (widthRatio > 0 && heightRatio > 0) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            int height = Math.round(width * heightRatio / widthRatio);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
