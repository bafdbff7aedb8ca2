/*
 * Handles taps on IM conversation screens: a portrait tap opens a user profile for VIP users or
 * the subscription screen for everyone else, and every other callback returns a fixed boolean.
 */
package com.quatavex.hookupapp.fling

import android.content.Context
import android.content.Intent
import android.view.View
import app.injection.UserInfoHelper
import com.quatavex.hookupapp.fling.ui.component.bill.SubscribeActivity
import com.quatavex.hookupapp.fling.ui.component.details.UserDetailActivity
import io.rong.imkit.config.ConversationClickListener
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo
import util.PrefUtils

class ConversationClickHandler : ConversationClickListener {
    override fun onUserPortraitClick(
        context: Context,
        conversationType: Conversation.ConversationType,
        user: UserInfo,
        targetId: String
    ): Boolean {

        try {
            if (UserInfoHelper.isVip()) {
                val parseInt = Integer.parseInt(targetId)
                // Tapping one's own portrait returns false and opens nothing: a targetId of "42"
                // with a stored shared_uid of 42 stops here.
                if (parseInt == PrefUtils.getInt(App.app, "shared_uid")) return false
                val intent = Intent(context, UserDetailActivity::class.java)
                // Stored as an Int under "uid", so the detail screen has to read it back as an
                // Int.
                intent.putExtra("uid", parseInt)
                context.startActivity(intent)
            } else {
                context.startActivity(Intent(context, SubscribeActivity::class.java))
            }
        } catch (e: Throwable) {
            // failures (e.g. a non-numeric targetId) still count as handled
        }
        return true
    }

    override fun onUserPortraitLongClick(
        context: Context?,
        conversationType: Conversation.ConversationType?,
        user: UserInfo?,
        targetId: String?
    )= true

    /**
     * Message taps are the only message callback returning false; link taps, long presses and
     * read-receipt taps all return true.
     */
    override fun onMessageClick(context: Context?, view: View?, message: Message?) = false

    override fun onMessageLinkClick(context: Context?, link: String?, message: Message?) = true

    override fun onMessageLongClick(context: Context?, view: View?, message: Message?) = true

    override fun onReadReceiptStateClick(context: Context?, message: Message?) = true

}
