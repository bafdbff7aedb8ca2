package dialog

import android.app.Activity
import android.app.AlertDialog
import android.view.LayoutInflater
import app.databinding.UserCardItemBinding
import app.injection.OptionCache
import app.injection.UserInfoHelper
import com.quatavex.hookupapp.fling.R
import com.quatavex.hookupapp.fling.data.dto.UserVo
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import util.ViewUtils

/**
 * The dialogs shown after match actions: "it's a match" (from the deck and from a profile), the
 * favorite notices, and the like and pass notices.
 */
class MatchDialogHelper(private val activity: Activity) {

    /**
     * "It's a match" for a swiped card: both photos, name, age and place; "Say hi" opens the chat.
     */
    fun showMatch(user: UserVo) {
        showMatchDialog(user, R.string.ui_match_keep_swiping)
    }

    /**
     * "It's a match" shown on a user's profile page.
     */
    fun showUserDialog(user: UserVo) {
        showMatchDialog(user, R.string.ui_match_continue)
    }

    fun showFavAdded() {
        showNotice(R.string.ui_fav_added)
    }

    fun showFavorite() {
        showNotice(R.string.ui_favorite_saved)
    }

    fun showActionDialog() {
        showNotice(R.string.ui_like_sent)
    }

    fun showBlockDialog() {
        showNotice(R.string.ui_passed)
    }

    private fun showNotice(messageId: Int) {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setMessage(messageId)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    private fun showMatchDialog(user: UserVo, continueTextId: Int) {
        if (activity.isFinishing) return
        val view = LayoutInflater.from(activity).inflate(R.layout.user_card_item, null)
        val binding = UserCardItemBinding.bind(view)
        UserInfoHelper.getAvatarUrl()?.let { ViewUtils.loadImage(binding.image1, it) }
        user.headImageUrl?.let { ViewUtils.loadImage(binding.image2, it) }
        binding.tvNameAge.text = activity.getString(R.string.ui_match_name_age, user.alias, user.age)
        binding.tvAddress.text = OptionCache.formatCity(user)
        binding.btnContinue.setText(continueTextId)
        val dialog = AlertDialog.Builder(activity).setView(view).create()
        binding.btnSayHi.setOnClickListener {
            dialog.dismiss()
            RouteUtils.routeToConversationActivity(activity, Conversation.ConversationType.PRIVATE, user.uid.toString())
        }
        binding.btnContinue.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
