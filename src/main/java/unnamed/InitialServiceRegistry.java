/*
 * Adds nothing to ApiServiceRegistry. It only fixes the config type to InitialConfig and passes
 * the serialization setup through.
 */
package unnamed;

import com.tordavio.fantasy.data.api.configs.InitialConfig;

/**
 * The registry of the services read before sign-in (initial configs, premium config), built on
 * the initial config's client.
 */
public class InitialServiceRegistry extends ApiServiceRegistry {

    public InitialServiceRegistry(InitialConfig config, SerializationConfig serialization) {
        super(config, serialization);
    }
}
