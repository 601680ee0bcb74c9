/*
 * Builds a new presenter, with no arguments, on each call.
 */
package unnamed;

/**
 * Provides the salary-cap home presenter.
 */
public class SalaryCapHomeModule {

    public SalaryCapHomePresenter presenter() {
        return new SalaryCapHomePresenter();
    }
}
