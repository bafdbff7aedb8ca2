package app.chat

import android.util.Log
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient

/**
 * Signs the IM in with the chat token the server gives after sign-in (chat/getToken). A token the
 * IM refuses calls onTokenIncorrect, so the caller can fetch a new one (chat/refreshToken).
 */
object ChatConnector {

    fun connect(token: String, onTokenIncorrect: () -> Unit = {}) {
        RongIM.connect(token, object : RongIMClient.ResultCallback<String>() {
            override fun onSuccess(userId: String) {
                Log.i("ChatConnector", "chat connected as $userId")
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {
                Log.e("ChatConnector", "chat connect failed: $errorCode")
                if (errorCode == RongIMClient.ErrorCode.TOKEN_INCORRECT) onTokenIncorrect()
            }
        })
    }
}
