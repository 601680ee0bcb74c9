package unnamed;

public interface AboutView extends BaseView {
    void onRetry();
}
