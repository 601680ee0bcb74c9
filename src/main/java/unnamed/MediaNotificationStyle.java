package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.media.session.MediaSession;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.RemoteViews;

/**
 * Media notification style. On API 21 and up it configures the platform MediaStyle. Below 21 it
 * builds its own RemoteViews.
 */
public class MediaNotificationStyle extends androidx.core.app.j.h {
  MediaSessionCompat.Token mediaSessionToken;
  boolean ongoing;
  PendingIntent cancelIntent;
  int[] compactActionIndices = null;

  public MediaNotificationStyle() {
  }

  private RemoteViews createActionView(final androidx.core.app.j.a action) {
    // An action with no intent counts as custom, so its button gets no click intent.
    final boolean isCustomAction = action.a() == null;
    RemoteViews button = new RemoteViews(
        a_3.a.getPackageName(), androidx.media.h.a);
    button.setImageViewResource(androidx.media.f.a, action.e());

    if (!isCustomAction) {
      // Clicks on buttons that fire their intent are reported directly to the intent.
      button.setOnClickPendingIntent(androidx.media.f.a, action.a());
    }

    // The content description is only set from API 15 on.
    if (Build.VERSION.SDK_INT >= 15) {
      button.setContentDescription(androidx.media.f.a, action.j());
    }

    return button;
  }

  @Override
  public void b(androidx.core.app.i builder) {
    // Below 21, ongoing is applied directly to the builder.
    if (Build.VERSION.SDK_INT >= 21) {
      Notification.Builder nativeBuilder = builder.a();
      Notification.MediaStyle style = new Notification.MediaStyle();
      configureStyle(style);
      nativeBuilder.setStyle(style);
    } else if (this.ongoing) {
      builder.a().setOngoing(true);
    }
  }

  @Override
  public RemoteViews i(androidx.core.app.i builder) {
    if (Build.VERSION.SDK_INT >= 21) {
      // Use the media style's provided big content view.
      return null;
    }

    return buildNormalView();
  }

  @Override
  public RemoteViews j(androidx.core.app.i builder) {
    if (Build.VERSION.SDK_INT >= 21) {
      // Use the media style's provided content view.
      return null;
    }

    return buildCompactView();
  }

  Notification.MediaStyle configureStyle(Notification.MediaStyle style) {

    // Compact indices reach the platform only when they were set.
    if (this.compactActionIndices != null) {
      style.setShowActionsInCompactView(this.compactActionIndices);
    }

    if (this.mediaSessionToken != null) {

      Object nativeToken = this.mediaSessionToken.getToken();

      // The compat token holds the platform token as a plain Object, so it is cast here.
      style.setMediaSession((MediaSession.Token) nativeToken);
    }

    return style;
  }

  RemoteViews buildNormalView() {
    // At most five entries of a_3.b are shown. Up to 3 uses one layout, and 4 or 5 use the other.
    int numActions = Math.min(a_3.b.size(), 5);
    RemoteViews remoteView = c(
        /* isDecoratedStyle= */false, selectNormalLayout(numActions),
        /* fitIn1U= */false);

    // The action container is emptied first so buttons are not added on top of the layout's
    // existing children.
    remoteView.removeAllViews(androidx.media.f.d);
    if (numActions > 0) {
      for (int i = 0; i < numActions; i++) {
        RemoteViews button = createActionView(a_3.b.get(i));
        remoteView.addView(androidx.media.f.d, button);
      }
    }

    // ongoing can only be true below API 21, since setOngoing ignores it otherwise. When set, the
    // view that gets cancelIntent is shown.
    if (ongoing) {
      remoteView.setViewVisibility(androidx.media.f.b, View.VISIBLE);
      remoteView.setInt(androidx.media.f.b, "setAlpha", a_3.a.getResources().getInteger(androidx.media.g.a));
      remoteView.setOnClickPendingIntent(androidx.media.f.b, cancelIntent);
    } else {
      remoteView.setViewVisibility(androidx.media.f.b, View.GONE);
    }

    return remoteView;
  }

  RemoteViews buildCompactView() {

    RemoteViews remoteView = c(
        /* isDecoratedStyle= */false, selectCompactLayout(),
        /* fitIn1U= */true);

    int numActions = a_3.b.size();
    // At most the first 3 compact indices are used.
    int numActionsInCompact = this.compactActionIndices == null ? 0
        : Math.min(this.compactActionIndices.length, 3);
    remoteView.removeAllViews(androidx.media.f.d);
    if (numActionsInCompact > 0) {
      for (int i = 0; i < numActionsInCompact; i++) {
        // Throws when there are more compact slots than actions. For example, 3 indices with 2
        // actions fails at i = 2.
        if (i >= numActions) {
          throw new IllegalArgumentException(String.format(
              "setShowActionsInCompactView: action %d out of bounds (max %d)",
              i, (numActions - 1)));
        }

        final RemoteViews button = createActionView(a_3.b.get(this.compactActionIndices[i]));
        remoteView.addView(androidx.media.f.d, button);
      }
    }

    if (ongoing) {
      // ongoing hides view c and shows the cancelIntent view. Otherwise the reverse applies.
      remoteView.setViewVisibility(androidx.media.f.c, View.GONE);
      remoteView.setViewVisibility(androidx.media.f.b, View.VISIBLE);
      remoteView.setOnClickPendingIntent(androidx.media.f.b, cancelIntent);
      remoteView.setInt(androidx.media.f.b, "setAlpha", a_3.a.getResources().getInteger(androidx.media.g.a));
    } else {
      remoteView.setViewVisibility(androidx.media.f.c, View.VISIBLE);
      remoteView.setViewVisibility(androidx.media.f.b, View.GONE);
    }

    return remoteView;
  }

  int selectNormalLayout(int numActions) {
    return numActions <= 3 ? androidx.media.h.c : androidx.media.h.b;
  }

  int selectCompactLayout() {
    return androidx.media.h.d;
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
    // The passed array is stored as is, so later changes to it show through.
    this.compactActionIndices = int_compactActionIndices;
    return this;
  }

  public MediaNotificationStyle setOngoing(boolean ongoing) {
    // Ignored on API 21 and up.
    if (Build.VERSION.SDK_INT < 21) {
      this.ongoing = ongoing;
    }
    return this;
  }
}
