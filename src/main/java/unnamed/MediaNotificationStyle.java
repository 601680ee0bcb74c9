/*
 * Notification style for media playback. On API 21 and later it configures the platform
 * Notification.MediaStyle with the compact action indices and session token, and returns null
 * content views so the platform draws them. Below 21 it builds the RemoteViews itself from the
 * builder's actions and adds a cancel button while ongoing is set. The setters chain, and
 * setOngoing only takes effect below 21.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.media.session.MediaSession;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;
import androidx.media.R;

public class MediaNotificationStyle extends NotificationCompat.Style {
  MediaSessionCompat.Token mediaSessionToken;
  boolean ongoing;
  /**
   * Fired by the cancel button of the pre-21 views while ongoing is true.
   */
  PendingIntent cancelIntent;
  /**
   * Indices into the builder's action list to show in the compact view; null shows no actions
   * there.
   */
  int[] compactActionIndices = null;

  public MediaNotificationStyle() {
  }

  private RemoteViews createActionView(final NotificationCompat.Action action) {
    // An action without an intent gets a button that has no click handler.
    final boolean isCustomAction = action.getActionIntent() == null;
    RemoteViews button = new RemoteViews(
        mBuilder.mContext.getPackageName(), R.layout.notification_media_action);
    button.setImageViewResource(R.id.action0, action.getIcon());

    if (!isCustomAction) {
      // Clicks on buttons that fire their intent are reported directly to the intent.
      button.setOnClickPendingIntent(R.id.action0, action.getActionIntent());
    }

    // The content description is set only from API 15 on.
    if (Build.VERSION.SDK_INT >= 15) {
      button.setContentDescription(R.id.action0, action.getTitle());
    }

    return button;
  }

  @Override
  public void apply(NotificationBuilderWithBuilderAccessor builder) {
    if (Build.VERSION.SDK_INT >= 21) {
      Notification.Builder nativeBuilder = builder.getBuilder();
      Notification.MediaStyle style = new Notification.MediaStyle();
      configureStyle(style);
      nativeBuilder.setStyle(style);
    } else if (this.ongoing) {
      builder.getBuilder().setOngoing(true);
    }
  }

  @Override
  public RemoteViews makeBigContentView(NotificationBuilderWithBuilderAccessor builder) {
    if (Build.VERSION.SDK_INT >= 21) {
      // Use the media style's provided big content view.
      return null;
    }

    return buildNormalView();
  }

  @Override
  public RemoteViews makeContentView(NotificationBuilderWithBuilderAccessor builder) {
    if (Build.VERSION.SDK_INT >= 21) {
      // Use the media style's provided content view.
      return null;
    }

    return buildCompactView();
  }

  Notification.MediaStyle configureStyle(Notification.MediaStyle style) {

    if (this.compactActionIndices != null) {
      style.setShowActionsInCompactView(this.compactActionIndices);
    }

    if (this.mediaSessionToken != null) {

      Object nativeToken = this.mediaSessionToken.getToken();

      // Only reached on API 21 and later, where the compat token wraps a platform
      // MediaSession.Token.
      style.setMediaSession((MediaSession.Token) nativeToken);
    }

    return style;
  }

  RemoteViews buildNormalView() {
    // The expanded view shows at most 5 actions: with 7 actions the first 5 appear, and with 3 or
    // fewer selectNormalLayout picks the narrow layout.
    int numActions = Math.min(mBuilder.mActions.size(), 5);
    RemoteViews remoteView = applyStandardTemplate(
        /* isDecoratedStyle= */false, selectNormalLayout(numActions),
        /* fitIn1U= */false);

    // The action container is emptied before buttons are added, so it holds only the actions
    // chosen here.
    remoteView.removeAllViews(R.id.media_actions);
    if (numActions > 0) {
      for (int i = 0; i < numActions; i++) {
        RemoteViews button = createActionView(mBuilder.mActions.get(i));
        remoteView.addView(R.id.media_actions, button);
      }
    }

    if (ongoing) {
      remoteView.setViewVisibility(R.id.cancel_action, View.VISIBLE);
      // The cancel button's alpha is read from a resource integer and applied through the view's
      // setAlpha.
      remoteView.setInt(R.id.cancel_action, "setAlpha", mBuilder.mContext.getResources().getInteger(R.integer.cancel_button_image_alpha));
      remoteView.setOnClickPendingIntent(R.id.cancel_action, cancelIntent);
    } else {
      remoteView.setViewVisibility(R.id.cancel_action, View.GONE);
    }

    return remoteView;
  }

  RemoteViews buildCompactView() {

    RemoteViews remoteView = applyStandardTemplate(
        /* isDecoratedStyle= */false, selectCompactLayout(),
        /* fitIn1U= */true);

    int numActions = mBuilder.mActions.size();
    // At most the first 3 compact indices are used, and a null array shows none.
    int numActionsInCompact = this.compactActionIndices == null ? 0
        : Math.min(this.compactActionIndices.length, 3);
    remoteView.removeAllViews(R.id.media_actions);
    if (numActionsInCompact > 0) {
      for (int i = 0; i < numActionsInCompact; i++) {
        // Fails when more compact slots are requested than there are actions, for example three
        // indices with two actions throws at i = 2.
        if (i >= numActions) {
          throw new IllegalArgumentException(String.format(
              "setShowActionsInCompactView: action %d out of bounds (max %d)",
              i, (numActions - 1)));
        }

        final RemoteViews button = createActionView(mBuilder.mActions.get(this.compactActionIndices[i]));
        remoteView.addView(R.id.media_actions, button);
      }
    }

    if (ongoing) {
      // While ongoing, the cancel button takes the place of the end padder; otherwise the padder
      // fills that space.
      remoteView.setViewVisibility(R.id.end_padder, View.GONE);
      remoteView.setViewVisibility(R.id.cancel_action, View.VISIBLE);
      remoteView.setOnClickPendingIntent(R.id.cancel_action, cancelIntent);
      remoteView.setInt(R.id.cancel_action, "setAlpha", mBuilder.mContext.getResources().getInteger(R.integer.cancel_button_image_alpha));
    } else {
      remoteView.setViewVisibility(R.id.end_padder, View.VISIBLE);
      remoteView.setViewVisibility(R.id.cancel_action, View.GONE);
    }

    return remoteView;
  }

  int selectNormalLayout(int numActions) {
    return numActions <= 3 ? R.layout.notification_template_big_media_narrow : R.layout.notification_template_big_media;
  }

  int selectCompactLayout() {
    return R.layout.notification_template_media;
  }

  public MediaNotificationStyle setCancelIntent(PendingIntent cancelIntent) {
    this.cancelIntent = cancelIntent;
    return this;
  }

  public MediaNotificationStyle setMediaSessionToken(
      MediaSessionCompat.Token mediaSessionToken) {
    this.mediaSessionToken = mediaSessionToken;
    return this;
  }

  public MediaNotificationStyle setCompactActionIndices(int... int_compactActionIndices) {
    this.compactActionIndices = int_compactActionIndices;
    return this;
  }

  public MediaNotificationStyle setOngoing(boolean ongoing) {
    // On API 21 and later ongoing stays false, so apply never marks the notification ongoing
    // there.
    if (Build.VERSION.SDK_INT < 21) {
      this.ongoing = ongoing;
    }
    return this;
  }
}
