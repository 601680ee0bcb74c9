package unnamed

import com.tordavio.fantasy.domain.models.User

import java.util.concurrent.FutureTask

class AccountPresenter : BasePresenter2() {

    fun showUser(user: User) {
        // Each view call is wrapped in a FutureTask so it runs on the main thread whatever thread
        // calls these methods.
        this.runOnMainThread(FutureTask<Void> { (view as AccountView).showUser(user); null })
    }

    fun dismissLoading() {
        this.runOnMainThread(FutureTask<Void> { (view as AccountView).dismissLoading(); null })
    }

    fun showMessage(message: String) {
        this.runOnMainThread(FutureTask<Void> { (view as AccountView).showMessage(message); null })
    }

}
