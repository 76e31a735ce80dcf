/*
 * Holds the views of one dashboard card and fills them from a ScanStatusItem. bind styles the card
 * by the item's category, writes the key and title into the two text views, and shows or hides
 * each action button based on its progress or value limit. Clicks on either button go to the
 * adapter's listener with the button's view id and the bound item, so a single listener tells the
 * two buttons apart by id.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quanorix.ems2.megafon.R;

public class DashboardCardViewHolder extends BaseListAdapter.ItemHolder<ScanStatusItem>
{
    public final View background;
    public final TextView description;
    public final Button primaryActionButton;
    public final Button secondaryActionButton;
    public final TextView title;

    public DashboardCardViewHolder(View view)
    {
        super(view);
        // Views are looked up once here, and the layout must contain all five ids or the matching
        // fields hold null.
        this.background = view.findViewById(R.id.background);
        this.title = (TextView) view.findViewById(R.id.title);
        this.description = (TextView) view.findViewById(R.id.description);
        this.primaryActionButton = (Button) view.findViewById(R.id.primary_action_button);
        this.secondaryActionButton = (Button) view.findViewById(R.id.secondary_action_button);
    }

    private void onPrimaryActionClick(BaseListAdapter.ClickListener clickListener, View view)
    {
        // Both handlers pass the clicked view's id, so the listener receives the primary or
        // secondary button id together with the item bound at the moment of the click.
        clickListener.onItemClick(view.getId(), getItem());
    }

    private void onSecondaryActionClick(BaseListAdapter.ClickListener clickListener, View view)
    {
        clickListener.onItemClick(view.getId(), getItem());
    }

    @Override // unnamed.BaseListAdapter.ItemHolder
    public void bindClickListener(BaseListAdapter.ClickListener clickListener)
    {
        // With a null listener the buttons keep whatever click listeners they had before.
        if (clickListener != null) {
            this.primaryActionButton.setOnClickListener(view -> onPrimaryActionClick(clickListener, view));
            this.secondaryActionButton.setOnClickListener(view -> onSecondaryActionClick(clickListener, view));
        }
    }

    public void bind(ScanStatusItem scanStatusItem)
    {
        // The item's category picks the colors, its key fills the title view and its title fills
        // the description view.
        applyCardStyle(scanStatusItem.getCategory());
        setTitle(scanStatusItem.getKey());
        setDescription(scanStatusItem.getTitle());
        updateButtons(scanStatusItem);
        LocaleUtils.applyLegacyRtl(this.itemView);
    }

    public final void applyCardStyle(ScanStatusItem.Severity severity)
    {
        int i;
        int i2;
        // Each severity picks a background drawable and a button text color, and any other value
        // falls back to the default pair.
        switch (severity) {
            case SECURITY_RISK:
                i = R.drawable.scan_card_risk_background;
                i2 = R.color.dashboard_card_risk;
                break;
            case ATTENTION:
                i = R.drawable.scan_card_warning_background;
                i2 = R.color.dashboard_card_attention;
                break;
            default:
                i = R.drawable.scan_card_default_background;
                i2 = R.color.text_info;
                break;
        }
        this.background.setBackgroundResource(i);
        // The one resolved color goes to both buttons, so they always match the card's severity.
        int q = ResourceUtils.getColor(i2);
        this.primaryActionButton.setTextColor(q);
        this.secondaryActionButton.setTextColor(q);
    }

    public final void setDescription(String str)
    {
        this.description.setText(str);
    }

    public final void setTitle(String str)
    {
        this.title.setText(str);
    }

    public final void updateButtons(ScanStatusItem scanStatusItem)
    {
        // A null item leaves both buttons as they are.
        if (scanStatusItem != null) {
            // A button is shown (0 is View.VISIBLE) only when its limit is above zero; otherwise
            // 8, View.GONE, hides it and frees its space. For example, a max progress of 0 hides
            // the primary button whatever the current progress is.
            if (scanStatusItem.getMaxProgress() > 0) {
                this.primaryActionButton.setText(scanStatusItem.getCurrentProgress());
                this.primaryActionButton.setVisibility(0);
            } else {
                this.primaryActionButton.setVisibility(8);
            }
            if (scanStatusItem.getMaxValue() > 0) {
                this.secondaryActionButton.setText(scanStatusItem.getCurrentValue());
                this.secondaryActionButton.setVisibility(0);
                // Returning here skips the hide call for the secondary button.
                return;
            }
            this.secondaryActionButton.setVisibility(8);
        }
    }
}
