/*
 * Keeps the salary-cap API, string provider and config provider given at construction. Each call
 * to provideScoreboardRepository builds a new SalaryCapLeagueRepository from them, so every caller
 * gets its own instance.
 */
package unnamed;

/**
 * Provides the league repository the scoreboards read, over the salary-cap API.
 */
public class ScoreboardModule {
    private final SalaryCapApi api;
    private final StringProvider stringProvider;
    private final ConfigProvider configProvider;

    public ScoreboardModule(SalaryCapApi api, StringProvider stringProvider, ConfigProvider configProvider) {
        this.api = api;
        this.stringProvider = stringProvider;
        this.configProvider = configProvider;
    }

    public SalaryCapLeagueRepository provideScoreboardRepository() {
        return new SalaryCapLeagueRepository(api, stringProvider, configProvider);
    }
}
