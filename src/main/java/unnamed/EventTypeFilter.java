/*
 * Filter that matches only ActivityLogEntry objects whose severity is the one given at
 * construction. Any other object, null included, does not match.
 */
package unnamed;

public class EventTypeFilter extends ObjectFilter {

   public final LogSeverity eventType;

   public EventTypeFilter(LogSeverity eventType) {
      this.eventType = eventType;
   }

   public LogSeverity getEventType() {
      return this.eventType;
   }

   @Override
   public boolean matches(Object object) {
      return object instanceof ActivityLogEntry && ((ActivityLogEntry)object).getSeverity() == this.eventType;
   }
}
