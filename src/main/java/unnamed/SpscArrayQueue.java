/*
 * Bounded single-producer, single-consumer ring-buffer queue where null marks a free slot. offer()
 * stores the element and then advances the producer index; poll() nulls the slot and then advances
 * the consumer index. Neither uses compare-and-set, so each side must stay on one thread.
 */
package unnamed;

import java.util.Objects;

import rx.internal.util.unsafe.UnsafeAccess;

public final class SpscArrayQueue<E> extends CircularQueueBase<E> {
   public SpscArrayQueue(int capacity) {
      super(capacity);
   }

   private long loadConsumerIndex() {
      return UnsafeAccess.UNSAFE.getLongVolatile(this, ProducerFieldOffsets.CONSUMER_INDEX_OFFSET);
   }

   private long loadProducerIndex() {
      return UnsafeAccess.UNSAFE.getLongVolatile(this, AbstractProducerQueue.PRODUCER_INDEX_UPDATER);
   }

   private void storeConsumerIndex(long index) {
      UnsafeAccess.UNSAFE.putOrderedLong(this, ProducerFieldOffsets.CONSUMER_INDEX_OFFSET, index);
   }

   private void storeProducerIndex(long index) {
      UnsafeAccess.UNSAFE.putOrderedLong(this, AbstractProducerQueue.PRODUCER_INDEX_UPDATER, index);
   }

   @Override
   public boolean isEmpty() {
      long lv = this.loadProducerIndex();
      if(lv == this.loadConsumerIndex()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public boolean offer(E e) {
      Objects.requireNonNull(e, "null elements not allowed");
      long currProducerIndex = this.producerIndex;
      long pi = this.calcElementOffset(currProducerIndex);
      E[] buffer = this.buffer;
      // An occupied slot means the consumer has not freed it yet, so the queue is full.
      if(this.lvElement(buffer, pi) != null) {
         return false;
      } else {
         // Storing the element before the index means size() never counts an unpublished slot.
         this.soElement(buffer, pi, e);
         this.storeProducerIndex(currProducerIndex + 1L);
         return true;
      }
   }

   @Override
   public E peek() {
      long consumeIndex = this.consumerIndex;
      long cp = this.calcElementOffset(consumeIndex);
      // Looks at the next slot without consuming it.
      return this.lpElement(cp);
   }

   @Override
   public E poll() {
      long cp = this.consumerIndex;
      long mask = this.calcElementOffset(cp);
      E[] buffer = this.buffer;
      E e = this.lvElement(buffer, mask);
      // Null means the producer has not filled this slot yet.
      if(e == null) {
         return null;
      } else {
         // Nulling the slot first hands it back to the producer.
         this.soElement(buffer, mask, null);
         this.storeConsumerIndex(cp + 1L);
         return e;
      }
   }

   @Override
   public int size() {
      long after = this.loadConsumerIndex();

      long before;
      long currentProducerIndex;
      // Re-read until the consumer index is stable around the producer read.
      do {
         before = after;
         currentProducerIndex = this.loadProducerIndex();
         after = this.loadConsumerIndex();
      } while(before != after);

      // For example, producer index 7 and consumer index 5 give a size of 2.
      return (int)(currentProducerIndex - after);
   }
}
