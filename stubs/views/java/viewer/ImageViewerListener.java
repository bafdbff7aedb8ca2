// Stand-in for XPopup's Glide image loader (XPopup is not served here), under the name the screens
// import: loads each image of a viewer popup with Glide, whatever model it is (a URL string, or any
// model Glide has a loader for).
package viewer;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class ImageViewerListener implements XPopupImageLoader {
    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        Glide.with(imageView).load(uri).into(imageView);
    }
}
