/*
 * A value naming which standings tap the screen should handle; only OPEN_TEAM needs a list
 * position.
 */
package unnamed;

/**
 * A tap on the league standings that the screen handles through its controller: a team row (by
 * its position in the list), the user's own team in the header, or the league's settings and
 * share actions.
 */
public class LeaderBoardsEvent {

    public enum Type {
        OPEN_TEAM,
        OPEN_MY_TEAM,
        OPEN_SETTINGS,
        SHARE_LEAGUE
    }

    private final Type type;
    private final int position;

    public LeaderBoardsEvent(Type type, int position) {
        this.type = type;
        this.position = position;
    }

    public LeaderBoardsEvent(Type type) {
        // -1 marks an event with no row.
        this(type, -1);
    }

    public Type getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }
}
