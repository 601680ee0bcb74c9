/*
 * Declares the dependency graph the application builds: it adds the remote config accessor to the
 * shared injector and lets two fragments receive their fields from it.
 */
package unnamed;

/**
 * The application's graph: every SoccerInjector entry point, the two screens it adds, and the
 * config provider the application reads while it starts the SDKs.
 */
public interface AppComponent extends SoccerInjector {

    ConfigProvider getRemoteConfig();

    /**
     * The same config provider as getRemoteConfig: the environment's keys and hosts.
     */
    default ConfigProvider getConfigProvider() {
        return getRemoteConfig();
    }

    void inject(MatchesFragment target);
    void inject(PlayerDetailFragment target);
}
