/*
 * Wraps a sign-in flow so that a Success with token data stores the token, the refresh token, the
 * email and the uid in preferences, and then posts a SignedInEvent. The value is relayed
 * downstream in every case.
 */
package app.event

import event.Resource
import com.quatavex.hookupapp.fling.App
import com.quatavex.hookupapp.fling.data.dto.UserTokenBean
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import util.PrefUtils

class TokenSaveFlow(private val flow: Flow<Resource<UserTokenBean>>,private val email:String): Flow<Resource<UserTokenBean>> {

    override suspend fun collect(collector: FlowCollector<Resource<UserTokenBean>>) {
        flow.collect(TokenSaveCollector(collector,email))
    }


    class TokenSaveCollector(private val collector: FlowCollector<Resource<UserTokenBean>>,private val email: String) :
        FlowCollector<Resource<UserTokenBean>> {
        override suspend fun emit(value: Resource<UserTokenBean>) {
                    if (value is Resource.Success){
                        val tokenBean = value.data
                        // A Success without data saves nothing and posts no event, but it is still
                        // forwarded.
                        if (tokenBean != null) {
                            PrefUtils.putString(App.instance,"shared_token",tokenBean.token)
                            PrefUtils.putString(App.instance,"shared_refresh_token",tokenBean.refreshToken)
                            PrefUtils.putString(App.instance,"shared_email",email)
                            PrefUtils.putInt(App.instance,"shared_uid",tokenBean.uid)
                            // The event comes after the four writes, so it is only posted once all
                            // of them have been issued.
                            LiveEventBus.get(SignedInEvent::class.java).post(SignedInEvent())
                        }
                    }
            collector.emit(value)
        }
    }
}
