/*
 * Holder for a view's captured transition values: a string-keyed map plus the transitions that
 * target the view.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.transition.Transition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TransitionValues {

    public View view;

    public final Map<String, Object> values = new HashMap<>();

    public final ArrayList<Transition> targetedTransitions = new ArrayList<>();

    @Deprecated
    public TransitionValues() {
    }

    public TransitionValues(@NonNull View view) {
        this.view = view;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof TransitionValues) {
            TransitionValues that = (TransitionValues) other;
            // Views compare by identity and values by map equality; targetedTransitions takes no
            // part in equality or hashing.
            return view == that.view && values.equals(that.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = view.hashCode();
        result = 31 * result + values.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Example: a view with one entry "alpha" set to 1.0 prints the header line and the view
        // line, then "    values:    alpha: 1.0", because the values label has no newline after
        // it.
        String returnValue = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
        returnValue += "    view = " + view + "\n";
        returnValue += "    values:";
        for (String s : values.keySet()) {
            returnValue += "    " + s + ": " + values.get(s) + "\n";
        }
        return returnValue;
    }
}
