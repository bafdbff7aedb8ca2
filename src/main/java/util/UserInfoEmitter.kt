/*
 * Converts each successful user fetch into the IM kit's UserInfo and refreshes its cache, ignoring
 * other results and null data. The avatar is the api_base_url string followed by the first image's
 * url, or null when there is none.
 */
package util

import android.net.Uri
import com.quatavex.hookupapp.fling.App
import com.quatavex.hookupapp.fling.R
import event.Resource
import com.quatavex.hookupapp.fling.data.dto.UserVo
import io.rong.imkit.RongIM
import io.rong.imlib.model.UserInfo
import kotlinx.coroutines.flow.FlowCollector

val userInfoEmitter = FlowCollector<Resource<UserVo>> { value ->
  if (value is Resource.Success) {
    val vo = value.data; if (vo != null) {
      val userInfo = UserInfo(vo.uid.toString(), vo.alias, vo.imageArray?.getOrNull(0)?.url?.let { Uri.parse(App.app.getString(R.string.api_base_url).plus(it)) })
      RongIM.getInstance().refreshUserInfoCache(userInfo)
    }
  }
}
