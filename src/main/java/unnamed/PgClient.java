/*
 * Makes the inherited createService public under the name create, generic in the service interface
 * it builds.
 */
package unnamed;

import com.tordavio.fantasy.data.api.configs.PgConfig;

/**
 * Builds the services of the payments API ("pgapi.url").
 */
public class PgClient extends ApiServiceFactory {

    public PgClient(PgConfig config) {
        super(config);
    }

    public <S> S create(Class<S> serviceClass) {
        return createService(serviceClass);
    }
}
