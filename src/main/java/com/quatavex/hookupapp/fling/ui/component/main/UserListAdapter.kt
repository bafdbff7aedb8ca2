/*
 * Displays a list of UserVo entries in a RecyclerView, with each row cycling through four item
 * layouts from a random starting point chosen per adapter. Callers fill the list with appendItems
 * or empty it with clear, and getItemCount caps the visible rows at limit. When needVip is set and
 * UserInfoHelper reports no VIP, each photo loads blurred and a tap opens SubscribeActivity.
 * Otherwise the photo loads normally and a tap is passed to itemClick.
 */
package com.quatavex.hookupapp.fling.ui.component.main

import app.injection.UserInfoHelper
import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quatavex.hookupapp.fling.R
import com.quatavex.hookupapp.fling.data.dto.UserVo
import com.quatavex.hookupapp.fling.ui.component.bill.SubscribeActivity
import kotlin.math.abs
import kotlin.random.Random
import util.ViewUtils

@SuppressLint("NotifyDataSetChanged")
internal class UserListAdapter(
    private val itemClick: (UserVo) -> Unit,
    //付费会员专享
    private val needVip: Boolean,
    private var limit: Int = Int.MAX_VALUE
) : RecyclerView.Adapter<UserListAdapter.UserViewHolder>() {

    // VIEW类型偏移
    private val viewTypeOffset = abs(Random.nextInt())

    /**
     * Indexed directly by the view type, so its four entries must stay in step with the modulo 4
     * in getItemViewType.
     */
    private val layoutResIds =
        arrayOf(
            R.layout.item_search,
            R.layout.item_search1,
            R.layout.item_search2,
            R.layout.item_search3
        )

    private val items = ArrayList<UserVo>()

    /**
     * A null list is ignored; otherwise the entries go after the existing ones, so duplicates are
     * kept, and the whole list is redrawn.
     */
    fun appendItems(list: List<UserVo>?) {
        if (list == null) {
            return
        }
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): UserViewHolder {
        val layoutResId = layoutResIds[viewType]
        val view = LayoutInflater.from(viewGroup.context).inflate(layoutResId, viewGroup, false)
        return UserViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Shows at most limit rows: with limit 10 and 25 items the count is 10, and with 3 items
        // it is 3.
        return if (limit < items.size) {
            limit
        } else {
            items.size
        }
    }

    /**
     * With viewTypeOffset 6, position 0 gets type 2, position 1 type 3 and position 2 type 0,
     * which onCreateViewHolder maps to item_search.
     */
    override fun getItemViewType(position: Int): Int {
        // 从随机偏移开始轮流使用四种布局
        return (position + viewTypeOffset) % 4
    }

    inner class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val photoView: ImageView = itemView.findViewById(R.id.ivPhoto)
        private val nameView: TextView = itemView.findViewById(R.id.tvName)
        private val ageView: TextView = itemView.findViewById(R.id.tvAge)
        private val distanceView: TextView = itemView.findViewById(R.id.tvDistance)


        private fun onSubscribeClick(view: View) {
            val intent = Intent(view.context, SubscribeActivity::class.java)
            view.context.startActivity(intent)
        }

        private fun onItemSelected(userInfo: UserVo, view: View) {
            itemClick.invoke(userInfo)
        }

        @SuppressLint("SetTextI18n")
        fun bind(userInfo: UserVo, position: Int) {
            // Resets the photo to the default first so a recycled row never keeps the previous
            // user's picture; the default also stays when headImageUrl is null.
            photoView.setImageResource(R.drawable.default_head_img)
            nameView.text = userInfo.alias
            ageView.text = "${userInfo.age}"
            distanceView.text =
                userInfo.city
            // Each bind sets a new click listener, replacing the one left by the row's previous
            // user.
            if (needVip && !UserInfoHelper.isVip()) {
                if (userInfo.headImageUrl != null) ViewUtils.loadBlurImage(
                    photoView,
                    userInfo.headImageUrl!!
                )
                itemView.setOnClickListener(this::onSubscribeClick)
            } else {
                if (userInfo.headImageUrl != null) ViewUtils.loadImage(
                    photoView,
                    userInfo.headImageUrl!!
                )
                itemView.setOnClickListener { this.onItemSelected(userInfo, it) }
            }
        }
    }
}
