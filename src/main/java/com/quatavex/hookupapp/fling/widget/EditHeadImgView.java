/*
 * Shows a three-column grid of six slots for editing head images: positions below the image count
 * show a thumbnail with a delete button, and the rest show an add tile. setHeadImages replaces the
 * list and redraws the grid. Taps are only forwarded through the optional Callback, so the host
 * must change the list and call setHeadImages again.
 */
package com.quatavex.hookupapp.fling.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatavex.hookupapp.fling.R;
import com.quatavex.hookupapp.fling.data.dto.ImageData;

import dialog.GridSpacingItemDecoration;

import io.rong.imkit.picture.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import util.ViewUtils;

public class EditHeadImgView extends RecyclerView {

    /**
     * Holds its own copy of the caller's images, so later changes to the caller's list don't show
     * until setHeadImages is called again.
     */
    private final List<ImageData> headImages = new ArrayList<>();
    private final HeadImgAdapter adapter = new HeadImgAdapter();
    /**
     * Stays null until setCallback runs; while null, add and delete taps do nothing.
     */
    private Callback callback;

    public EditHeadImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setLayoutManager(new GridLayoutManager(getContext(), 3));
        setAdapter(adapter);
        int spacing = ScreenUtils.dip2px(getContext(), 8.0F);
        // The span count of 3 must match the layout manager's, and 8 dp is converted to pixels for
        // the current screen density.
        addItemDecoration(new GridSpacingItemDecoration(spacing, 3));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * A null list is treated as empty, which leaves six add tiles.
     */
    public void setHeadImages(List<ImageData> images) {
        headImages.clear();
        if (images != null) {
            headImages.addAll(images);
        }
        // A full refresh is needed because a change in the image count shifts where image tiles
        // end and add tiles begin.
        adapter.notifyDataSetChanged();
    }

    public interface Callback {
        void onAddClick();

        void onDeleteClick(ImageData imageData);
    }

    class HeadImgAdapter extends Adapter<ViewHolder> {

        // Type 1 shows an existing image, type 2 an "add" slot.
        @Override
        public int getItemViewType(int position) {
            if (position < headImages.size()) {
                return 1;
            }
            return 2;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 1) {
                View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_head_img, parent, false);
                return new ImageViewHolder(itemView);
            } else {
                View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_add_img, parent, false);
                return new AddViewHolder(itemView);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Binding by position is safe because an ImageViewHolder only exists for positions
            // below the image count.
            if (holder instanceof ImageViewHolder) {
                ((ImageViewHolder) holder).bind(headImages.get(position));
            }
            if (holder instanceof AddViewHolder) {
                ((AddViewHolder) holder).bindClick();
            }
        }

        // The grid always has six slots.
        @Override
        public int getItemCount() {
            // With two images, positions 0 and 1 show thumbnails and positions 2 to 5 show add
            // tiles; images past the sixth are never shown.
            return 6;
        }
    }

    class AddViewHolder extends ViewHolder {

        public AddViewHolder(View itemView) {
            super(itemView);
        }

        void bindClick() {
            // The listener is set again on each bind because holders are reused.
            itemView.setOnClickListener(this::onAddClick);
        }

        private void onAddClick(View view) {
            if (callback != null) {
                callback.onAddClick();
            }
        }
    }

    class ImageViewHolder extends ViewHolder {

        private final ImageView image;
        private final ImageView deleteButton;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            deleteButton = itemView.findViewById(R.id.btnDel);
        }

        private void onDeleteClick(ImageData headImg, View v) {
            if (callback != null) {
                callback.onDeleteClick(headImg);
            }
        }

        public void bind(ImageData headImg) {
            // Resets the image to the add drawable before loading, so a reused holder starts from
            // a known picture.
            image.setImageResource(R.mipmap.img_edit_add);
            // Builds the URL the same way ImageDataLoader does, but passes a string, so that
            // loader is not used here.
            ViewUtils.loadImage(image, image.getContext().getString(R.string.api_base_url) + headImg.getUrl());
            // With one image left, the delete button is hidden, so the last image can't be removed
            // from this view.
            deleteButton.setVisibility(headImages.size() == 1 ? GONE : VISIBLE);
            // The lambda captures the image bound here, so the callback gets the item shown in
            // this tile.
            deleteButton.setOnClickListener(v -> onDeleteClick(headImg, v));
        }
    }


}
