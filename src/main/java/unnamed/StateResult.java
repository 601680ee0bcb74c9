/*
 * Immutable pairing of a gRPC connectivity state with a status, kept consistent by its two
 * factories. ofState() pairs any non-failure state with OK, and forError() pairs TRANSIENT_FAILURE
 * with a non-OK status. Equality and hashing use both fields.
 */
package unnamed;

import com.google.common.base.Preconditions;

import io.grpc.ConnectivityState;
import io.grpc.Status;

public final class StateResult {
   private final ConnectivityState state;
   private final Status status;

   private StateResult(ConnectivityState state, Status status) {
      this.state = Preconditions.checkNotNull(state, "state is null");
      this.status = Preconditions.checkNotNull(status, "status is null");
   }

   public static StateResult ofState(ConnectivityState state) {
      // TRANSIENT_FAILURE is refused here, so it is only ever paired with an error status.
      Preconditions.checkArgument(state != ConnectivityState.TRANSIENT_FAILURE, "state is TRANSIENT_ERROR. Use forError() instead");
      return new StateResult(state, Status.OK);
   }

   public static StateResult forError(Status error) {
      // error.isOk() ^ true equals !error.isOk(); an OK status would describe a failure with no
      // error.
      Preconditions.checkArgument(error.isOk() ^ true, "The error status must not be OK");
      return new StateResult(ConnectivityState.TRANSIENT_FAILURE, error);
   }

   public ConnectivityState getState() {
      return this.state;
   }

   public Status getStatus() {
      return this.status;
   }

   @Override
   public boolean equals(Object o) {
      boolean equal;
      if(!(o instanceof StateResult)) {
         equal = false;
      } else {
         StateResult other = (StateResult)o;
         if(this.state.equals(other.state) && this.status.equals(other.status)) {
            equal = true;
         } else {
            equal = false;
         }
      }

      return equal;
   }

   @Override
   public int hashCode() {
      return this.state.hashCode() ^ this.status.hashCode();
   }

   @Override
   public String toString() {
      String text;
      // An OK status is implied, so only the state is printed: READY, for example, versus
      // TRANSIENT_FAILURE(status).
      if(this.status.isOk()) {
         text = this.state.toString();
      } else {
         text = this.state + "(" + this.status + ")";
      }

      return text;
   }
}
