/*
 * Stops the user from swiping between pages: scrollEnabled is false, so the pager neither
 * intercepts nor handles touches, while pages can still be changed in code. Whenever a child page
 * is added, it asks for window insets again so the new page receives them.
 */
package com.quatavex.hookupapp.fling.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    private boolean scrollEnabled = false;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        // Passes a default style of 0 to the three-argument constructor.
        this(context, attrs, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NoScrollViewPager(Context context, AttributeSet attrs, int defStyle) {
        // ViewPager has no constructor that takes a style, so defStyle goes unused.
        super(context, attrs);
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // requestApplyInsets needs API 20 or higher, which is why the constructor carries
                // TargetApi.
                requestApplyInsets();
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (scrollEnabled) {
            return super.onInterceptTouchEvent(event);
        } else {
            return false; // 不拦截，交给子View处理
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps touches that no child consumed from reaching the parent's
        // onTouchEvent.
        if (scrollEnabled) {
            return super.onTouchEvent(event);
        } else {
            return true; // 消费触摸事件，不处理
        }
    }

}
