/*
 * Carries a name, a device, and lists of numbers and emails, and moves them to and from a
 * ServerEntry under the keys name, numbers, emails and device. addCallback builds an entry from
 * the getters and hands it to the setter's onResult. removeCallback reads an entry from the getter
 * and applies it through the setters. NO_OP overrides every setter to only log, so loading data
 * into it leaves its fields unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SyncPayload implements CallbackRegistry2 {

    public String getDevice() {
        return device;
    }

    public List<String> getEmails() {
        return emails;
    }

    public String getName() {
        return name;
    }

    public List<String> getNumbers() {
        return numbers;
    }

    public boolean isEmpty() {
        // Device is not considered, so an instance that has only a device set still counts as
        // empty.
        return StringUtils.isBlank(name) && CollectionUtils.isEmpty(numbers) && CollectionUtils.isEmpty(emails);
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setEmails(List<String> email) {
        this.emails = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumbers(List<String> numbers) {
        this.numbers = numbers;
    }

    @Override
    public void addCallback(ResultCallback11 setter) {
        ServerEntry value = new ServerEntry();
        value.putString("name", getName());
        value.putStringList("numbers", getNumbers());
        value.putStringList("emails", getEmails());
        value.putString("device", getDevice());
        setter.onResult(value);
    }


    @Override
    public void removeCallback(ThreatReader getter) {
        ServerEntry value = getter.getData();
        // Applying values through the setters is what lets NO_OP ignore incoming data.
        setName(value.getString("name"));
        setNumbers(value.getStringList("numbers"));
        setEmails(value.getStringList("emails"));
        setDevice(value.getString("device"));
    }

    /**
     * Shared instance whose setters change nothing and only report the call.
     */
    public static final SyncPayload NO_OP = new SyncPayload() {

        /**
         * Reports an unsupported call.
         */
        public final void reportUnsupported() {
            Logger2.logDebug(getClass(), "${282}");
        }

        @Override
        public void setDevice(String device) {
            reportUnsupported();
        }

        @Override
        public void setEmails(List<String> email) {
            reportUnsupported();
        }

        @Override
        public void setName(String name) {
            reportUnsupported();
        }

        @Override
        public void setNumbers(List<String> email) {
            reportUnsupported();
        }
    };


    public String name;
    public String device;
    /**
     * Both lists start empty rather than null, but the setters store whatever list they are given,
     * including null.
     */
    public List<String> numbers = new ArrayList<>();
    public List<String> emails = new ArrayList<>();

}
