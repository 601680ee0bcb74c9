/*
 * Describes one round: its number, id, state string, start and end time strings, locked and
 * subable flags and a count of free transfers. Fields map to JSON keys through @SerializedName.
 * There is no explicit constructor, so every field starts as null, 0 or false until
 * deserialization or a setter fills it. The static Companion instance and the Type annotation
 * declare no members.
 */
package com.tordavio.fantasy.domain.models.salary_cap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.Nullable;

public final class Round implements Serializable {

  /**
   * String values for state. Because state is held as a plain String, comparing it with these
   * constants needs equals, since == checks identity.
   */
  public static final String CLOSED = "closed";
  public static final String OPEN = "open";
  public static final String LOCKED = "locked";

  @SerializedName("locked")
  private boolean isLocked;

  @SerializedName("start_time")
  private @Nullable
  String startTime;

  @SerializedName("number")
  private int number;

  @SerializedName("state")
  private @Nullable
  String state;

  @SerializedName("end_time")
  private @Nullable
  String endTime;

  @SerializedName("id")
  private @Nullable
  String id;

  @SerializedName("subable")
  private boolean isSubable;

  /**
   * An int, so a missing count reads as 0 rather than null.
   */
  @SerializedName("available_free_transfers")
  private int availableFreeTansfers;

  public final int getAvailableFreeTansfers() {
    return this.availableFreeTansfers;
  }

  public final @Nullable String getEndTime() {
    return this.endTime;
  }

  public final @Nullable String getId() {
    return this.id;
  }

  public final int getNumber() {
    return this.number;
  }

  public final @Nullable String getStartTime() {
    return this.startTime;
  }

  public final @Nullable String getState() {
    return this.state;
  }

  public final boolean isLocked() {
    return this.isLocked;
  }

  public final boolean isSubable() {
    return this.isSubable;
  }

  public final void setAvailableFreeTansfers(int availableFreeTansfers) {
    this.availableFreeTansfers = availableFreeTansfers;
  }

  public final void setEndTime(@Nullable String endTime) {
    this.endTime = endTime;
  }

  public final void setLocked(boolean isLocked) {
    this.isLocked = isLocked;
  }

  public final void setNumber(int number) {
    this.number = number;
  }

  public final void setStartTime(@Nullable String startTime) {
    this.startTime = startTime;
  }

  public final void setState(@Nullable String state) {
    this.state = state;
  }

  public final void setSubable(boolean isSubable) {
    this.isSubable = isSubable;
  }

  public static final Round.Companion Companion = new Round.Companion();

  /**
   * SOURCE retention means the compiler drops this annotation, and it cannot be read at runtime.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface Type {
  }


  /**
   * The private constructor means the static Companion field holds the only instance.
   */
  public static final class Companion {
    private Companion() {
    }
  }
}
