/*
 * Turns scan findings into tile configurations for display. toAlertCards keeps only warning and
 * critical findings and hands each one to toCard. toCard fills a TileConfig from the finding's ids
 * through RouterCheckerStrings, takes its icons from styleFor, and builds a multi-line detail text
 * with buildDetails. Every method is static and keeps no state.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.util.Pair;
import android.util.SparseArray;

import androidx.annotation.AnyRes;

import com.quanorix.ems.connectedhome.core.common.entities.Finding;
import com.quanorix.ems2.megafon.R;

import java.util.ArrayList;
import java.util.List;

public class AlertCardMapper {

    /**
     * The finding id is used both as the tile position and as the key for the title string.
     * Priority picks the summary string, and timeout becomes the level.
     */
    public static TileConfig toCard(Finding input) {
        CardStyle cardStyle = styleFor(input.getSeverity());
        return new TileConfig()
                .setPosition(input.getId())
                .setTitleRes(RouterCheckerStrings.getStringRes(input.getId()))
                .setItemIds(mapAlertIds(input))
                .setSummaryRes(RouterCheckerStrings.getStringRes(input.getPriority()))
                .setLevel(input.getTimeout())
                .setIconRes(cardStyle.getBackgroundRes())
                .setStatusIconRes(cardStyle.getIconRes())
                .setLabel(buildDetails(input.getDetails()));
    }

    /**
     * Null input gives null, not an empty list. Findings of any other severity are dropped, so the
     * result can be shorter than the input while keeping its order.
     */
    public static List<TileConfig> toAlertCards(List<Finding> findings) {
        if (findings == null) {
            return null;
        }
        List<TileConfig> result = new ArrayList<>();
        for (Finding item : findings) {
            if (item.getSeverity() == Finding.Severity.WARNING || item.getSeverity() == Finding.Severity.CRITICAL) {
                result.add(toCard(item));
            }
        }
        return result;
    }

    /**
     * Each port number is mapped to a string resource id, one per port and in port order, so
     * duplicate ports give duplicate ids.
     */
    public static List<Integer> mapAlertIds(Finding finding) {
        List<Integer> itemIds = new ArrayList<>();
        for (Integer port : finding.getPorts()) {
            itemIds.add(RouterCheckerStrings.getStringRes(port));
        }
        return itemIds;
    }

    /**
     * Null details give an empty builder. Otherwise the first line pairs the title string with the
     * details title. Each data entry then adds a newline and a line that pairs its key's string
     * with its values joined by a comma and space, in ascending key order; data {7: [a, b]} adds a
     * line ending in a, b.
     */
    public static CharSequence buildDetails(Finding.FindingDetails inputDetails) {
        SpannableStringBuilder details = new SpannableStringBuilder();

        if (inputDetails != null) {
            int titleRes = RouterCheckerStrings.getStringRes(inputDetails.getId());

            // Ids without a string resource produce no details
            if (titleRes <= 0) {
                return details;
            }

            details.append(ResourceUtils.format(R.string.vulnerability_detail, ResourceUtils.getString(titleRes), inputDetails.getTitle()));

            SparseArray<List<String>> inputData = inputDetails.getData();
            for (int i = 0; i < inputData.size(); i++) {
                details.append("\n");
                details.append(ResourceUtils.format(R.string.vulnerability_detail,
                        ResourceUtils.getString(RouterCheckerStrings.getStringRes(inputData.keyAt(i))),
                        StringUtils.join(inputData.valueAt(i), ", ")));
            }
        }

        return details;
    }

    /**
     * WARNING and CRITICAL get their own background and icon. Every other severity keeps the ok
     * background with icon 0. A null severity throws NullPointerException at the switch.
     */
    public static CardStyle styleFor(Finding.Severity severity) {
        CardStyle ret = new CardStyle(R.drawable.scan_card_ok_background, 0);
        switch (severity) {
            case WARNING:
                ret = new CardStyle(R.drawable.scan_card_warning_background, R.drawable.feature_warning);
                break;
            case CRITICAL:
                ret = new CardStyle(R.drawable.scan_card_risk_background, R.drawable.feature_threat);
                break;
            default:
                break;
        }

        return ret;
    }

    /**
     * A Pair whose first value is the background drawable and whose second value is the status
     * icon.
     */
    public static class CardStyle extends Pair<Integer, Integer> {

        public CardStyle(@AnyRes int bg, @AnyRes int icon) {
            super(bg, icon);
        }

        @AnyRes
        public int getBackgroundRes(){
            return first;
        }
        @AnyRes
        public int getIconRes(){
            return second;
        }
    }
}
