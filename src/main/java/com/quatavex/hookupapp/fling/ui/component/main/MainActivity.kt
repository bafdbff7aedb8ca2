package com.quatavex.hookupapp.fling.ui.component.main

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.chat.ChatConnector
import app.databinding.MainActivityBinding
import app.event.UserIdEvent
import com.jeremyliao.liveeventbus.LiveEventBus
import event.Resource
import com.quatavex.hookupapp.fling.R
import com.quatavex.hookupapp.fling.ui.component.user.ConnectionViewModel
import util.PrefUtils
import util.observeNonNull

/**
 * Hosts the five tabs: match deck, discover, connections, chats and my profile. The int extra
 * "page" picks the tab shown first (0 = match deck).
 */
class MainActivity : MainActivityBase() {

    private lateinit var binding: MainActivityBinding
    private val viewModel: MainViewModel by viewModels()

    // Activity scope of the connections tabs, which share it through activityViewModels().
    private val connectionViewModel: ConnectionViewModel by viewModels()

    private val tabs by lazy {
        arrayOf(binding.tabMatch, binding.tabDiscover, binding.tabConnections, binding.tabChats, binding.tabMine)
    }

    override fun setupViews() {
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        tabs.forEachIndexed { index, tab ->
            tab.setOnClickListener { viewModel.pageLiveData.value = index }
        }
        // A recreated activity keeps the page its view model holds.
        if (viewModel.pageLiveData.value == null) {
            viewModel.pageLiveData.value = intent.getIntExtra("page", 0)
        }
    }

    override fun observeData() {
        observeNonNull(this, viewModel.pageLiveData, ::showPage)
        // A change to my own user (a new photo, "use as profile picture", an edit) reloads it.
        LiveEventBus.get(UserIdEvent::class.java).observe(this) {
            if (it.uid == PrefUtils.getInt(this, "shared_uid")) viewModel.loadSharedUid()
        }
        // The chat token from chat/getToken signs the IM in; a token it refuses is fetched anew
        // through chat/refreshToken, which lands here again.
        observeNonNull(this, viewModel.messageLiveData) { resource ->
            if (resource is Resource.Success) {
                resource.data?.let { token -> ChatConnector.connect(token) { viewModel.loadMessages() } }
            }
        }
    }

    private fun createPage(page: Int): Fragment = when (page) {
        1 -> DiscoverTabsFragment()
        2 -> ConnectionTabsFragment()
        3 -> MatchedUsersFragment()
        4 -> ProfileFragment()
        else -> MatchFragment()
    }

    /**
     * Shows one tab and hides the others. Each tab's fragment is added the first time it is shown
     * and kept afterwards; an unknown page shows the match deck.
     */
    private fun showPage(page: Int) {
        val index = if (page in tabs.indices) page else 0
        val transaction = supportFragmentManager.beginTransaction()
        for (i in tabs.indices) {
            val fragment = supportFragmentManager.findFragmentByTag("page$i")
            if (i == index) {
                if (fragment == null) transaction.add(R.id.container, createPage(i), "page$i")
                else transaction.show(fragment)
            } else if (fragment != null) {
                transaction.hide(fragment)
            }
            tabs[i].isSelected = i == index
        }
        transaction.commitNow()
    }
}
