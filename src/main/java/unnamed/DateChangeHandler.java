/*
 * Detects day and month changes. It stores the last reported day of month and month in settings,
 * and posts an event and sends a log command whenever the current value differs. After each check
 * it schedules a check for the next midnight. Start, refresh, a settings-key handler and the
 * TIME_CHANGED event all run the same check.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;

import java.util.Calendar;

public class DateChangeHandler extends BaseModule {
   @Handler(
      declaredIn = BaseSettings.class,
      key = "${1553}"
   )
   private void checkDateChanged() {
      // Uses the calendar from CalendarUtils, so the day and month come from whatever time zone
      // that calendar uses.
      Calendar calendar = CalendarUtils.getCalendar();
      int day = calendar.get(Calendar.DAY_OF_MONTH);
      // The stored Integer is unboxed for the comparison. onStart seeds both keys so a value is
      // present here.
      if ((Integer) this.getSettings().getItem(SettingKeys2.LAST_REPORTED_DAY) != day) {
         this.getEventBus().post(EventType.dayChangedEvent);
         // The stored day is updated right after the event is posted, so the same change is not
         // reported again on the next check.
         this.getSettings().setItem(SettingKeys2.LAST_REPORTED_DAY, day);
         ((CommandDispatcher)this.findComponent(CommandDispatcher.class)).send(ApplicationLogTable.class, "DCH");
      }

      // Calendar.MONTH is zero-based, so January is stored as 0.
      int month = calendar.get(Calendar.MONTH);
      if ((Integer) this.getSettings().getItem(SettingKeys2.LAST_REPORTED_MONTH) != month) {
         this.getEventBus().post(EventType.monthChangedEvent);
         this.getSettings().setItem(SettingKeys2.LAST_REPORTED_MONTH, month);
         ((CommandDispatcher)this.findComponent(CommandDispatcher.class)).send(ApplicationLogTable.class, "MCH");
      }

      // Every check ends by scheduling the next one, so the checks keep running from one midnight
      // to the next.
      this.scheduleMidnightAlarm();
   }

   public final void scheduleMidnightAlarm() {
      Calendar calendar = CalendarUtils.getCalendar();
      // Fields 10 to 14 are HOUR, HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND. Zeroing them moves
      // the calendar back to the start of today.
      calendar.set(10, 0);
      calendar.set(Calendar.HOUR_OF_DAY, 0);
      calendar.set(12, 0);
      calendar.set(13, 0);
      calendar.set(14, 0);
      ((ExternalModule)this.lookupComponent(ExternalModule.class)).schedule(new TimeoutEvent<>(BaseSettings.CHECK_DATE), calendar.getTimeInMillis() + 86400000L, 32);
   }

   @Override
   public void onStart() {
      Calendar calendar = CalendarUtils.getCalendar();
      // On first start the current day and month are stored, so the check below compares against
      // today and posts no change event.
      if (!this.getSettings().containsKey(SettingKeys2.LAST_REPORTED_DAY)) {
         this.getSettings().setItem(SettingKeys2.LAST_REPORTED_DAY, calendar.get(Calendar.DAY_OF_MONTH));
      }

      if (!this.getSettings().containsKey(SettingKeys2.LAST_REPORTED_MONTH)) {
         this.getSettings().setItem(SettingKeys2.LAST_REPORTED_MONTH, calendar.get(Calendar.MONTH));
      }

      this.checkDateChanged();
   }

   @Override
   public void onRefresh() {
      this.checkDateChanged();
   }

   @Handler(
      declaredIn = EventType.class,
      key = "TIME_CHANGED"
   )
   public void onTimeChanged() {
      ((ExternalModule)this.lookupComponent(ExternalModule.class)).cancel(EventType.dayChangedEvent);
      // After the clock changes, the dates are checked again right away instead of waiting for the
      // alarm.
      this.checkDateChanged();
      this.scheduleMidnightAlarm();
   }
}
