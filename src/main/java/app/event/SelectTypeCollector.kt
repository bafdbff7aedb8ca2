package app.event

import com.quatavex.hookupapp.fling.data.dto.UserSelectType
import kotlinx.coroutines.flow.FlowCollector

class SelectTypeCollector(
    private val collector: FlowCollector<Result2.Success<Int>>
) : FlowCollector<Result2<Any>> {
    override suspend fun emit(value: Result2<Any>) {
        // Null data or a null type gives 0, and data of another class throws.
        collector.emit(Result2.Success((value.data as UserSelectType?)?.type ?: 0))
    }
}
