/*
 * Waits for the outer service's pending request to finish, then stores the repository's commodity
 * for the outer type into the shared result reference.
 */
package app.res

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class CommodityFetchInnerCoroutine(
    private val outer: CommodityFetchCoroutine,
    private val resultRef: Ref.ObjectRef<PayCommodity?>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // 等待正在进行的请求结束
        outer.api.waitForResponse()
        
        val repository = PayManager.getRepository() as PayManager.PayRepositoryImpl
        resultRef.element = repository.getCommodityByType(outer.commodityType)
    }
}
