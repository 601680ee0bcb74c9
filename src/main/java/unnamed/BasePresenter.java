package unnamed;

/**
 * Holds the view given at construction; it cannot be replaced afterwards.
 */
abstract class BasePresenter extends BasePresenterBase {

    protected final ViewHolder view;

    BasePresenter(ViewHolder view) {
        this.view = view;
    }
}
