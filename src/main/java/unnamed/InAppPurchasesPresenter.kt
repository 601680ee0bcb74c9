/*
 * Forwards billing results and product lists to the in-app purchases screen. Each method wraps one
 * view call in a FutureTask and hands it to executeTask from BasePresenter2, so the view is
 * touched only when that task runs. Every method except setLoading casts view to
 * InAppPurchasesView, so a view of another type makes the cast throw inside the task.
 */
package unnamed

import com.android.billingclient.api.Purchase
import java.util.concurrent.FutureTask

class InAppPurchasesPresenter : BasePresenter2() {

    /**
     * Calls loading on the base view type, so it works without the cast.
     */
    override fun setLoading(loading: Boolean) {
        executeTask(FutureTask<Unit> {
            view.loading(loading)
        })
    }

    fun showRestoringPurchases() {
        executeTask(FutureTask<Unit> {
            (view as InAppPurchasesView).navigateToSoccerHome()
        })
    }

    fun showProducts(products: List<InAppProduct>) {
        executeTask(FutureTask<Unit> {
            (view as InAppPurchasesView).showProducts(products)
        })
    }

    fun showPurchaseResult(purchase: Purchase, price: Double?, currencyCode: String?, name: String?) {
        executeTask(FutureTask<Unit> {
            (view as InAppPurchasesView).onPurchaseSuccess(purchase, price, currencyCode, name)
        })
    }

    fun showPurchaseError() {
        executeTask(FutureTask<Unit> {
            (view as InAppPurchasesView).showSubscriptionOnHold()
        })
    }

    fun showRestoreError() {
        executeTask(FutureTask<Unit> {
            (view as InAppPurchasesView).showStoreLockedDialog()
        })
    }

    fun showPurchases(purchases: List<@JvmWildcard Purchase>) {
        executeTask(FutureTask<Unit> {
            (view as InAppPurchasesView).showRetryActivation(purchases)
        })
    }

    fun showEmptyState() {
        executeTask(FutureTask<Unit> {
            (view as InAppPurchasesView).showAlreadyOwnedDialog()
        })
    }
}
