/*
 * ApiResult subtype that carries either a PlayerCardModel or an error message. Only the (code,
 * message) constructor passes the message up to ApiResult. The constructors that take a model pass
 * just the code, so there the message lives only in this class's field. The (code, model) form
 * leaves it null.
 */
package unnamed;

import com.tordavio.fantasy.ui.player.card.viewmodel.PlayerCardModel;

public class PlayerCardResult extends ApiResult {

    private PlayerCardModel playerCard;
    private String errorMessage;

    public PlayerCardResult(int resultCode, String errorMessage) {
        super(resultCode, errorMessage);
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public PlayerCardModel getPlayerCard() {
        return playerCard;
    }

    public PlayerCardResult(int resultCode, PlayerCardModel playerCard, String errorMessage) {
        super(resultCode);
        this.playerCard = playerCard;
        this.errorMessage = errorMessage;
    }

    public PlayerCardResult(int resultCode, PlayerCardModel playerCard) {
        super(resultCode);
        this.playerCard = playerCard;
    }
}
