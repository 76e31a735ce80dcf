package unnamed;

import java.util.List;

public interface ItemListSource2 extends LegacyWizardStep {
    ObservableData<List<ScanItem2>> observeItems();

    /**
     * Returns a filtered list derived from the given items.
     */
    List<ScanItem2> filterItems(List<ScanItem2> list);

    /**
     * Emits the selected threat paired with its scan item.
     */
    ObservableData<Pair2<ThreatItem, ScanItem2>> observeSelection();

    void setItems(List<ScanItem2> list);
}
