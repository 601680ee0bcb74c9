/*
 * Builds a new ProfileProcess over the competition repository and the preferences on each call.
 */
package unnamed;

/**
 * Provides the profile process, which keeps the user's competitions in the preferences.
 */
public class ChannelOptionsModule {

    public ProfileProcess createChannelOptions(CompetitionRepository competitionRepository, StringProvider stringProvider, AppPreferences appPreferences) {
        return new ProfileProcess(competitionRepository, appPreferences);
    }
}
