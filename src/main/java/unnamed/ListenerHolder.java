package unnamed;

public abstract class ListenerHolder {

    protected ChangeEvent listener;

    public void setListener(ChangeEvent listener) {
        this.listener = listener;
    }

    public abstract void start();
    public abstract void stop();
}
