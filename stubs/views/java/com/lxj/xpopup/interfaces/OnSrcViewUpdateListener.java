// Stand-in for XPopup (com.lxj.xpopup, not served here).
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

/**
 * Told when an image viewer popup pages to another image, so the caller can point it at the view
 * that shows that image.
 */
public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
