/*
 * Obtains the presenter from SalaryCapHomeModule.presenter() and rejects a null result through
 * Dagger's checkNotNull, which throws NullPointerException.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SalaryCapHomePresenterProvider {

  public static SalaryCapHomePresenter provideSalaryCapHomePresenter(SalaryCapHomeModule instance) {
    SalaryCapHomePresenter provided = instance.presenter();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
