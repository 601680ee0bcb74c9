package unnamed;

public final class SalaryCapHomePresenterProvider {

  public static SalaryCapHomePresenter provideSalaryCapHomePresenter(SalaryCapHomeModule instance) {
    // The presenter comes straight from the module and is rejected if null.
    SalaryCapHomePresenter provided = instance.presenter();
    NullChecks.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
