package unnamed;

import android.app.Notification;
import android.content.Context;

/** Creates {@link Notification.Builder}s for a notification channel. */
public final class NotificationBuilders {
  /**
   * Uses the channel-taking constructor, which exists only from Android API 26 onward.
   */
  public static Notification.Builder createBuilder(Context context, String channelId) {
    return new Notification.Builder(context, channelId);
  }
}
