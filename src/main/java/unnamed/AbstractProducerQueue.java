package unnamed;

abstract class AbstractProducerQueue<E> extends im1<E> {
    protected static final long PRODUCER_INDEX_UPDATER = mm1.a(AbstractProducerQueue.class, "producerIndex");
    protected long producerIndex;

    public AbstractProducerQueue(int bufferCapacity) {
        super(bufferCapacity);
    }
}
