/*
 * Shows banner images, some of them locked. Each bound image is loaded either normally or as a
 * locked image, based on its position and the user's VIP status and image allowance from
 * UserInfoHelper. A tap hands the image view, the full list and the position to the optional click
 * callback.
 */
package app.injection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.quatavex.hookupapp.fling.R
import com.quatavex.hookupapp.fling.data.dto.ImageData
import com.youth.banner.adapter.BannerAdapter
import util.ViewUtils

class BannerImageAdapter( val mData: List<ImageData>, val click: ((imageView: ImageView, images: List<ImageData>, position: Int) -> Unit)?) : BannerAdapter<ImageData, BannerImageAdapter.BannerViewHolder>(mData) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_banner, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindView(holder: BannerViewHolder, data: ImageData, position: Int, size: Int) {
        holder.bind(data, position)
    }

    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView: ImageView = itemView.findViewById(R.id.imageView)

        fun bind(data: ImageData, position: Int) {
            // The first image, VIP users and images within the allowed count load normally; the rest load locked
            if (position == 0 || UserInfoHelper.isVip() || UserInfoHelper.getImageCount() > position) {
                // data.url is treated as a path and is prefixed with the api_base_url string
                // resource.
                ViewUtils.loadImage(imageView, itemView.context.getString(R.string.api_base_url) + data.url)
            } else {
                ViewUtils.loadLockedImage(imageView, itemView.context.getString(R.string.api_base_url) + data.url)
            }

            imageView.setOnClickListener {
                // The whole list is passed, not just this item, so the receiver can page through
                // every image starting at position.
                click?.invoke(it as ImageView, mData, position)
            }
        }
    }

}
