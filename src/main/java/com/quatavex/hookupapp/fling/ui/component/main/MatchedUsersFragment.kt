/*
 * Shows a list of users next to an embedded ConversationListFragment. onFirstLoad asks
 * UserTypeViewModel to load users with argument 4, and observeData sends each successful
 * usersResult into MatchedUsersAdapter. Every PhotoUpdateEvent on the LiveEventBus repeats that
 * same load. Tapping a row opens a conversation through the injected userInfoProvider, using the
 * row's uid and alias.
 */
package com.quatavex.hookupapp.fling.ui.component.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.quatavex.hookupapp.fling.R
import com.quatavex.hookupapp.fling.data.dto.ListBean
import com.quatavex.hookupapp.fling.data.dto.UserVo
import com.quatavex.hookupapp.fling.ui.component.user.UserTypeViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import app.databinding.MessageFragmentBinding
import app.event.PhotoUpdateEvent
import event.Resource
import io.rong.imkit.conversationlist.ConversationListFragment
import javax.inject.Inject
import util.ImUserInfoProvider
import util.ViewUtils
import util.observeNonNull

class MatchedUsersFragment : MatchedUsersFragmentBase() {
    override fun isLoaded(): Boolean = true

    @Inject
    lateinit var userInfoProvider: ImUserInfoProvider
    override fun getTitle(): String = "首页4"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        bindings = MessageFragmentBinding.inflate(inflater)
        // The adapter exists from construction, so the list is wired up before any data arrives
        // and starts empty.
        bindings.root.findViewById<RecyclerView>(R.id.matchedList).adapter = adapter
        // Each view creation makes a fresh conversation list, and replace swaps out any earlier
        // one held in R.id.container.
        fragment = ConversationListFragment()
        childFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
        return bindings.root
    }

    /**
     * Both loading hooks are empty, so the Loading and Error states change nothing on screen.
     */
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    private lateinit var bindings: MessageFragmentBinding
    private lateinit var fragment: ConversationListFragment
    private val viewModel: UserTypeViewModel by viewModels()
    private val adapter = MatchedUsersAdapter()


    override fun observeData(){
        observeNonNull(this, viewModel.usersResult) { result ->
            when (result) {
                is Resource.Loading -> showLoading()
                is Resource.Success -> {
                    hideLoading()

                    val data = result.data
                    adapter.updateData(data)
                }

                is Resource.Error -> {
                    // On error the adapter keeps whatever rows it showed before.
                    hideLoading()
                }
            }
        }
        // Reload the list whenever a photo update event is posted
        LiveEventBus.get(PhotoUpdateEvent::class.java).observe(this) {
            viewModel.loadUsers(4)
        }
    }

    override fun onFirstLoad() {
        viewModel.loadUsers(4)
    }

    /**
     * Inner so that rows can reach userInfoProvider.
     */
    inner class MatchedUsersAdapter : RecyclerView.Adapter<UserViewHolder>() {
        private val items = mutableListOf<UserVo>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_matched, parent, false)
            return UserViewHolder(view)
        }

        override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount() = items.size

        /**
         * Replaces every row at once. For example, a null data or a null list leaves getItemCount
         * at 0, and notifyDataSetChanged then redraws the whole list.
         */
        fun updateData(data: ListBean<UserVo>?) {
            items.clear()
            data?.list?.let { items.addAll(it) }
            notifyDataSetChanged()
        }
    }

    inner class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView = itemView.findViewById<ImageView>(R.id.image)
        private val text = itemView.findViewById<TextView>(R.id.text)

        fun bind(userInfoBean: UserVo) {
            // The placeholder is set before the optional load, so a recycled row whose user has no
            // headImageUrl does not keep the previous user's picture.
            ViewUtils.setPlaceholder(imageView,R.drawable.default_head_img)
            userInfoBean.headImageUrl?.let { ViewUtils.loadImage(imageView, it) }
            text.text = userInfoBean.alias
            // The listener is reset on each bind, so a recycled row opens the conversation of the
            // user it currently shows.
            itemView.setOnClickListener {
                userInfoProvider.openConversation(it.context, userInfoBean.uid, userInfoBean.alias)
            }
        }
    }
}
