/*
 * Builds a new Gson for each call and wraps it in a SerializationConfig, with nothing cached
 * between calls. The variant only decides whether the response adapters are registered.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tordavio.fantasy.data.api.deserializers.DraftMatchUpResponseTypeAdapter;
import com.tordavio.fantasy.data.api.deserializers.DraftPlayersIndexTypeAdapter;
import com.tordavio.fantasy.data.api.deserializers.DraftTeamResponseDeserializer;
import com.tordavio.fantasy.data.api.deserializers.DraftWaiversResponseDeserializer;
import com.tordavio.fantasy.data.api.deserializers.InitialConfigsDeserializer;
import com.tordavio.fantasy.data.api.deserializers.ScLeaderBoardsResponseDeserializer;
import com.tordavio.fantasy.data.api.deserializers.ScPlayersIndexTypeAdapter;
import com.tordavio.fantasy.data.api.deserializers.ScTeamTypeAdapter;
import com.tordavio.fantasy.data.api.deserializers.ScTransfersTypeAdapter;
import com.tordavio.fantasy.domain.models.InitialConfig;
import com.tordavio.fantasy.domain.models.draft.responses.DraftMatchUpResponse;
import com.tordavio.fantasy.domain.models.draft.responses.DraftPlayersIndexResponse;
import com.tordavio.fantasy.domain.models.draft.responses.DraftTeamResponse;
import com.tordavio.fantasy.domain.models.draft.responses.DraftWaiversResponse;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScLeaderBoardsResponse;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScPlayersIndexResponse;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScTeamResponse;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScTransfersResponse;

/**
 * Builds the serialization setups of the service registries. Variant 1 is plain Gson (token and
 * auth bodies); every other variant also registers the app's response deserializers.
 */
public class ClientFactory {
    /**
     * The one variant that gets a Gson with no registered adapters.
     */
    public static final int PLAIN = 1;
    /**
     * Only the comparison with PLAIN is ever made, so API and any other value, for example 0 or 3,
     * all get the same adapters.
     */
    public static final int API = 2;

    /**
     * Callers that keep the returned config share one Gson. Two calls with the same variant give
     * two separate Gson instances with equal setups.
     */
    public SerializationConfig create(int variant) {
        GsonBuilder builder = new GsonBuilder();
        // Each adapter is registered for its exact class. Gson then uses it in place of reflection
        // whenever that type is read or written, including when it is nested inside another model.
        if (variant != PLAIN) {
            builder.registerTypeAdapter(InitialConfig.class, new InitialConfigsDeserializer())
                    .registerTypeAdapter(DraftMatchUpResponse.class, new DraftMatchUpResponseTypeAdapter())
                    .registerTypeAdapter(DraftPlayersIndexResponse.class, new DraftPlayersIndexTypeAdapter())
                    .registerTypeAdapter(DraftTeamResponse.class, new DraftTeamResponseDeserializer())
                    .registerTypeAdapter(DraftWaiversResponse.class, new DraftWaiversResponseDeserializer())
                    .registerTypeAdapter(ScLeaderBoardsResponse.class, new ScLeaderBoardsResponseDeserializer())
                    .registerTypeAdapter(ScPlayersIndexResponse.class, new ScPlayersIndexTypeAdapter())
                    .registerTypeAdapter(ScTeamResponse.class, new ScTeamTypeAdapter())
                    .registerTypeAdapter(ScTransfersResponse.class, new ScTransfersTypeAdapter());
        }
        // Gson instances are immutable and can be used from several threads, so the built config
        // can be shared freely.
        Gson gson = builder.create();
        return new SerializationConfig(gson);
    }
}
