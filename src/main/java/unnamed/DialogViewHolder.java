/*
 * Binds a dialog's header, body, footer, icon and one action button from a layout root, then sets
 * text or an image on them. onViewClicked must receive the inflated root before any setter runs,
 * since each setter uses a field that is null until then.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class DialogViewHolder extends DialogBase {

    public TextView titleView;
    public ImageView iconView;
    public Button actionButton;
    public TextView headlineView, messageView, footerView;

    public DialogViewHolder(int layoutResId) {
        super();
        setLayoutResId(layoutResId);
    }

    @Override
    public void onViewClicked(View v) {
        super.onViewClicked(v);
        actionButton = v.findViewById(R.id.btn_ok);
        actionButton.setOnClickListener(this);

        headlineView = v.findViewById(R.id.tv_title);
        messageView = v.findViewById(R.id.tv_content);
        titleView = v.findViewById(R.id.tv_header_title);

        footerView = v.findViewById(R.id.tv_footer_title);
        iconView = v.findViewById(R.id.image_header);
        // Starts hidden; only setButtonText with non-null text shows it.
        actionButton.setVisibility(View.GONE);

        CompatUtils.invalidateIfSupported(v.findViewById(R.id.image_icon));

    }

    public void setHeadline(String headline) {
        headlineView.setText(headline);
    }

    public void setMessage(String message) {
        // Made visible on every call, whatever state the layout gave it.
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
    }

    public void setFooter(String footer) {
        footerView.setText(footer);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setButtonText(String text) {

        // Null hides the button again; any other string, even empty, shows it with that label.
        if (text == null) {
            actionButton.setVisibility(View.GONE);
        } else {
            actionButton.setText(text);
            actionButton.setVisibility(View.VISIBLE);
        }
    }

    public void setIconResource(int resourceId) {
        iconView.setImageResource(resourceId);
    }

}
