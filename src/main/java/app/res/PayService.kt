package app.res

import androidx.lifecycle.MutableLiveData
import app.data.model.ChatEntrySource

/**
 * Looks a commodity up by type off the main thread; the result arrives in the returned LiveData.
 */
interface PayService {
    fun queryCommodityType(type: ChatEntrySource): MutableLiveData<ExecuteResult<PayCommodity>>
}
