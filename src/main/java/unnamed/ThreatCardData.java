/*
 * Mutable holder for one threat card's content: text, title resource, icon, severity, priority,
 * type, closability, a timestamp and two optional action lists. Fields carry defaults, so a card
 * is usable after only the setters it needs; addNavigationPath builds the navigation list on
 * demand and getSeverityColor turns the severity into a colour.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Pair;

import com.quanorix.commongui.gui.common.controllers.GuiModuleNavigationPath;

import java.util.ArrayList;
import java.util.List;

public class ThreatCardData {

    public int titleResId = ThreatResources.DEFAULT_TITLE;
    public CharSequence title = "";
    public CharSequence summary = "";
    public CharSequence description = "";
    public Bitmap icon;
    /**
     * -1 means no action; hasActionId tests for it.
     */
    public int actionId = -1;
    /**
     * Not filled here, so getActionPairs returns null unless something assigns it.
     */
    public List<Pair<ActionItem, ThreatActionTarget>> mActionPairs;
    /**
     * Defaults to SECURITY_RISK, so getSeverityColor returns that colour unless setSeverity
     * changes it.
     */
    public NotificationModel.Severity severity = NotificationModel.Severity.SECURITY_RISK;
    public int priority = 0;
    public String type = "recommendation";
    /**
     * Read from the stored timestamp of FileUtils2 when the object is built; the constructor reads
     * it again.
     */
    public long timestamp = ServiceLocator2.get(FileUtils2.class).getStoredTimestamp();
    /**
     * Null until the first addNavigationPath call.
     */
    public List<NavigationAction> mActions;
    public boolean closable = false;

    public ThreatCardData() {
        timestamp = ServiceLocator2.get(FileUtils2.class).getStoredTimestamp();
    }

    public void addNavigationPath(int id,
            GuiModuleNavigationPath navigationPath) {
        if (mActions == null) {
            mActions = new ArrayList<>();
        }
        mActions.add(new NavigationAction(id, navigationPath));
    }

    public boolean hasActionId() {
        return actionId != -1;
    }

    public String getType() {
        return type;
    }

    public CharSequence getSummary() {
        return summary;
    }

    public CharSequence getDescription() {
        return description;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public List<Pair<ActionItem, ThreatActionTarget>> getActionPairs() {
        return mActionPairs;
    }

    public int getPriority() {
        return priority;
    }

    public int getActionId() {
        return actionId;
    }

    public boolean isClosable() {
        return closable;
    }

    public CharSequence getTitle() {
        return title;
    }

    public int getSeverityColor() {
        // Only ATTENTION and SECURITY_RISK map to colours; every other severity gives -1.
        switch (severity) {
            case ATTENTION:
                return SeverityColors.ATTENTION;
            case SECURITY_RISK:
                return SeverityColors.SECURITY_RISK;
            default:
                return -1;
        }
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setSummary(CharSequence summary) {
        this.summary = summary;
    }

    public void setDescription(CharSequence description) {
        this.description = description;
    }

    public void setSeverity(NotificationModel.Severity severity) {
        this.severity = severity;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    /**
     * Plain label, destination and icon holder with public fields and no setters.
     */
    public static class ActionItem {
        public String label;
        public String destination;
        public int iconResId;

        public String getLabel() {
            return label;
        }

        public int getIconResId() {
            return iconResId;
        }

        public String getDestination() {
            return destination;
        }
    }
}
