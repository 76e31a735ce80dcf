/*
 * Holds a daily check time in minutes, 240 by default, and a day interval, 2 by default. It writes
 * them to and reads them from a ServerEntry under the keys "time" and "days". For the
 * CONFIG_ENGINE source, the time is written as seconds shifted by the default offset and converted
 * back on read.
 */
package unnamed;

public class ScheduleConfig implements CallbackRegistry2 {

    /**
     * DEFAULT is one shared mutable instance, so its setters change it for every holder.
     */
    public static final ScheduleConfig DEFAULT = new ScheduleConfig();

    // Check time of the day, in minutes.
    public int timeMinutes = 4 * 60;

    // Check days interval.
    public int repeatDays = 2;

    public int getTimeMinutes() {
        return timeMinutes;
    }

    public void setTimeMinutes(int timeMinutes) {
        this.timeMinutes = timeMinutes;
    }

    public int getDays() {
        return repeatDays;
    }

    public void setDays(int repeatDays) {
        this.repeatDays = repeatDays;
    }

    @Override
    public void addCallback(ResultCallback11 reader) {
        ServerEntry obj = new ServerEntry();
        if (reader.getSource() == ResultStore.CONFIG_ENGINE) {
            // With an offset of 3600, 240 minutes is written as 14400 - 3600 = 10800.
            obj.put("time", getTimeMinutes() * 60 - DateUtils2.getDefaultOffsetSeconds());
        } else {
            obj.put("time", getTimeMinutes());
        }
        obj.put("days", getDays());
        reader.onResult(obj);
    }

    @Override
    public void removeCallback(ThreatReader writer) {
        ServerEntry obj = writer.getData();
        setDays(obj.getInt("days"));
        if (writer.getSource() == ResultStore.CONFIG_ENGINE) {
            // This reverses the write: (10800 + 3600) % 86400 / 60 = 240. The modulo folds a sum
            // past one day back into the day.
            int cTimeMinutes = (obj.getInt("time") + DateUtils2.getDefaultOffsetSeconds()) % 86400
                    / 60;
            setTimeMinutes(cTimeMinutes);
        } else {
            setTimeMinutes(obj.getInt("time"));
        }
    }
}
