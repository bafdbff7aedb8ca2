// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served here).
package com.bigkoo.pickerview.listener;

import android.view.View;

import com.bigkoo.pickerview.view.BasePickerView;

/**
 * Given a picker's custom layout once it is inflated, to wire its own controls.
 */
public interface CustomListener {
    void customLayout(BasePickerView picker, View view);
}
