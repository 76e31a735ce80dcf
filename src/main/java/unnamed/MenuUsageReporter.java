/*
 * Adds a MISC section to a detail list builder, reporting two counters and two flags from the
 * injected counter store; the flags are written as the strings True or False.
 */
package unnamed;

import androidx.annotation.NonNull;

import javax.inject.Inject;

public class MenuUsageReporter extends AssociationAttributeContributor {

    @NonNull
    public final CounterStore menuStatistics;

    @Inject
    public MenuUsageReporter(@NonNull CounterStore counterStore) {
        this.menuStatistics = counterStore;
    }

    @Override
    public void contribute(DetailListBuilder builder) {
        builder.setTitle("MISC")
                .addInt("Hamburger menu opened count", menuStatistics.getCountA())
                .addInt("Help menu item opened count", menuStatistics.getCountB())
                .addString("Backup used", toBooleanString(menuStatistics.isFlagC()))
                .addString("Restore used", toBooleanString( menuStatistics.isFlagD()));
    }

    /**
     * Fixed capitalised strings, whereas String.valueOf would give lower case.
     */
    public final String toBooleanString(boolean val) {
        return val ? "True" : "False";
    }
}
