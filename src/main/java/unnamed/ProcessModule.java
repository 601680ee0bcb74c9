/*
 * Factory methods that build a PhoneValidationPresenter from its four collaborators and create a
 * new VerificationView on each call.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ProcessModule {
    @NotNull
    public final PhoneValidationPresenter createProcessor(@Nullable VerificationView useCases, @Nullable StringProvider util,
                                      @NotNull BackgroundExecutor executor, @NotNull Logger3 process) {
        // executor and process must be non-null and fail fast here; useCases and util may be null
        // and are passed on as given.
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(process, "process");
        return new PhoneValidationPresenter(useCases, util, executor, process);
    }

    @NotNull
    public final VerificationView createHolder() {
        return new VerificationView();
    }
}
