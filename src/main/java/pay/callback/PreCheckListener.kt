package pay.callback

/**
 * Receives the server's pre-check of a purchase: success with the product and whether it was
 * bought before, or failure with the reason.
 */
interface PreCheckListener {
    fun onPreCheckSuccess(productId: String, notFirstPay: Boolean)

    fun onPreCheckFailure(reason: String?)
}
