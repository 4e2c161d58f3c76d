/*
 * Carries the billing client, product id and payload as a poll-result listener.
 */
package app.res

import pay.callback.PayResultPoller

class PayRequest(
    val payClient: BillingManager,
    val productId: String,
    val payload: String,
) : PayResultPoller.PollResultListener
