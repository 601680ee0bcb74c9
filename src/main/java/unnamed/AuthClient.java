/*
 * Builds an API service factory by passing an AuthConfig unchanged to the superclass.
 */
package unnamed;

import com.tordavio.fantasy.data.api.configs.AuthConfig;

public class AuthClient extends ApiServiceFactory {

  public AuthClient(AuthConfig config) {
    super(config);
  }
}
