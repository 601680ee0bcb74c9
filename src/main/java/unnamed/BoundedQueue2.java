package unnamed;

/**
 * Fixed-capacity ring queue. poll claims slots by CAS on the consumer index, while offer advances
 * the producer index with a plain set.
 */
public final class BoundedQueue2<E> extends CircularArrayQueue<E> {

	public BoundedQueue2(int capacity) {
		super(capacity);
	}

	@Override
	public boolean isEmpty() {
		return consumerIndex() == producerIndex();
	}

	@Override
	public boolean offer(final E e) {
		// A null slot means empty, so null can never be stored.
		if (null == e) {
			throw new NullPointerException("Null is not a valid element");
		}
        // local copies of the fields
		final E[] buffer = this.buffer;
		final long mask = this.mask;
		final long producerIndex = producerIndex();
		final long offset = calcElementOffset(producerIndex);
		// An occupied slot means one of two things. It is full when the producer leads by more
		// than mask: capacity 8, mask 7, producer 10, consumer 2 gives 8 > 7. Otherwise a consumer
		// has claimed the slot but not yet cleared it, so offer spins until it does.
		if (null != lvElement(buffer, offset))
        {
           if (producerIndex - consumerIndex() > mask)
           {
              return false; // FULL :(
           }
           else
           {
               while (lvElement(buffer, offset) != null)
                   ;
           }
        }
        // The element is written before the index advances, so a consumer that sees the new index
        // finds it.
        spElement(buffer, offset, e);
        setProducerIndex(producerIndex + 1);
		return true;
	}

	@Override
	public E peek() {
		final long producerLimit = producerIndexCache();
		long consumerIndex;
		E e;
		// other consumers may have grabbed the element, or queue might be empty
		while (true)
        {
            consumerIndex = consumerIndex();
            if (consumerIndex >= producerLimit)
            {
                // test against the producer index
                final long producerIndex = producerIndex();
                if (consumerIndex >= producerIndex)
                {
                    // empty
                    return null;
                }
                else
                {
                    // update limit cache, try again
                    setProducerIndexCache(producerIndex);
                }
            }
            e = lvElement(calcElementOffset(consumerIndex));
            // A null here means the element at this index was already taken, so the loop rereads
            // the consumer index.
            if (e != null) {
                return e;
            }
        }
	}

	@Override
	public E poll() {
		final long producerLimit = producerIndexCache();
        long offset;
		// claim a slot by advancing the consumer index
		while (true) {
			long consumerIndex = consumerIndex();
			if (consumerIndex >= producerLimit) {
				// test against the producer index
				final long producerIndex = producerIndex();
				if (consumerIndex >= producerIndex) {
					// empty
					return null;
				} else {
					// update limit cache, try again
					setProducerIndexCache(producerIndex);
				}
			}

			// A lost race means another consumer took this index. The loop retries with a fresh
			// value.
			if (casConsumerIndex(consumerIndex, consumerIndex + 1)) {
				offset = calcElementOffset(consumerIndex);
				break;
			}
		}
		E[] buffer = this.buffer;
		E e = lpElement(buffer, offset);
		// Clearing the slot frees it for offer, which waits on any non-null slot.
		soElement(buffer, offset, null);
		return e;
	}

	@Override
	public int size() {
        // re-read the consumer index until it is stable around the producer index read
        long after = consumerIndex();
        while (true)
        {
            final long before = after;
            final long currentProducerIndex = producerIndex();
            after = consumerIndex();
            if (before == after) {
				return ((int) (currentProducerIndex - after));
			}
        }
	}

}
