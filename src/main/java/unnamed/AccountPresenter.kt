/*
 * Backs the account screen with three actions: load, save and delete. Each action sets loading on
 * the calling thread, then runs a blocking `userRepository` call on the injected executor. It then
 * clears loading and reports either an error or the outcome. Every view update here is wrapped in
 * a `FutureTask` and passed to `runOnMainThread`, with `view` cast to `AccountView`.
 */
package unnamed

import com.tordavio.fantasy.domain.models.User

import java.util.concurrent.Executor
import java.util.concurrent.FutureTask

class AccountPresenter(
    private val userRepository: UserRepository,
    private val preferences: AppPreferences,
    private val strings: StringProvider,
    private val executor: Executor
) : BasePresenter2() {

    /**
     * Fetches the profile from the server and shows the stored user.
     */
    fun loadUser() {
        setLoading(true)
        executor.execute {
            val result = userRepository.fetchUser()
            dismissLoading()
            // The user shown comes from preferences, read after the fetch, not from the fetch
            // result. A successful fetch with no stored user still takes the error branch with
            // `result.error`.
            val user = preferences.user
            if (result.status != ApiResult.SUCCESS || user == null) {
                showError(result.error)
            } else {
                showUser(user)
            }
        }
    }

    /**
     * Sends the profile the form built; the stored user is read back from the server.
     */
    fun saveUser(user: User) {
        setLoading(true)
        executor.execute {
            // A null profile throws here on the executor thread, before `dismissLoading` is
            // reached.
            val result = userRepository.updateProfile(user.profile!!)
            dismissLoading()
            if (result.status != ApiResult.SUCCESS) {
                showError(result.error)
            } else {
                showMessage(strings.getString("account_update_success_message"))
            }
        }
    }

    /**
     * Deletes the account on the server, then returns to sign-in.
     */
    fun deleteAccount() {
        setLoading(true)
        executor.execute {
            val result = userRepository.deleteAccount()
            dismissLoading()
            if (result.status != ApiResult.SUCCESS) {
                showError(result.error)
            } else {
                // On success, navigation is posted to the main thread like the other view calls,
                // and no message is shown.
                this.runOnMainThread(FutureTask<Void> { (view as AccountView).navigateToSignIn(); null })
            }
        }
    }

    fun showUser(user: User) {
        // The task's `Void` result is always null; it only wraps the view call so it can run on
        // the main thread.
        this.runOnMainThread(FutureTask<Void> { (view as AccountView).showUser(user); null })
    }

    fun dismissLoading() {
        this.runOnMainThread(FutureTask<Void> { (view as AccountView).dismissLoading(); null })
    }

    fun showMessage(message: String) {
        this.runOnMainThread(FutureTask<Void> { (view as AccountView).showMessage(message); null })
    }

}
