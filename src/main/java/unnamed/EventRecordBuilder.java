/*
 * Mutable holder for an event record's id, type, record value and parameter, whose setters return
 * this so calls can be chained. Unset fields stay null or 0, and no setter checks its input.
 */
package unnamed;

public class EventRecordBuilder {

    public String eventId;
    public int eventType;
    public long record;
    public String parameter;

    public String getEventId() {
        return eventId;
    }

    public int getEventType() {
        return eventType;
    }

    public String getParameter() {
        return parameter;
    }

    public long getRecord() {
        return record;
    }

    public EventRecordBuilder setEventId(String eventId) {
        this.eventId = eventId;
        return this;
    }

    public EventRecordBuilder setEventType(int eventType) {
        this.eventType = eventType;
        return this;
    }

    public EventRecordBuilder setParameter(String parameter) {
        this.parameter = parameter;
        return this;
    }

    public EventRecordBuilder setRecord(long record) {
        this.record = record;
        return this;
    }
}
