/*
 * Holds an int code and a selection flag used as a filter: matches accepts any object while
 * selected, otherwise only InstalledApp objects whose flags pass BitFlags.hasFlag with the code.
 */
package unnamed;

public class SelectableCode {
    public final int code;
    public boolean selected = false;

    public SelectableCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public boolean getSelected() {
        return selected;
    }

    public boolean matches(Object obj) {
        boolean result = getSelected();

        if (!getSelected())
            if (obj instanceof InstalledApp)
                result = BitFlags.hasFlag(((InstalledApp)obj).getFlags(), code);

        return result;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
