/*
 * Holds one log row: a type and severity fixed at construction, plus an optional title, text, tag
 * and icon set through chained setters that each return the same instance. Resource-id setters
 * resolve their strings at once through ResourceUtils, and the icon getter falls back to the
 * severity's icon.
 */
package unnamed;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public class ActivityLogEntry {
    public static final ActivityLogEntry DEFAULT = new ActivityLogEntry(LogEntry.EMPTY, LogSeverity.INFORMATION);

    @NonNull
    public final LogEntry type;

    public String title;
    public CharSequence text;
    public Object tag;
    @DrawableRes
    public int iconRes;

    @NonNull
    public final LogSeverity severity;

    public ActivityLogEntry(@NonNull LogEntry type, @NonNull LogSeverity severity) {
        this.type = type;
        this.severity = severity;
    }

    @NonNull
    public LogEntry getType() {
        return type;
    }

    @Nullable
    public Object getTag() {
        return tag;
    }

    public int getIconRes() {
        // Zero marks the icon as unset. An entry with no setIconRes call returns
        // severity.getIconRes(), and setIconRes(0) brings that fallback back.
        return 0 == iconRes ? severity.getIconRes() : iconRes;
    }

    @Nullable
    public CharSequence getText() {
        return text;
    }

    @NonNull
    public LogSeverity getSeverity() {
        return severity;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public ActivityLogEntry setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public ActivityLogEntry setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public ActivityLogEntry setTextRes(@StringRes int textRes) {
        // The string is looked up now and stored as text, so getText returns the resolved string,
        // not the resource id.
        text = ResourceUtils.getString(textRes);
        return this;
    }

    public ActivityLogEntry setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public ActivityLogEntry setTitleRes(int titleRes) {
        title = ResourceUtils.getString(titleRes);
        return this;
    }

    public ActivityLogEntry setTitle(String title) {
        this.title = title;
        return this;
    }
}
