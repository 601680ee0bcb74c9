package unnamed;

public class DefaultFactory extends ChangeEvent {
    private DefaultFactory(ListenerHolder listenerHolder) {
        super(listenerHolder);
    }

    /**
     * Only create() builds instances, each with the holder from ListenerHolders.create().
     */
    public static DefaultFactory create() {
        return new DefaultFactory(ListenerHolders.create());
    }
}
