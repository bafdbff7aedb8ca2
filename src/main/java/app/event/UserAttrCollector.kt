/*
 * On a successful result, applies each id/content pair from the JSON array given at construction
 * to the shared user info. It then posts a UserIdEvent with the stored shared_uid, while other
 * results skip all of this. The value is forwarded downstream afterwards either way.
 */
package app.event

import event.Resource
import com.quatavex.hookupapp.fling.App
import com.jeremyliao.liveeventbus.LiveEventBus
import app.injection.UserInfoHelper
import util.PrefUtils
import org.json.JSONArray
import kotlinx.coroutines.flow.FlowCollector

class UserAttrCollector(
    private val collector: FlowCollector<Resource<Any>>,
    private val json: String
) : FlowCollector<Resource<Any>> {
    override suspend fun emit(value: Resource<Any>) {
        when (value) {
            is Resource.Success -> {
                val array = JSONArray(json)
                val count = array.length()
                // The do-while runs its body before checking, so this count check keeps an empty
                // array from being read.
                if (count > 0) {
                    var i = 0
                    do {
                        val obj = array.getJSONObject(i++)
                        val tp = obj.optInt("id")
                        // Indexing with "content" throws JSONException when the key is missing,
                        // unlike optInt for id, which falls back to 0.
                        val content = obj["content"].toString()
                        val item = UserInfoHelper.getUserInfo().value
                        item?.setAttr(tp, content)
                        // When user info is null, that pair is not stored.
                        if (item != null) {
                            UserInfoHelper.setUserInfo(item)
                        }
                        // 属性 17 另存为当前用户的 summary
                        if (tp == 17) {
                            val uid: Int = PrefUtils.getInt(App.instance, "shared_uid")
                            PrefUtils.putString(App.instance, "summary_$uid", content)
                        }
                    } while (i < count)
                }
                LiveEventBus.get(UserIdEvent::class.java)
                    .post(UserIdEvent(PrefUtils.getInt(App.instance, "shared_uid")))
            }

            else -> {}
        }
        collector.emit(value)
    }
}
