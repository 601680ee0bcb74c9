/*
 * Adds nothing to DraftStorage; being a type of its own lets it be provided as an instance
 * separate from the market's.
 */
package unnamed;

/**
 * A second draft filter state, held apart from the market's DraftStorage: the player lists opened
 * from a team (waivers, transfers, subs) filter and sort without changing what the market shows.
 */
public class SecondaryStorage extends DraftStorage {

    public SecondaryStorage(StringProvider strings) {
        super(strings);
    }
}
