// Stand-in for XPopup (com.lxj.xpopup, not served here).
package com.lxj.xpopup.interfaces;

/**
 * Told the item chosen in a list popup.
 */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
