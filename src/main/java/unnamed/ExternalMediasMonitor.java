/*
 * Log file named external_medias_monitor that, on each export, first appends a snapshot of the
 * stored external media list.
 */
package unnamed;

import com.quanorix.externalmedia.entity.ExternalMedia;

public class ExternalMediasMonitor extends RotatingLogFile {

    @Override
    public String getName() {
        return "external_medias_monitor";
    }

    public final void dumpAllExternalMedias() {
        StringBuilder appendString = new StringBuilder();
        appendString.append("------------ ALL_EXTERNAL_MEDIAS ------------\n");

        // Each entry adds one line from its toString after the header line.
        for (ExternalMedia externalMedia : ItemStoreUtils.getList(AntivirusSettings.externalMediaList)) {
            appendString.append(externalMedia.toString());
            appendString.append("\n");
        }

        write(appendString.toString());
    }

    @Override
    public boolean exportTo(String reason) {
        // Dumping before delegating lets the exported file hold the current list.
        dumpAllExternalMedias();
        return super.exportTo(reason);
    }
}
