/*
 * Static helper that forwards nine collaborators to SyncModule.provideDraftTeamProcess in the same
 * order and throws NullPointerException if the module returns null.
 */
package unnamed;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DraftTeamProcessFactory {
   public static DraftTeamProcess provideDraftTeamProcess(SyncModule module, Gson gson, AppConfig appConfig, StringProvider stringProvider, DraftStorage draftStorage, TeamManager teamManager, DraftApiService draftApiService, DraftService draftService, DraftLeagueRequestBuilder requestBuilder, AppPreferences preferences) {
      // The module builds the process; this helper adds no state or caching of its own.
      DraftTeamProcess result = module.provideDraftTeamProcess(gson, appConfig, stringProvider, draftStorage, teamManager, draftApiService, draftService, requestBuilder, preferences);
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
      return (DraftTeamProcess)result;
   }
}
