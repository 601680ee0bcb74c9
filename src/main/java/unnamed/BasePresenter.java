package unnamed;

/**
 * Base of the presenters whose screens bind themselves through bindView; their updates reach the
 * view that is bound at the time.
 */
public abstract class BasePresenter extends BasePresenterBase {

    public BasePresenter() {
    }
}
