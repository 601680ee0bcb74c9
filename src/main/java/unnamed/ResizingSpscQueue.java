/*
 * Queue for one producer thread and one consumer thread, backed by a power-of-two ring of
 * AtomicReferenceArray slots plus one link slot. When the ring has no room, offer allocates a
 * buffer of the same length and stores the element there. It then links the new buffer from the
 * old buffer's last slot and leaves a sentinel in the old slot. poll and peek follow that sentinel
 * to move the consumer onto the new buffer. Both indexes only grow, and size and isEmpty come from
 * their difference. Only offer, poll, peek, clear, size and isEmpty work; every other Queue method
 * throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

import rx.internal.util.unsafe.Pow2;

// Single-producer/single-consumer queue that links a new buffer of the same size when the current one is full
public final class ResizingSpscQueue<T> implements Queue<T> {
  final AtomicLong consumerIndex;
  AtomicReferenceArray<Object> consumerBuffer;
  int consumerMask;
  /**
   * Number of slots offer probes ahead of the write position: a quarter of the capacity, capped by
   * lookaheadStep.
   */
  int lookahead;
  /**
   * Producer index below which slots are known to be free without reading them; offer raises it
   * after each successful lookahead probe.
   */
  long producerLimit;
  final AtomicLong producerIndex;
  AtomicReferenceArray<Object> producerBuffer;
  int producerMask;

  static final int lookaheadStep;
  // Marks a slot whose element was written into the next linked buffer
  private static final Object jumpSentinel;

  static {
    jumpSentinel = new Object();
    // Read from a system property, with 4096 as the default.
    lookaheadStep = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096).intValue();
  }

  public ResizingSpscQueue(int capacity) {
    super();
    // Rounds up to a power of two of at least 8. For example, capacity 10 gives 16 slots with mask
    // 15, and capacity 3 gives 8 slots with mask 7.
    int actualCapacity = Pow2.roundToPowerOfTwo(Math.max(8, capacity));
    int mask = actualCapacity - 1;
    this.producerIndex = new AtomicLong();
    this.consumerIndex = new AtomicLong();
    // the extra last slot holds the link to the next buffer
    AtomicReferenceArray<Object> buffer = new AtomicReferenceArray<>(actualCapacity + 1);
    this.producerBuffer = buffer;
    this.producerMask = mask;
    // For 16 slots the lookahead is min(4, 4096) = 4.
    this.setLookahead(actualCapacity);
    this.consumerBuffer = buffer;
    this.consumerMask = mask;
    // With 16 slots the limit is 14, so indexes 0 through 13 are written without probing.
    this.producerLimit = (long)(mask - 1);
    this.soProducerIndex(0L);
  }

  private void setLookahead(int capacity) {
    this.lookahead = Math.min(capacity / 4, ResizingSpscQueue.lookaheadStep);
  }

  /**
   * Keeps the low bits of the index, so index 21 with mask 15 gives slot 5. The link slot at
   * length minus 1 equals the capacity, so masking never reaches it.
   */
  private static int calcElementOffset(long index, int mask) {
    return ResizingSpscQueue.checkIndex(((int)index) & mask);
  }

  private long getConsumerIndex() {
    return this.consumerIndex.get();
  }

  private long getProducerIndex() {
    return this.producerIndex.get();
  }

  private long readConsumerIndex() {
    return this.consumerIndex.get();
  }

  private static Object getElement(AtomicReferenceArray<Object> buffer, int index) {
    return buffer.get(index);
  }

  @SuppressWarnings("unchecked")
  private AtomicReferenceArray<Object> getNextBuffer(AtomicReferenceArray<Object> buffer) {
    int linkOffset = buffer.length() - 1;
    ResizingSpscQueue.checkIndex(linkOffset);
    return (AtomicReferenceArray<Object>)ResizingSpscQueue.getElement(buffer, linkOffset);
  }

  private long readProducerIndex() {
    return this.producerIndex.get();
  }

  @SuppressWarnings("unchecked")
  private T elementAt(AtomicReferenceArray<Object> buffer, long index, int mask) {
    // Also switches consumerBuffer, so a peek that follows a sentinel moves the consumer onto the
    // next buffer without consuming; the next poll reads the same index there.
    this.consumerBuffer = buffer;
    return (T)ResizingSpscQueue.getElement(buffer, ResizingSpscQueue.calcElementOffset(index, mask));
  }

  @SuppressWarnings("unchecked")
  private T pollFromNextBuffer(AtomicReferenceArray<Object> buffer, long consumerIndex, int mask) {
    this.consumerBuffer = buffer;
    int offset = ResizingSpscQueue.calcElementOffset(consumerIndex, mask);
    Object e = ResizingSpscQueue.getElement(buffer, offset);
    if(e == null) {
      return null;
    }
    this.soConsumerIndex(consumerIndex + 1L);
    // Nulling the slot is what marks it free again for the producer's probes in offer.
    ResizingSpscQueue.soElement(buffer, offset, null);
    return (T)e;
  }

  private void resize(AtomicReferenceArray<Object> buffer, long pIndex, int offset, T e, long mask) {
    AtomicReferenceArray<Object> tmp = new AtomicReferenceArray<>(buffer.length());
    this.producerBuffer = tmp;
    // Sets the limit for the new buffer one mask short of pIndex. For example, with mask 15 and
    // pIndex 30 it becomes 44.
    this.producerLimit = pIndex + mask - 1;
    this.soProducerIndex(pIndex + 1L);
    ResizingSpscQueue.soElement(tmp, offset, e);
    this.linkNextBuffer(buffer, tmp);
    // The sentinel is written only after the link is stored, so a consumer that sees the sentinel
    // can always find the next buffer.
    ResizingSpscQueue.soElement(buffer, offset, ResizingSpscQueue.jumpSentinel);
  }

  private void soConsumerIndex(long currentConsumerIndex) {
    this.consumerIndex.lazySet(currentConsumerIndex);
  }

  private static void soElement(AtomicReferenceArray<Object> buffer, int offset, Object e) {
    buffer.lazySet(offset, e);
  }

  private void linkNextBuffer(AtomicReferenceArray<Object> current, AtomicReferenceArray<Object> next) {
    int linkOffset = current.length() - 1;
    ResizingSpscQueue.checkIndex(linkOffset);
    ResizingSpscQueue.soElement(current, linkOffset, ((Object)next));
  }

  private void soProducerIndex(long currentProducerIndex) {
    this.producerIndex.lazySet(currentProducerIndex);
  }

  private boolean offerNormal(AtomicReferenceArray<Object> buffer, T e, long pIndex, int offset) {
    // The index is published before the element, so the consumer can briefly see a larger producer
    // index while the slot still reads null.
    this.soProducerIndex(pIndex + 1L);
    ResizingSpscQueue.soElement(buffer, offset, e);
    return true;
  }

  @Override
  public boolean add(T e) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean addAll(Collection<? extends T> collection) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void clear() {
    // A null poll alone does not prove emptiness, because offer publishes the index before the
    // element. The loop exits only when a null poll coincides with equal indexes.
    while(true) {
      if(this.poll() == null) {
        if(this.isEmpty()) {
          return;
        }

        continue;
      }
    }
  }

  @Override
  public boolean contains(Object o) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean containsAll(Collection<?> collection) {
    throw new UnsupportedOperationException();
  }

  @Override
  public T element() {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean isEmpty() {
    long pIndex = this.readProducerIndex();
    return pIndex == this.readConsumerIndex();
  }

  @Override
  public Iterator<T> iterator() {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean offer(T e) {
    Objects.requireNonNull(e);
    AtomicReferenceArray<Object> buffer = this.producerBuffer;
    long pIndex = this.getProducerIndex();
    int mask = this.producerMask;
    int pOffset = ResizingSpscQueue.calcElementOffset(pIndex, mask);
    // Fast path: below the limit the slot is known to be free, so no slot is read.
    if(pIndex < this.producerLimit) {
      return this.offerNormal(buffer, e, pIndex, pOffset);
    }

    // Example with mask 15 and lookahead 4: at pIndex 14 it probes slot 18 & 15 = 2. If that slot
    // is empty, the limit becomes 17, so the next offers skip probing.
    long lookaheadIndex = ((long)this.lookahead) + pIndex;
    if(ResizingSpscQueue.getElement(buffer, ResizingSpscQueue.calcElementOffset(lookaheadIndex, mask)) == null) {
      this.producerLimit = lookaheadIndex - 1;
      return this.offerNormal(buffer, e, pIndex, pOffset);
    }

    // Writes only when the following slot is empty, which keeps at least one null slot ahead of
    // the write position.
    if(ResizingSpscQueue.getElement(buffer, ResizingSpscQueue.calcElementOffset(1 + pIndex, mask)) == null) {
      return this.offerNormal(buffer, e, pIndex, pOffset);
    }

    // Neither probe found room, so the element goes into a newly linked buffer.
    this.resize(buffer, pIndex, pOffset, e, ((long)mask));
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public T peek() {
    AtomicReferenceArray<Object> buffer = this.consumerBuffer;
    long cIndex = this.getConsumerIndex();
    int mask = this.consumerMask;
    Object element = ResizingSpscQueue.getElement(buffer, ResizingSpscQueue.calcElementOffset(cIndex, mask));
    // A sentinel means the element at this index sits in the next buffer at the same offset.
    if(element == ResizingSpscQueue.jumpSentinel) {
      return this.elementAt(this.getNextBuffer(buffer), cIndex, mask);
    }

    return (T)element;
  }

  @Override
  @SuppressWarnings("unchecked")
  public T poll() {
    AtomicReferenceArray<Object> buffer = this.consumerBuffer;
    long cIndex = this.getConsumerIndex();
    int mask = this.consumerMask;
    int offset = ResizingSpscQueue.calcElementOffset(cIndex, mask);
    Object element = ResizingSpscQueue.getElement(buffer, offset);
    boolean isJump = element == ResizingSpscQueue.jumpSentinel;
    if(element != null && !isJump) {
      this.soConsumerIndex(cIndex + 1L);
      ResizingSpscQueue.soElement(buffer, offset, null);
      return (T)element;
    }

    if(isJump) {
      return this.pollFromNextBuffer(this.getNextBuffer(buffer), cIndex, mask);
    }

    // null means the slot is empty, that is, the queue is empty or the producer has not finished
    // writing.
    return null;
  }

  @Override
  public boolean remove(Object o) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean removeAll(Collection<?> collection) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean retainAll(Collection<?> collection) {
    throw new UnsupportedOperationException();
  }

  @Override
  public int size() {
    long after;
    // Rereads the consumer index around each producer read until two consumer reads match, so the
    // difference comes from a consistent pair.
    long before = this.readConsumerIndex();
    while(true) {
      long pIndex = this.readProducerIndex();
      after = this.readConsumerIndex();
      if(before == after) {
        return ((int)(pIndex - after));
      }

      before = after;
    }
  }

  @Override
  public Object[] toArray() {
    throw new UnsupportedOperationException();
  }

  @Override
  public T remove() {
    throw new UnsupportedOperationException();
  }

  @Override
  public <E> E[] toArray(E[] array) {
    throw new UnsupportedOperationException();
  }

  private static int checkIndex(int index) {
    return index;
  }
}
