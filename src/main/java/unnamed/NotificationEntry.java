/*
 * Immutable holder that pairs a notification builder with a name, both fixed at construction.
 */
package unnamed;

import androidx.core.app.NotificationCompat;

public final class NotificationEntry {

	public final NotificationCompat.Builder builder;
	public final String name;

	public NotificationEntry(NotificationCompat.Builder builder, String name, int id) {
		this.builder = builder;
		this.name = name;
	}
}
