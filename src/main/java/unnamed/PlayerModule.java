/*
 * Factory methods for the player feature: the news repository, the card and stats presenters, and
 * the repositories they read. The card presenter takes the news repository built here. The market
 * and players repository methods both return a ScMarketRepository with the team state store, while
 * the stats repository is a plain BaseScRepository without one.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * Provides the player card and stats presenters and the salary-cap player repositories.
 */
public class PlayerModule {

    public NewsRepository provideNewsRepository(NewsApi newsApi, StringProvider stringProvider) {
        return new NewsRepository(newsApi, stringProvider);
    }

    public PlayerCardPresenter providePlayerCardPresenter(StringProvider stringProvider, ThemeProvider themeProvider, BaseScRepository baseScRepository, NewsRepository newsRepository) {
        return new PlayerCardPresenter(stringProvider, themeProvider, baseScRepository, newsRepository);
    }

    public PlayerStatsPresenter providePlayerStatsPresenter(BackgroundExecutor backgroundExecutor, BaseScRepository baseScRepository) {
        return new PlayerStatsPresenter(backgroundExecutor, baseScRepository);
    }

    public BaseScRepository provideScMarketRepository(ApiClient apiClient, StringProvider stringProvider, AppConfig appConfig, Gson gson, TeamStateStore teamStateStore) {
        return new ScMarketRepository(apiClient, stringProvider, appConfig, gson, teamStateStore);
    }

    public BaseScRepository providePlayerStatsRepository(ApiClient apiClient, StringProvider stringProvider, AppConfig appConfig, Gson gson) {
        return new BaseScRepository(apiClient, stringProvider, appConfig, gson);
    }

    public BaseScRepository provideScPlayersRepository(ApiClient apiClient, StringProvider stringProvider, AppConfig appConfig, Gson gson, TeamStateStore teamStateStore) {
        return new ScMarketRepository(apiClient, stringProvider, appConfig, gson, teamStateStore);
    }
}
