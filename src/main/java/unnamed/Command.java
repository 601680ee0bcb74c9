package unnamed;

/**
 * Represents an action.
 */
public interface Command {

    /**
     * Executes this command.
     */
    void execute();
}
