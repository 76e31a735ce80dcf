/*
 * Value type for a search input, with equality based on its value and display name.
 */
package unnamed;

import androidx.annotation.NonNull;

public class SearchInput {
    /**
     * Immutable search input made of an input type, a value and a display name.
     */
    public final @NonNull String value;
    public final @NonNull String displayName;
    public final @NonNull InputType inputType;

    public SearchInput(@NonNull InputType inputType, @NonNull String value, @NonNull String displayName) {
        this.inputType = inputType;
        this.value = value;
        this.displayName = displayName;
    }

    public @NonNull String getValue() {
        return value;
    }

    public @NonNull String getDisplayName() {
        return displayName;
    }

    public @NonNull InputType getInputType() {
        return inputType;
    }

    /**
     * Two inputs are equal when both value and display name match; the input type is not part of
     * the comparison.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof SearchInput)) {
            return false;
        }
        SearchInput otherInput = (SearchInput)other;
        if (!getValue().equals(otherInput.getValue())) {
            return false;
        }
        if (!getDisplayName().equals(otherInput.getDisplayName())) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same two fields as equals, so equal inputs share a hash. Value hash h1 and name
     * hash h2 give 31 * h1 + h2.
     */
    @Override
    public int hashCode() {
        int hashValue = getValue().hashCode();
        hashValue = 31 * hashValue + getDisplayName().hashCode();
        return hashValue;
    }

    public enum InputType {
        URL,

        SEARCH_QUERY
    }
}
