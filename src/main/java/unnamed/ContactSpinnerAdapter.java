/*
 * Binds a mixed item list into spinner rows. String items fill header and hint rows, and
 * ContactRecord items fill main and dropdown rows. Each bind method checks the item's type and
 * leaves the view untouched for any other type. The short constructor supplies the two default
 * layouts and passes everything on to SpinnerBaseAdapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.quanorix.ems2.megafon.R;

import java.util.List;

/**
 * Spinner adapter showing string headers and hints and contact records.
 */
public class ContactSpinnerAdapter extends SpinnerBaseAdapter<Object> {
    public ContactSpinnerAdapter(Context context, List<Object> items) {
        this(context, R.layout.aura_spinner_main_item, R.layout.aura_spinner_two_lines_dropdown_item, items);
    }

    @Override
    public void bindHeaderView(View headerView, Object item) {
        // Header rows hide the description line and use bold text at the headline-3 dimension,
        // applied in pixels. They are also made non-clickable so they cannot be picked.
        if (item instanceof String) {
            final TextView headerTextView = headerView.findViewById(R.id.header_text);
            final TextView descriptionTextView = headerView.findViewById(R.id.description_text);
            descriptionTextView.setVisibility(View.GONE);
            headerTextView.setText((String) item);
            headerTextView.setTypeface(Typeface.DEFAULT_BOLD);
            headerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.aura_textheadline3_size));
            headerView.setClickable(false);
        }
    }

    @Override
    public void bindMainView(View mainView, Object item) {
        if (item instanceof ContactRecord) {
            final ContactRecord contactRecord = (ContactRecord) item;
            final TextView headerTextView = mainView.findViewById(R.id.header_text);
            final TextView descriptionTextView = mainView.findViewById(R.id.description_text);
            headerTextView.setText(contactRecord.getTitle());
            // A blank account hides the description line instead of showing empty text under the
            // title.
            if (StringUtils.isBlank(contactRecord.getAccount())) {
                descriptionTextView.setVisibility(View.GONE);
            } else {
                descriptionTextView.setText(contactRecord.getAccount());
            }
        }
    }

    @Override
    public void bindHintView(View hintView, Object item) {
        if (item instanceof String) {
            final TextView hintTextView = (TextView) hintView;
            hintTextView.setText((String) item);
            // Hint rows reuse the view itself as the TextView and take the hint text color.
            hintTextView.setTextColor(ColorCompat.getColor(getContext(), R.color.aura_text_hint));
        }
    }

    @Override
    public void bindDropdownView(View dropDownView, Object item) {
        // Dropdown rows show the resolved title followed by the contact count in parentheses, for
        // example "Work (12)".
        if (item instanceof ContactRecord) {
            final ContactRecord contact = (ContactRecord) item;
            ((TextView) dropDownView).setText(String.format("%s (%d)", TitleResolver.resolveTitle(contact), contact.getCountContacts()));
        }
    }

    public ContactSpinnerAdapter(Context context, int mainLayoutResourceId, int dropDownLayoutResourceId, List<Object> items) {
        super(context, mainLayoutResourceId, dropDownLayoutResourceId, items);
    }

}
