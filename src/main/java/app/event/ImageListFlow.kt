/*
 * Wraps an image-list flow so that, when postUid is set, each Success posts a UserIdEvent carrying
 * the stored uid before the value reaches the downstream collector. All other values pass through
 * unchanged.
 */
package app.event

import event.Resource
import com.quatavex.hookupapp.fling.App
import com.quatavex.hookupapp.fling.data.dto.ImageData
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import util.PrefUtils

class ImageListFlow(private val flow: Flow<Resource<List<ImageData>>>,private val postUid:Boolean) : Flow<Resource<List<ImageData>>> {


    override suspend fun collect(collector: FlowCollector<Resource<List<ImageData>>>) {
        flow.collect(UidEventCollector(collector,postUid))
    }


    class UidEventCollector(private val collector: FlowCollector<Resource<List<ImageData>>>,private val postUid: Boolean) : FlowCollector<Resource<List<ImageData>>> {

        override suspend fun emit(value: Resource<List<ImageData>>) {
            if (value is Resource.Success && postUid) {
                // The uid is read from preferences at emit time, so it carries whatever was last
                // saved under that key.
                LiveEventBus.get(UserIdEvent::class.java).post(UserIdEvent(PrefUtils.getInt(App.instance,"shared_uid")))
            }
            collector.emit(value)
        }
    }
}
