/*
 * Row model for a list of user teams: each instance carries an int type code and, depending on the
 * constructor, a UserTeam, a GameModelSection or neither. The public int constants are the codes
 * callers pass in. Nothing here checks that a code matches the payload, so readers pick which
 * getter to use from getType().
 */
package com.tordavio.fantasy.ui.drawer.viewmodel;

import com.tordavio.fantasy.domain.models.competitions.UserTeam;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserTeamsModel {
   /**
    * All ten codes, 1 to 10, are distinct; the team kinds come in pairs, each code followed by its
    * _HIDE_ code one higher (4/5, 6/7, 8/9).
    */
   public static final int DC_TEAM_TYPE = 8;
   public static final int DC_TEAM_HIDE_TYPE = 9;
   public static final int SC_TEAM_TYPE = 4;
   public static final int SC_TEAM_HIDE_TYPE = 5;
   public static final int DRAFT_TEAM_TYPE = 6;
   public static final int DRAFT_TEAM_HIDE_TYPE = 7;
   public static final int GAME_MODEL_SECTION_TYPE = 3;
   public static final int CREATE_TEAM_TYPE = 1;
   public static final int DIVIDER_TYPE = 2;
   /**
    * Has no members; its public constructor only forwards to the private one and ignores the
    * marker argument.
    */
   @NotNull
   public static final UserTeamsModel.Companion Companion = new UserTeamsModel.Companion((DefaultConstructorMarker)null);
   public static final int TEXT_NO_NEWS = 10;
   private UserTeam userTeam;
   private GameModelSection gameModelSection;
   private int type;

   @Nullable
   public final UserTeam getUserTeam() {
      return this.userTeam;
   }

   public final void setUserTeam(@Nullable UserTeam userTeam) {
      this.userTeam = userTeam;
   }

   @Nullable
   public final GameModelSection getGameModelSection() {
      return this.gameModelSection;
   }

   public final void setGameModelSection(@Nullable GameModelSection gameModelSection) {
      this.gameModelSection = gameModelSection;
   }

   public final int getType() {
      return this.type;
   }

   public final void setType(int type) {
      this.type = type;
   }

   /**
    * Intrinsics.checkNotNullParameter throws on a null userTeam, so this constructor always sets
    * userTeam; gameModelSection stays null.
    */
   public UserTeamsModel(int type, @NotNull UserTeam userTeam) {
      Intrinsics.checkNotNullParameter(userTeam, "userTeam");
      this.type = type;
      this.userTeam = userTeam;
   }

   /**
    * Same null check for gameModelSection; userTeam stays null here.
    */
   public UserTeamsModel(int type, @NotNull GameModelSection gameModelSection) {
      Intrinsics.checkNotNullParameter(gameModelSection, "gameModelSection");
      this.type = type;
      this.gameModelSection = gameModelSection;
   }

   /**
    * Leaves both payload fields null, so both getters return null until a setter is called.
    */
   public UserTeamsModel(int type) {
      this.type = type;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
