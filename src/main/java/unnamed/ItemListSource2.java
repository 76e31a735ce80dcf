/*
 * Extends LegacyWizardStep with an observable entry list, a filter over a given list, an
 * observable selection pairing a ThreatItem with its ListEntry, and a setter for the list.
 */
package unnamed;

import java.util.List;

public interface ItemListSource2 extends LegacyWizardStep {
    ObservableData<List<ListEntry>> observeItems();

    List<ListEntry> filterItems(List<ListEntry> list);

    ObservableData<Pair2<ThreatItem, ListEntry>> observeSelection();

    void setItems(List<ListEntry> list);
}
