/*
 * Turns one page of the order list query into purchase history rows and posts them to the view
 * model as a CementState, then reports success or failure through its pages value.
 */
package app.blocklist

import app.graphql.OrderListQuery
import e.n.c.cement.viewmodel.CementState
import app.net.error.ApiCallback
import app.recycler.items.ListItem
import com.zenrodor.colombo.setting.PurchaseHistoryActivity
import java.math.BigDecimal
import java.util.Date

class PurchaseHistoryCallback(private val presenter: PurchaseHistoryActivity.PurchaseHistoryViewModel, private val isRefresh: Boolean)
    : ApiCallback<OrderListQuery.Data>() {

    override fun onSuccess(data: OrderListQuery.Data) {
        val models = mutableListOf<ListItem<*>>()
        data.orderList.nodes?.forEach {
            // Each order becomes a row: the price gets a minus prefix, so 9.99 shows as -9.99, and
            // purchasedAt, a BigDecimal of epoch milliseconds, is formatted by the view model's
            // date format; longValueExact throws if it has a fraction.
            models.add(PurchaseHistoryItem(it.productId,
                    "-${it.price}",
                    "Number：${it.id}",
                    presenter.getDateFormat().format(Date((it.purchasedAt as BigDecimal).longValueExact()))))
        }
        var hasMore = data.orderList?.pageInfo()?.hasNextPage!!
        presenter.pageCursor = data.orderList?.pageInfo()?.endCursor

        // Without an end cursor no next page can be requested, so hasMore is forced false.
        if (presenter.pageCursor == null) {
            hasMore = false
        }
        val c = CementState(presenter.page, presenter.pageSize, isRefresh, hasMore, models)
        presenter.models.value = c
        // Refresh success posts 2 and load-more success posts 5; onFailure posts 3 and 6 in the
        // same way.
        if (isRefresh) {
            presenter.pages.value = 2
        } else {
            presenter.pages.value = 5
        }
    }

    override fun onFailure(code: Int, message: String?) {
        if (isRefresh) {
            presenter.pages.value = 3
        } else {
            presenter.pages.value = 6
        }
    }
}
