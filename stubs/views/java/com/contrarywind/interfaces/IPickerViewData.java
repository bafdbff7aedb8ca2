// Stand-in for the picker item interface of Android-PickerView (com.contrarywind, not served here).
package com.contrarywind.interfaces;

/**
 * An item a picker can list: it supplies the text shown for it.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
