package unnamed;

/**
 * One row of the antispam log: a call with its direction, the caller's name and number, the SMS
 * text, when it happened, the rule that matched it and whether it was blocked.
 */
public class DeviceItem implements gg3 {
    public int rowId;
    public CallEvents.CallType type;
    public CallEvents.EventDirection direction;
    public String name;
    public String number;
    public String smsContent;
    public long dateId;
    public String ruleUuid;
    public CallEvents.BlockState state;

    @Override
    public int getRowId() {
        return rowId;
    }

    @Override
    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public CallEvents.CallType getType() {
        return type;
    }

    public void setType(CallEvents.CallType type) {
        this.type = type;
    }

    public CallEvents.EventDirection getDirection() {
        return direction;
    }

    public void setDirection(CallEvents.EventDirection direction) {
        this.direction = direction;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSmsContent() {
        return smsContent;
    }

    public void setSmsContent(String smsContent) {
        this.smsContent = smsContent;
    }

    public long getDateId() {
        return dateId;
    }

    public void setDateId(long dateId) {
        this.dateId = dateId;
    }

    public String getRuleUuid() {
        return ruleUuid;
    }

    public void setRuleUuid(String ruleUuid) {
        this.ruleUuid = ruleUuid;
    }

    public CallEvents.BlockState getState() {
        return state;
    }

    public void setState(CallEvents.BlockState state) {
        this.state = state;
    }
}
