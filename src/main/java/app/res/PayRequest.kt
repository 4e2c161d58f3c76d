package app.res

import pay.callback.PayResultPoller

/**
 * Stores client, product id and payload; the class declares no members of its own.
 */
class PayRequest(
    private val payClient: BillingManager,
    private val productId: String,
    private val payload: String,
) : PayResultPoller.ResultListener
