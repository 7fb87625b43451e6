/*
 * Wraps the platform constructor for a messaging-style notification message made of text, a
 * timestamp and the sending Person.
 */
package unnamed;

import android.app.Notification;
import android.app.Person;

public final class MessageFactoryKt {
    public static Notification.MessagingStyle.Message createMessage(CharSequence text, long time, Person person) {
        return new Notification.MessagingStyle.Message(text, time, person);
    }
}
