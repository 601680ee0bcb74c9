/*
 * Drives a phone verification screen: it sends a token to a mobile number, validates the entered
 * token and optionally saves a User built from the phone details. Each public action shows
 * progress on the calling thread, then runs the network step on the injected executor and reports
 * back through the VerificationView. The background tasks share the view and process fields with
 * the presenter. detachView clears both, after which a pending task fails a null check and prints
 * the resulting NullPointerException instead of propagating it.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.Profile;
import com.tordavio.fantasy.domain.models.User;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneValidationPresenter {
    @Nullable
    private Logger3 process;
    @Nullable
    private VerificationView view;
    @NotNull
    private final Executor executor;

    /**
     * translationsManager is accepted but not stored. view and process may be null here, but the
     * async actions need both to be set by the time their tasks run.
     */
    public PhoneValidationPresenter(@Nullable VerificationView view, @Nullable StringProvider translationsManager, @NotNull Executor executor, @Nullable Logger3 process) {
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.view = view;
        this.executor = executor;
        this.process = process;
    }

    /**
     * A result code of 1 counts as success; any other code passes the whole error object to
     * showError. Progress is hidden first in both branches.
     */
    private final void onSendResult(ApiResult result) {
        this.hideProgress();
        if (result.getCode() != 1) {
            BasePresenter2 currentView = this.view;
            Intrinsics.checkNotNull(currentView);
            currentView.showError(result.getError());
        } else {
            VerificationView currentView = this.view;
            Intrinsics.checkNotNull(currentView);
            currentView.onTokenSent();
        }

    }

    /**
     * Unlike onSendResult, the failure path shows only the error's message text and hides progress
     * itself. On success progress stays visible, so the caller can finish further work before
     * hiding it.
     */
    private final boolean checkResultOk(ApiResult result) {
        if (result.getCode() != 1) {
            this.hideProgress();
            VerificationView currentView = this.view;
            Intrinsics.checkNotNull(currentView);
            String message = result.getError().message();
            Intrinsics.checkNotNullExpressionValue(message, "result.error.message()");
            currentView.showErrorMessage(message);
            return false;
        } else {
            return true;
        }
    }

    private final void hideProgress() {
        BasePresenter2 currentView = this.view;
        if (currentView != null) {
            currentView.setLoading(false);
        }

    }

    private final void showProgress() {
        BasePresenter2 currentView = this.view;
        if (currentView != null) {
            currentView.setLoading(true);
        }

    }

    /**
     * Builds a User whose only populated data is a Profile holding the three phone fields.
     */
    private final User createUser(String countryCode, String phoneCountryCode, String phoneNumber) {
        Profile profile = new Profile();
        profile.setCountryCode(countryCode);
        profile.setPhoneCountryCode(phoneCountryCode);
        profile.setPhone(phoneNumber);
        return new User(profile);
    }

    public void attachView(@NotNull BaseView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        BasePresenter2 currentView = this.view;
        if (currentView != null) {
            currentView.attach(view);
        }

    }

    /**
     * Nulls both view and process, so any task still queued on the executor fails the null checks
     * in its run method.
     */
    public void detachView() {
        BasePresenter2 currentView = this.view;
        if (currentView != null) {
            currentView.detach();
        }

        this.view = null;
        this.process = null;
    }

    public final void sendToken2(@NotNull String mobileNumber) {
        Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
        this.showProgress();
        // Runs off the calling thread, and the process field is read when the task runs, not when
        // it is queued, so a detach in between makes checkNotNull throw.
        this.executor.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    Logger3 currentProcess = PhoneValidationPresenter.this.process;
                    Intrinsics.checkNotNull(currentProcess);
                    ApiResult result = currentProcess.sendToken(mobileNumber);
                    Intrinsics.checkNotNullExpressionValue(result, "process!!.sendToken(mobileNumber)");
                    PhoneValidationPresenter.this.onSendResult(result);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public final void validateToken2(@NotNull String countryCode, @NotNull String phoneCountryCode, @NotNull String phoneNumber, @NotNull String token, final boolean shouldCreateUser) {
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(phoneCountryCode, "phoneCountryCode");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(token, "token");
        this.showProgress();
        this.executor.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    Logger3 currentProcess = PhoneValidationPresenter.this.process;
                    Intrinsics.checkNotNull(currentProcess);
                    // The number sent for validation joins the dial code and the local number with
                    // no separator, e.g. "1" and "5550100" give "15550100".
                    ApiResult result = currentProcess.validateToken(phoneCountryCode + phoneNumber, token);
                    Intrinsics.checkNotNullExpressionValue(result, "process!!.validateToken(…plus(phoneNumber), token)");
                    // A failed check has already hidden progress and shown the message, so nothing
                    // more happens on that path.
                    if (PhoneValidationPresenter.this.checkResultOk(result)) {
                        if (shouldCreateUser) {
                            // The finally block reports validation even when the save fails,
                            // because the token itself was accepted; the inner catch prints and
                            // swallows a NullPointerException from the save.
                            try {
                                try {
                                    currentProcess = PhoneValidationPresenter.this.process;
                                    Intrinsics.checkNotNull(currentProcess);
                                    currentProcess.saveUser(PhoneValidationPresenter.this.createUser(countryCode, phoneCountryCode, phoneNumber));
                                } catch (NullPointerException saveError) {
                                    saveError.printStackTrace();
                                }
                            } finally {
                                PhoneValidationPresenter.this.hideProgress();
                                VerificationView currentView = PhoneValidationPresenter.this.view;
                                Intrinsics.checkNotNull(currentView);
                                currentView.onTokenValidated();
                            }
                        } else {
                            PhoneValidationPresenter.this.hideProgress();
                            VerificationView currentView = PhoneValidationPresenter.this.view;
                            Intrinsics.checkNotNull(currentView);
                            currentView.onTokenValidated();
                        }

                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
