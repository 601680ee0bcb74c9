/*
 * Builds an AboutPresenter and an AboutInteractor, passing the presenter, logs repository and API
 * config into the interactor.
 */
package unnamed;

public class ObjectFactory {
    AboutPresenter createBuilder() {
        return new AboutPresenter();
    }
    AboutInteractor createInstance(AboutPresenter builder,
                                   LogsRepository logsRepository,
                                   ApiConfig2 apiConfig) {
        return new AboutInteractor(builder, logsRepository, apiConfig);
    }
}
