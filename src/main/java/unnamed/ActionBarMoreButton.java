/*
 * Frame layout that inflates an action-bar layout holding a "more" icon; tapping the icon builds a
 * popup menu whose items and click handling both come from menuListener. The icon starts GONE, so
 * the owner must make it visible and assign menuListener before a tap can open anything.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

public class ActionBarMoreButton extends FrameLayout {

    public ImageView moreButton;
    public ToolbarMenuHandler menuListener;

    public ActionBarMoreButton(@NonNull Context context) {
        this(context, null);
    }

    public ActionBarMoreButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Subclasses can swap the inflated layout by overriding getActionBarLayout; that layout
        // must still contain an iv_more view, because the next lines use it at once.
        View.inflate(getContext(), getActionBarLayout(), this);
        moreButton = findViewById(R.id.iv_more);
        moreButton.setVisibility(GONE);
        moreButton.setOnClickListener(this::showPopupMenu);
    }

    @LayoutRes
    public int getActionBarLayout() {
        return R.layout.actionbar_branding_dialog;
    }

    private void showPopupMenu(View view) {
        // With no listener a tap does nothing. The popup is anchored to the icon and rebuilt on
        // every tap, so the listener can offer different items each time.
        if (menuListener != null) {
            PopupMenu popup = new PopupMenu(getContext(), moreButton);
            menuListener.populateMenu(popup.getMenu());
            popup.setOnMenuItemClickListener(this::onMenuItemClicked);
            popup.show();
        }
    }

    private boolean onMenuItemClicked(MenuItem item) {
        return menuListener.onMenuItemClick(item);
    }
}
