package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.ems2.megafon.R;

import java.util.List;

/**
 * It supports optional sections with threat items.
 * Instance must be created with reference to enclosing adapter.
 */
public class AntivirusSectionsAdapter extends SectionedList {
    public ItemSection applicationsSection;
    public ItemSection filesSection;
    public RecyclerView.Adapter adapter;

    public AntivirusSectionsAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;

        applicationsSection = new ItemSection();
        filesSection = new ItemSection();
        // Flat order is: applications header (0), applications (1), files header (2), files (3).
        // The indices used in removeApplication and removeFile rely on this order.
        setSections(
            new SectionHeader(applicationsSection, R.string.antivirus_applications), applicationsSection,
            new SectionHeader(filesSection, R.string.antivirus_files), filesSection);
    }

    /**
     * Removes threat from applications.
     * @param threatItem to remove
     */
    public final void removeApplication(ThreatItem threatItem) {
        // Section 1 holds applications and section 0 is their header.
        removeFromSection(threatItem, 1, 0); //1- to application section
    }

    /**
     * Removes threat from malwares.
     * @param threatItem to remove
     */
    public final void removeFile(ThreatItem threatItem) {
        // Section 3 holds files and section 2 is their header.
        removeFromSection(threatItem, 3, 2);// 3- for files section
    }

    /**
     * Removes one threat from the appropriate section.
     * @param threatItem Threat.
     */
    public void removeItem(ThreatItem threatItem) {
        // Application threats and file threats are routed to their own sections.
        if (threatItem.isInfected()) {
            removeApplication(threatItem);
        } else {
            removeFile(threatItem);
        }
    }

    /**
     * Removes threat from section.
     * @param threatItem Threat.
     * @param removeFromSectionNum Id of section to remove from.
     * @param emptySectionNum Id of empty section.
     */
    public final void removeFromSection(ThreatItem threatItem, int removeFromSectionNum, int emptySectionNum) {
        final List<ThreatItem> items = ((ItemSection) getSection(removeFromSectionNum)).getItems();
        int position = items.indexOf(threatItem);
        if (position >= 0) {
            // The adapter position is computed before removal, while the section offsets still
            // match the adapter state.
            final int deleteAt = getSectionPosition(removeFromSectionNum) + position;
            items.remove(position);
            adapter.notifyItemRemoved(deleteAt);
            // When the last item is removed, the header's count drops to 0, so the header row is
            // removed as well.
            if (items.size() == 0) {
                final int sectionHeaderPos = getSectionPosition(emptySectionNum);
                adapter.notifyItemRemoved(sectionHeaderPos);
            }
            // Section offsets must be recomputed after removal, or later positions shift out of
            // sync.
            recalculate(); //adjusts section headers ans values
        }
    }

    /**
     * Injects new datasource for the adapter.
     * @param applications List of application threats.
     * @param malwares List of malware threats.
     */
    public void setItems(List<ThreatItem> applications, List<ThreatItem> malwares) {
        // The lists are stored, not copied; removals mutate the caller's lists.
        applicationsSection.setItems(applications);
        filesSection.setItems(malwares);

        recalculate();
        adapter.notifyDataSetChanged();
    }


    public class ItemSection extends SectionedList.Section<ThreatItem> {
        public List<ThreatItem> items; //list of wrap objects

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public ThreatItem getItem(int position) {
            return items.get(position);
        }

        public List<ThreatItem> getItems() {
            return items;
        }

        public void setItems(List<ThreatItem> items) {
            this.items = items;
        }
    }

    /**
     * Header for each threat type.
     */
    public class SectionHeader extends SectionedList.Section<Integer> {
        public ItemSection section;
        public int titleResId;

        public SectionHeader(ItemSection section, int titleResId) {
            this.section = section;
            this.titleResId = titleResId;
        }

        @Override
        public int getCount() {
            // The header takes a row only while its section has items.
            return (section.getCount() == 0) ? 0 : 1;
        }

        @Override
        public Integer getItem(int position) {
            return titleResId;
        }
    }
}
