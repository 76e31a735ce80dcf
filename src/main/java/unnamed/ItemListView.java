/*
 * Position-indexed view contract for titles, subtitles, removal, per-position enabled state and
 * size, plus an observable enabled flag.
 */
package unnamed;

public interface ItemListView extends LegacyWizardStep {

    void setTitleAt(int position, String title);

    void setSubtitleAt(int position, String subtitle);

    void removeAt(int position);

    ObservableData<Boolean> observeEnabled();

    boolean isEnabledAt(int position);

    int size();
}
