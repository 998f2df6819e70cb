// Stand-in for the app store's billing service, which cannot be had: a purchase is never paid unless a test's own
// call says so (payForTests); no key, date or setting of the app can make it paid.
package stubs.billing

// A paid purchase: the product, when it was bought and the store's order id
class Purchase(val productId: String, val purchaseTime: Long, val orderId: String)

object BillingService {
    private var paid = false
    private var orders = 0

    // Only tests call this
    fun payForTests(paid: Boolean) {
        this.paid = paid
    }

    // The purchase of a product; null when it is not paid
    @Synchronized
    fun purchase(productId: String): Purchase? {
        if (!paid) return null
        orders += 1
        return Purchase(productId, System.currentTimeMillis(), "GPA.stand-in.$orders")
    }
}
