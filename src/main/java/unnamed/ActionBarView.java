/*
 * Builds a toolbar from an inflated layout whose back, title, logo, help, more and icon-container
 * views are looked up once in the constructor; help and more start hidden until setHelpPage or
 * setMenu supplies what they need. Back taps reach the hosting Activity, help taps hand the stored
 * page to a HelpViewModel taken from the context, and more taps build a popup that the
 * ToolbarMenuHandler fills and answers. The last popup is kept so it can be dismissed when the
 * view leaves its window.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.quanorix.ems2.megafon.R;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public class ActionBarView extends FrameLayout
{
    public LinearLayout actionContainer;
    public final ImageView backButton;
    public final View logoGroup;
    public ToolbarMenuHandler menuCallback;
    public final ImageView moreButton;
    public PopupMenu popupMenu;
    public StartPage helpPage;
    public final ImageView helpButton;
    public final TextView titleView;
    public HelpViewModel viewModel;
    
    public ActionBarView(@NonNull final Context context) {
        this(context, null);
    }
    
    /**
     * A view inside a Hilt fragment gets a FragmentContextWrapper, so it is unwrapped once to
     * reach the Activity; any other non-Activity context makes the tap do nothing.
     */
    private void onBackClicked(final View view) {
        Context context = this.getContext();
        if (context instanceof ViewComponentManager.FragmentContextWrapper) {
            context = ((ViewComponentManager.FragmentContextWrapper)context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((Activity)context).onBackPressed();
        }
    }

    /**
     * Only reached through the popup listener set in onMoreClicked, which runs only while
     * menuCallback is non-null.
     */
    private boolean onMenuItemSelected(final MenuItem menuItem) {
        return this.menuCallback.onMenuItemClick(menuItem);
    }
    
    /**
     * Each tap creates a new popup and overwrites popupMenu; wrapping the context in the handler's
     * theme makes the popup take that style.
     */
    private void onMoreClicked(final View view) {
        if (this.menuCallback != null) {
            final ContextThemeWrapper wrapper = new ContextThemeWrapper(this.getContext(), this.menuCallback.getThemeResId());
            final PopupMenu popup = this.popupMenu = new PopupMenu(wrapper, this.getMoreButton());
            this.menuCallback.populateMenu(popup.getMenu());
            this.popupMenu.setOnMenuItemClickListener(item -> this.onMenuItemSelected(item));
            this.popupMenu.show();
        }
    }
    
    /**
     * Does nothing when no view model was obtained, and passes whatever page setHelpPage stored,
     * which is null if it was never called.
     */
    private void onHelpClicked(final View view) {
        final HelpViewModel model = this.viewModel;
        if (model != null) {
            model.showHelpPage(this.helpPage);
        }
    }
    
    /**
     * An id of -1 means the icon gets no id and skips the duplicate check; a repeated id is only
     * logged. Inserting at index 0 puts each new icon before earlier ones, sized wrap_content wide
     * (-2) by match_parent high (-1).
     */
    public void addActionIcon(@IdRes final int n, @DrawableRes final int imageResource, final View.OnClickListener onClickListener) {
        if (n != -1 && this.actionContainer.findViewById(n) != null) {
            Logger2.logWarningValues(this.getClass(), "${632}");
        }
        else {
            final ImageView imageView = (ImageView)FrameLayout.inflate(this.getContext(), R.layout.action_bar_icon, null);
            if (n != -1) {
                imageView.setId(n);
            }
            imageView.setImageResource(imageResource);
            imageView.setOnClickListener(onClickListener);
            this.actionContainer.addView(imageView, 0, new FrameLayout.LayoutParams(-2, -1));
        }
    }
    
    /**
     * Uses -1 so the icon has no id and is never rejected as a duplicate.
     */
    public void addIconAtEnd(@DrawableRes final int n, final View.OnClickListener onClickListener) {
        this.addActionIcon(-1, n, onClickListener);
    }
    
    /**
     * 8 is View.GONE and 0 is View.VISIBLE, so the title frees its space for the logo group.
     */
    public void showLogoHideTitle() {
        this.getTitle().setVisibility(8);
        this.logoGroup.setVisibility(0);
    }
    
    public ImageView getBackButton() {
        return this.backButton;
    }
    
    public ImageView getHelpButton() {
        return this.helpButton;
    }
    
    public ImageView getMoreButton() {
        return this.moreButton;
    }
    
    public TextView getTitle() {
        return this.titleView;
    }
    
    /**
     * Shows the more button even when the handler is null; taps then do nothing because
     * onMoreClicked checks it.
     */
    public void setMenu(final ToolbarMenuHandler menuCallback) {
        this.menuCallback = menuCallback;
        this.getMoreButton().setVisibility(0);
    }
    
    /**
     * Removes only the first child whose id matches; no match leaves the container unchanged.
     */
    public void removeActionView(@IdRes final int n) {
        for (int i = 0; i < this.actionContainer.getChildCount(); ++i) {
            final View child = this.actionContainer.getChildAt(i);
            if (child.getId() == n) {
                this.actionContainer.removeView(child);
                break;
            }
        }
    }
    
    /**
     * Dismisses the last popup so it does not stay open after this view is detached.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.popupMenu != null) {
            this.popupMenu.dismiss();
        }
    }
    
    public void setHelpPage(final StartPage helpPage) {
        this.helpPage = helpPage;
        this.getHelpButton().setVisibility(0);
    }
    
    public void setTitle(final String text) {
        this.getTitle().setText(text);
    }
    
    /**
     * Views are looked up in the inflated layout, so any layout from getActionBarLayout must
     * contain all six ids.
     */
    public ActionBarView(@NonNull final Context context, @Nullable final AttributeSet set) {
        super(context, set);
        final View inflate = FrameLayout.inflate(this.getContext(), this.getActionBarLayout(), this);
        this.backButton = (ImageView)inflate.findViewById(R.id.iv_back);
        this.titleView = (TextView)inflate.findViewById(R.id.tv_action_bar_title);
        this.logoGroup = inflate.findViewById(R.id.ll_logo_group);
        this.helpButton = (ImageView)inflate.findViewById(R.id.iv_help);
        this.moreButton = (ImageView)inflate.findViewById(R.id.iv_more);
        this.actionContainer = (LinearLayout)inflate.findViewById(R.id.ll_btn_container);
        this.titleView.setText((CharSequence)null);
        this.helpButton.setVisibility(8);
        this.moreButton.setVisibility(8);
        // The view model is scoped to the context's store, so views sharing that owner get the
        // same instance.
        if (this.getContext() instanceof androidx.lifecycle.ViewModelStoreOwner) {
            this.viewModel = new androidx.lifecycle.ViewModelProvider((androidx.lifecycle.ViewModelStoreOwner)this.getContext()).get(HelpViewModel.class);
        }
        this.getBackButton().setOnClickListener(view -> this.onBackClicked(view));
        this.getMoreButton().setOnClickListener(view -> this.onMoreClicked(view));
        this.getHelpButton().setOnClickListener(view -> this.onHelpClicked(view));
    }
    
    public void setTitle(@StringRes final int text) {
        this.getTitle().setText(text);
    }
    
    /**
     * Called from the constructor, so an override runs before the subclass's own fields are set.
     */
    @LayoutRes
    public int getActionBarLayout() {
        return R.layout.actionbar_default;
    }
}
