package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProcessModule {
    @NotNull
    public final PhoneValidationPresenter createProcessor(@Nullable VerificationView useCases, @Nullable StringProvider util,
                                      @NotNull BackgroundExecutor executor, @NotNull Logger3 process) {
        ParameterChecks.checkNotNullParameter(executor, "executor");
        ParameterChecks.checkNotNullParameter(process, "process");
        return new PhoneValidationPresenter(useCases, util, executor, process);
    }

    @NotNull
    public final VerificationView createHolder() {
        return new VerificationView();
    }
}
