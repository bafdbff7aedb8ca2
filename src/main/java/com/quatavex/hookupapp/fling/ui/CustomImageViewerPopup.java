package com.quatavex.hookupapp.fling.ui;

import android.content.Context;
import android.view.View;

import com.quatavex.hookupapp.fling.R;
import com.quatavex.hookupapp.fling.data.dto.ImageData;
import com.lxj.xpopup.core.ImageViewerPopupView;

import com.lxj.xpopup.XPopup;

import java.util.List;

/**
 * Image viewer popup whose menu hands the shown list and an index to a PhotoActionListener.
 */
public class CustomImageViewerPopup extends ImageViewerPopupView
{
    private final PhotoActionListener photoActions;
    private final List<ImageData> photos;

    public interface PhotoActionListener
    {
        void setAsProfilePicture(List<ImageData> imageResources, int idx);

        void deletePhoto(List<ImageData> imageResources, int idx);
    }

    /**
     * The listener gets the same list object passed in here, not the copy held in urls.
     */
    public CustomImageViewerPopup(Context context, PhotoActionListener photoActions, List<ImageData> photos)
    {
        super(context);
        this.photoActions = photoActions;
        this.photos = photos;
        // urls is emptied, then filled, so it holds exactly the given photos in the same order.
        // handleMenuChoice pairs photos with position, so the two lists must not diverge.
        this.urls.clear();
        this.urls.addAll(photos);
    }

    @Override
    protected int getImplLayoutId()
    {
        return R.layout.custom_image_viewer_popup;
    }

    @Override
    protected void onCreate()
    {
        super.onCreate();
        // R.id.more must exist in custom_image_viewer_popup, otherwise setVisibility throws on
        // null. With zero or one photo the button is hidden but keeps its layout space.
        final View more = findViewById(R.id.more);
        // The menu is only offered when more than one photo is shown
        more.setVisibility(this.urls.size() > 1 ? VISIBLE : INVISIBLE);
        more.setOnClickListener(v -> showPhotoMenu(v));
    }

    private void showPhotoMenu(View view)
    {
        // The order of the two labels fixes the positions that handleMenuChoice switches on.
        // Reorder both together.
        new XPopup.Builder(getContext())
                .asBottomList(null, new String[]{"Use as profile picture", "Delete photo"}, (position, text) ->
                {
                         handleMenuChoice(position, text);
                }).show();
    }

    private void handleMenuChoice(int position, String text)
    {
        // Any position other than 0 or 1 calls no listener method, but dismiss() still runs.
        switch (position)
        {
            case 0:
                // The index comes from position and is applied to photos, not to urls.
                photoActions.setAsProfilePicture(photos, this.position);
                break;
            case 1:
                photoActions.deletePhoto(photos, this.position);
                break;
        }
        dismiss();
    }
}
