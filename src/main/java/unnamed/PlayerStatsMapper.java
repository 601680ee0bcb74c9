/*
 * Builds a PlayerStatsModel from a name and the server's stats. It copies the mappings and the
 * headers, data and dimensions of the sticky and dynamic tables, replacing each missing one with a
 * new empty list.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.PlayerStats;
import com.tordavio.fantasy.ui.player.stats.viewmodel.PlayerStatsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the stats table of the player stats call into the model of the stats screen. Parts the
 * server leaves out become empty lists, so the screen never sees null.
 */
public final class PlayerStatsMapper {

    private PlayerStatsMapper() {
    }

    public static PlayerStatsModel map(String name, PlayerStats stats) {
        PlayerStatsModel model = new PlayerStatsModel(name);
        // A null stats object leaves both tables null, so the model gets its name and seven empty
        // lists.
        PlayerStats.Table sticky = stats != null ? stats.getSticky() : null;
        PlayerStats.Table dynamic = stats != null ? stats.getDynamic() : null;

        model.setMappings(orEmpty(stats != null ? stats.getMappings() : null));
        model.setStickyHeaders(orEmpty(sticky != null ? sticky.getHeaders() : null));
        model.setStickyData(orEmpty(sticky != null ? sticky.getData() : null));
        model.setStickyDimensions(orEmpty(sticky != null ? sticky.getDimensions() : null));
        model.setDynamicHeaders(orEmpty(dynamic != null ? dynamic.getHeaders() : null));
        model.setDynamicData(orEmpty(dynamic != null ? dynamic.getData() : null));
        model.setDynamicDimensions(orEmpty(dynamic != null ? dynamic.getDimensions() : null));
        return model;
    }

    private static <T> List<T> orEmpty(List<T> list) {
        // A list that is present is passed through as is, not copied.
        return list != null ? list : new ArrayList<T>();
    }
}
