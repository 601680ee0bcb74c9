package unnamed

import com.android.billingclient.api.Purchase
import java.util.concurrent.FutureTask

class InAppPurchasesPresenter : BasePresenter2() {

    override fun setLoading(loading: Boolean) {
        // Every view call is wrapped in a FutureTask and handed to executeTask rather than run
        // directly, so each update goes through the same path as the other presenters.
        executeTask(FutureTask {
            view.loading(loading)
        })
    }

    /**
     * The view is cast to InAppPurchasesView on each call; a view of any other type throws
     * ClassCastException when the task runs.
     */
    fun showRestoringPurchases() {
        executeTask(FutureTask {
            (view as InAppPurchasesView).showRestoringPurchases()
        })
    }

    fun showProducts(products: List<InAppProduct>) {
        executeTask(FutureTask {
            (view as InAppPurchasesView).showProducts(products)
        })
    }

    fun showPurchaseResult(purchase: Purchase, price: Double?, currencyCode: String?, name: String?) {
        executeTask(FutureTask {
            (view as InAppPurchasesView).showPurchaseResult(purchase, price, currencyCode, name)
        })
    }

    fun showPurchaseError() {
        executeTask(FutureTask {
            (view as InAppPurchasesView).showPurchaseError()
        })
    }

    fun showRestoreError() {
        executeTask(FutureTask {
            (view as InAppPurchasesView).showRestoreError()
        })
    }

    fun showPurchases(purchases: List<Purchase>) {
        executeTask(FutureTask {
            (view as InAppPurchasesView).showPurchases(purchases)
        })
    }

    fun showEmptyState() {
        executeTask(FutureTask {
            (view as InAppPurchasesView).showEmptyState()
        })
    }
}
