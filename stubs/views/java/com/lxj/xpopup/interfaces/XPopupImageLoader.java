// Stand-in for XPopup (com.lxj.xpopup, not served here).
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

/**
 * Loads one image of an image viewer popup into its view.
 */
public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);
}
