package unnamed;

import android.view.View;

import com.quanorix.ems2.megafon.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The keys of the default PIN board, three per row: digits 1 to 9, then backspace, 0 and enter.
 * A key sends its summary on a click and its description on a long click; backspace clears the
 * whole PIN on a long click. Indices 9 and 11 are the backspace and enter keys.
 */
public final class PinBoardItems {

    private PinBoardItems() {
    }

    /**
     * Each call gives new view ids, so every board gets its own set of keys.
     */
    public static List<ResourceItem> createDefault() {
        List<ResourceItem> items = new ArrayList<>();
        for (int digit = 1; digit <= 9; digit++) {
            items.add(createDigit(digit));
        }
        items.add(new ResourceItem(View.generateViewId(), R.drawable.icon_delete, "backspace", "clear"));
        items.add(createDigit(0));
        items.add(new ResourceItem(View.generateViewId(), R.drawable.tick_blue, "enter", "enter"));
        return items;
    }

    public static ResourceItem createDigit(int digit) {
        String text = String.valueOf(digit);
        return new ResourceItem(View.generateViewId(), text, text);
    }
}
