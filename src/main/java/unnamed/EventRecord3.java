/*
 * Mutable record of one event with start and end times, a title, a level and a status, exposed
 * through plain getters and setters.
 */
package unnamed;

public class EventRecord3 {

    /**
     * Setters store values unchanged, so nothing enforces that endTime follows startTime.
     */
    public long startTime;
    public long endTime;
    public String title;
    public int level;
    public int status;

    public String getTitle() {
        return title;
    }


    public int getLevel() {
        return level;
    }

    public int getStatus() {
        return status;
    }

    public long getEndTime() {
        return endTime;
    }
    public long getStartTime() {
        return startTime;
    }

    public void setTitle(String value) {
        title = value;
    }

    public void setLevel(int value) {
        level = value;
    }

    public void setStatus(int value) {
        status = value;
    }

    public void setEndTime(long value) {
        endTime = value;
    }

    public void setStartTime(long value) {
        startTime = value;
    }
}
