/*
 * Collects titled rows for a details list, where each add call appends a NamedValue only while
 * enabled is true and returns the builder for chaining. Rows for single values take the current
 * title as their name and hold one key/value pair, while addList names the row by its key instead.
 * Setting-based rows read from settings and wrap values that have no stored entry as "Not Set
 * (value)". Premium variants add only when the license equals PREMIUM, and takeRows hands back the
 * collected rows and resets the list, title and enabled for the next batch.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class DetailListBuilder {

    public final SettingsRepository settings;
    public LicensePlan license;
    
    /**
     * Accumulates rows in call order until takeRows swaps in a fresh list.
     */
    public List<NamedValue> rows = new LinkedList<>();
    /**
     * Used as the name of every single-value row, so setTitle must come before the add calls it
     * should apply to.
     */
    public String title = "Undefined";
    /**
     * When false, every add method, premium ones included, appends nothing and still returns this.
     */
    public boolean enabled = true;

    public DetailListBuilder(SettingsRepository settings, LicensePlan license) {
        this.settings = settings;
        this.license = license;
    }

    public DetailListBuilder addIntegerSetting(String key, ConfigSetting<Integer> settingID) {
        if(enabled) {
            // The formatted text then goes through addString, so it gets the same title and
            // enabled check as a plain string row.
            String value = formatInteger(settingID);

            addString(key, value);
        }

        return this;
    }

    public DetailListBuilder addInt(String key, int value) {
        if(enabled) {
            NamedValue row = createIntRow(key, value);

            rows.add(row);
        }

        return this;
    }

    public DetailListBuilder addString(String key, String value) {
        if(enabled) {
            NamedValue row = createRow(key, value);

            rows.add(row);
        }

        return this;
    }

    /**
     * Adds a row titled with the key that holds the given values.
     * */
    public DetailListBuilder addList(String key, List<KeyValue> value) {
        if(enabled) {
            NamedValue row = createListRow(key, value);

            rows.add(row);
        }

        return this;
    }

    public DetailListBuilder addBoolean(String key, boolean value) {
        if(enabled) {
            String string = value ? "True" : "False";
            NamedValue row = createRow(key, string);

            rows.add(row);
        }

        return this;
    }


    /* Following functions add information which is shown only for users with premium */

    public DetailListBuilder addPremiumIntegerSetting(String key, ConfigSetting<Integer> settingID) {
        // Premium methods check only the license here and leave the enabled check to the method
        // they delegate to.
        if(isPremium()) {
            addIntegerSetting(key, settingID);
        }

        return this;
    }

    public DetailListBuilder addPremiumString(String key, String value) {
        if(isPremium()) {
            addString(key, value);
        }

        return this;
    }

    public DetailListBuilder addPremiumList(String key, List list) {
        if(isPremium()) {
            // Records only the size of the list, for example 3 for a three-element list, never its
            // elements.
            addInt(key, list.size());
        }

        return this;
    }

    public DetailListBuilder addPremiumBooleanSetting(String key, ConfigSetting<Boolean> setting) {
        if(isPremium()) {
            addBooleanSetting(key, setting);
        }

        return this;
    }

    public <T extends ReadyState> DetailListBuilder addPremiumItemCount(String key, ConfigSetting<T> setting) {
        if(isPremium()) {
            addItemCount(key, setting);
        }

        return this;
    }

    public DetailListBuilder addBooleanSetting(String key, ConfigSetting<Boolean> settingID) {
        if(enabled) {
            String value = formatBoolean(settingID);

            addString(key, value);
        }

        return this;
    }

    public <T extends ReadyState> DetailListBuilder addItemCount(String key, ConfigSetting<T> settingID) {
        if(enabled) {
            // Counts the entries stored for the setting and turns that count into a label through
            // LabelFormatter.
            int count = settings.getList(settingID).size();
            String value = LabelFormatter.getItemCountLabel(count);

            NamedValue row = createRow(key, value);

            rows.add(row);
        }

        return this;
    }

    public List<NamedValue> takeRows() {
        // Keeps the filled list for the caller, then resets all three builder fields so the next
        // batch starts empty, untitled and enabled.
        List<NamedValue> data = rows;

        rows = new LinkedList<>();
        title = "Undefined";
        enabled = true;

        return data;
    }

    @NonNull
    public final NamedValue createIntRow(String key, int value) {
        Integer v = value;

        // The row's name comes from the current title, not the key, so several calls under one
        // title produce rows that share that name.
        return new NamedValue(title, Collections.singletonList(new KeyValue(key, v)));
    }

    @NonNull
    public final NamedValue createRow(String key, String value) {
        return new NamedValue(title, Collections.singletonList(new KeyValue(key, value)));
    }

    @NonNull
    public final NamedValue createListRow(String key, List<KeyValue> value) {
        // Unlike the single-value rows, the key becomes the row name and the given list is used
        // directly as its entries.
        NamedValue namedValue = new NamedValue(key, value);

        return namedValue;
    }

    public final String formatBoolean(ConfigSetting<Boolean> settingID) {
        Boolean optionalIsOn = settings.getValue3(settingID);
        // A null stored value counts as off, so an unset setting reads "Not Set (Off)" when
        // hasValue is also false.
        boolean isOn = optionalIsOn != null && optionalIsOn;
        String value = isOn ? "On" : "Off";

        // hasValue is checked separately from the value, so a setting can show a value and still
        // be marked as not set, for example "Not Set (On)".
        if(!settings.hasValue(settingID))
        {
            value = StringUtils.format("%s (%s)", "Not Set", value);
        }

        return value;
    }

    public final String formatInteger(ConfigSetting<Integer> settingID) {
        Integer integer = settings.getValue3(settingID);

        // The cast unboxes the stored Integer, so getValue3 must return a non-null value for this
        // setting.
        String value = String.valueOf((int)integer);

        if(!settings.hasValue(settingID))
        {
            value = StringUtils.format("%s (%s)", "Not Set", value);
        }
        return value;
    }

    public final boolean isPremium() {
        // Comparing from the constant means a null license gives false rather than throwing.
        return LicensePlan.PREMIUM.equals(license);
    }

    public DetailListBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public DetailListBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
