package unnamed;

/**
 * Stands between the phone-validation presenter and its screen: the presenter reports the SMS
 * token steps here and they reach the attached screen on the main thread.
 */
public class VerificationView extends BasePresenter2 {

    /**
     * The screen that asks for the phone number and the token sent to it.
     */
    public interface Screen extends BaseView {

        void onTokenSent();

        void onTokenValidated();

        void showErrorMessage(String message);
    }

    public void onTokenSent() {
        runOnMainThread(new java.util.concurrent.FutureTask<Void>(() -> {
            ((Screen) view).onTokenSent();
            return null;
        }));
    }

    public void onTokenValidated() {
        runOnMainThread(new java.util.concurrent.FutureTask<Void>(() -> {
            ((Screen) view).onTokenValidated();
            return null;
        }));
    }

    public void showErrorMessage(String message) {
        runOnMainThread(new java.util.concurrent.FutureTask<Void>(() -> {
            ((Screen) view).showErrorMessage(message);
            return null;
        }));
    }
}
