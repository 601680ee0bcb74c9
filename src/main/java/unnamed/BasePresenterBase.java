/*
 * Gives subclasses bindView and release as aliases for attaching and detaching the view held by
 * BasePresenter2.
 */
package unnamed;

/**
 * Base of the presenters that keep their own view holder: the attached screen still runs their
 * updates on the main thread.
 */
abstract class BasePresenterBase extends BasePresenter2 {

    public void bindView(BaseView view) {
        attachView(view);
    }

    public void release() {
        detachView();
    }
}
