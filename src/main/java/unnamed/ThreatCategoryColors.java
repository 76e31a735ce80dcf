/*
 * Maps threat category names to colour values from resources and falls back to a default colour
 * for any name not in the table.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ThreatCategoryColors {

	public static final int defaultColor = ResourceUtils.getColor(R.color.wls_pink);

	public static final Map<String, Integer> colorsByCategory;

	static {
		// The table is filled in a temporary map and then wrapped as unmodifiable, so the public
		// map cannot change after class initialisation.
		Map<String, Integer> tempColorsByCategory = new HashMap<>();
		tempColorsByCategory.put("Cybercrime", ResourceUtils.getColor(R.color.wls_blue));
		tempColorsByCategory.put("Malware", ResourceUtils.getColor(R.color.wls_green));
		tempColorsByCategory.put("Opinion", ResourceUtils.getColor(R.color.wls_grey));
		tempColorsByCategory.put("Android", ResourceUtils.getColor(R.color.wls_red));
		tempColorsByCategory.put("Mac", ResourceUtils.getColor(R.color.wls_orange));
		tempColorsByCategory.put("Social media", ResourceUtils.getColor(R.color.wls_purple));

		colorsByCategory = Collections.unmodifiableMap(tempColorsByCategory);
	}

	public static Integer getCategoryColor(String category) {
		int color = defaultColor;

		// Lookup is exact and case-sensitive: "Malware" gives the green colour, while "malware" or
		// null gives defaultColor.
		if (colorsByCategory.containsKey(category)) {
			color = colorsByCategory.get(category);
		}

		return color;
	}
}
