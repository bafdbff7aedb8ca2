/*
 * Shows a list of users as cards in a RecyclerView and reports card taps to an optional listener.
 * The users list is the only source for positions. addUsers appends filtered entries, replaceUsers
 * swaps the whole list and removeUser drops one entry by uid, and each sends the matching change
 * notification. ViewHolder fills in the name, age, city and a formatted city from a UserVo and
 * loads its head image.
 */
package com.quatavex.hookupapp.fling.ui.component.main

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.injection.OptionCache
import com.quatavex.hookupapp.fling.R
import com.quatavex.hookupapp.fling.data.db.AppDatabase
import com.quatavex.hookupapp.fling.data.dto.UserVo
import app.databinding.ItemMatchBinding
import util.ViewUtils
import java.util.Calendar
import java.util.Date

class MatchAdapter : RecyclerView.Adapter<MatchAdapter.ViewHolder>() {
    interface MatchAdapterListener {
        fun onUserClick(bean: UserVo)
    }

    /**
     * Backing list whose index is the adapter position, so every change to it must be followed by
     * the notify call for the same range.
     */
    private val users = mutableListOf<UserVo>()
    /**
     * Read at bind time, so a new listener reaches only rows bound after setListener, and rows
     * already on screen keep the one they were bound with.
     */
    private var listener: MatchAdapterListener? = null

    /**
     * Appends only users that have at least one image and are not already in the list, using
     * UserVo equality. Example: of three users, one with a null imageArray and one already
     * present, only one is added. Only the added range is notified.
     */
    fun addUsers(data: List<UserVo>?) {
        if (data == null)
            return

        val start = users.size
        for (user in data) {
            if ((user.imageArray?.size ?: 0) > 0 && !users.contains(user))
                users.add(user)
        }
        // When every user is filtered out, start equals the size, so an empty range of zero items
        // is notified.
        notifyItemRangeInserted(start, users.size - start)
    }

    fun getItem(position: Int): UserVo? {
        return users.getOrNull(position)
    }

    override fun getItemCount(): Int {
        return users.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(users[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }

    /**
     * Removes only the first user with this uid and notifies that single position. An unknown uid
     * or an empty list changes nothing.
     */
    fun removeUser(uid: Int) {
        try {
            val index =
                if (users.size > 0) users.indexOfFirst { uid == it.uid } else -1
            if (index != -1) {
                users.removeAt(index)
                notifyItemRemoved(index)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setListener(listener: MatchAdapterListener?) {
        this.listener = listener
    }

    /**
     * Unlike addUsers, this keeps users without images and keeps duplicates as given. A null list
     * leaves the adapter empty.
     */
    fun replaceUsers(data: List<UserVo>?) {
        users.clear()
        if (data != null)
            users.addAll(data)
        notifyDataSetChanged()
    }

    class ViewHolder private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val configStore by lazy {
            AppDatabase.getInstance().configDao()
        }

        companion object {
            fun create(viewGroup: ViewGroup): ViewHolder {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_match, viewGroup, false)

                return ViewHolder(view)
            }
        }

        private val binding: ItemMatchBinding = ItemMatchBinding.bind(itemView)

        @SuppressLint("SetTextI18n")
        fun bind(userInfo: UserVo, action: MatchAdapterListener?) {
            val currentDate: Calendar = Calendar.getInstance()
            val dob: Calendar = Calendar.getInstance()

            if (userInfo.headImageUrl != null) {
                ViewUtils.loadImage(binding.banner, userInfo.headImageUrl!!)
            }

            // Birthday is in seconds and Date takes milliseconds, so 1,000 seconds becomes
            // 1,000,000 ms. A null birthday maps to the epoch.
            dob.time = Date((userInfo.birthday ?: 0L) * 1000)

            binding.tvName.text = userInfo.alias
            binding.tvAge.text = userInfo.age.toString()
            binding.distance.text = userInfo.city
            binding.tvLocation.text = OptionCache.formatCity(userInfo)

            // The lambda captures the listener passed to bind, so a null listener makes the tap do
            // nothing.
            binding.banner.setOnClickListener {
                action?.onUserClick(userInfo)
            }
        }
    }
}
