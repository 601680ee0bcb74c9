package unnamed;

import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;

import java.util.List;

/**
 * An ApiResult that also carries one player model and a list of player models, set through the
 * constructor or the setters.
 */
public class PlayerSelectionResult extends ApiResult {
    private PlayerModel player;

    private List<PlayerModel> players;

    public List<PlayerModel> getPlayers() {
        return players;
    }

    public void setPlayer(PlayerModel fieldPlayer) {
        this.player = fieldPlayer;
    }

    public void setPlayers(List<PlayerModel> players) {
        this.players = players;
    }

    public PlayerSelectionResult(int resultCode) {
        super(resultCode);
    }

    /**
     * Both values are stored through the setters as given, including nulls.
     */
    public PlayerSelectionResult(int resultCode, PlayerModel player, List<PlayerModel> players) {
        super(resultCode);

        setPlayer(player);
        setPlayers(players);
    }
}
