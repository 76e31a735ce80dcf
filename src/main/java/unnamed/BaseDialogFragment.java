/*
 * Base page fragment that inflates a shared shell layout, places the subclass's own content view
 * into its placeholder, and adds header and footer bars when the subclass implements ViewProvider
 * or ViewContainer. onCreateView must run before onViewCreated and onResume, because addHeaderBar
 * reads contentView, setScrollView touches actionBarShadow and onResume reads contentLayout, all
 * assigned there. When shown as a dialog while isDialogMode() is false, a dialog layout is used
 * and onResume resizes the window. The attached scroll view then drives the header shadow's alpha.
 * On first creation, a FirstDive annotation on the concrete class is passed to onPageEvent of the
 * ScanStatusController view model.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems.reporting.firstdive.FirstDive;
import com.quanorix.ems2.megafon.R;

public abstract class BaseDialogFragment extends AuthorizationFragment {
    /**
     * Half the action bar height in pixels, set by setScrollView and read by onVerticalScroll;
     * being static, it is shared by every instance.
     */
    public static float actionBarHalfHeight;

    /**
     * Content layout of fragment
     */
    public FrameLayout contentLayout;

    /**
     * Content view of fragment
     */
    public View contentView;

    /**
     * Header bar view
     */
    public ViewGroup headerView;

    /**
     * Footer bar view
     */
    public ViewGroup footerView;

    /**
     * Vertical scroll view
     */
    public VerticalScrollable verticalScrollable;

    public View actionBarShadow;

    /**
     * When true, the page uses the full-screen theme and the non-dialog layout
     */
    public boolean isDialogMode() {
        // Subclasses override this; returning true makes onCreateDialog apply the full-screen
        // theme and skips the window sizing in onResume.
        return false;
    }

    @Override
    @NonNull
    public Class<? extends AntitheftViewModelBase> getPageClass() {
        return SyncCommandHandler.class;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only a fragment shown as a dialog, and not in full-screen mode, gets its window resized.
        if (getDialog() == null || isDialogMode())
            return;

        Window window = getDialog().getWindow();
        if (window != null) {
            Context ctx = contentLayout.getContext();

            // On tablets the decor view's current layout width is kept, on phones the dialog spans
            // the full width; the height always wraps the content.
            int width = ScreenUtils.isTablet(ctx) ?
                    getDialog().getWindow().getDecorView().getLayoutParams().width :
                    ViewGroup.LayoutParams.MATCH_PARENT;

            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    @Nullable
    public final ViewGroup getRootView() {
        // Null unless the subclass implements ViewProvider and onViewCreated has added the header.
        return headerView;
    }

    /**
     * Null unless the subclass implements ViewContainer and onViewCreated has added the footer.
     */
    @Nullable
    public final ViewGroup getViewGroup() {
        return footerView;
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // These casts in the add methods hold only because of these instanceof checks.
        if (this instanceof ViewProvider) addHeaderBar(v);
        if (this instanceof ViewContainer) addFooterBar(v);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (isDialogMode()) {
            int resId = R.style.Aura_Theme;
            // The style has to be set before super.onCreateDialog builds the dialog, or the theme
            // would not apply to it.
            setStyle(2, resId);
        }

        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public boolean handleBackPressed() {
        // The keyboard is hidden before the back press is handled.
        if (contentView != null) AnimationUtils2.hideKeyboard(contentView);
        return super.handleBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing the saved state lets applyFirstDive report only on first creation, not when the
        // fragment is restored.
        applyFirstDive(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // True only for a dialog that is not in full-screen mode; this picks the dialog shell
        // layout.
        boolean dialogModeMaybe = getDialog() != null && !isDialogMode();

        ViewGroup rootView = (ViewGroup) inflater.inflate(
                dialogModeMaybe ? R.layout.page_common_dialog : R.layout.page_common, container, false);

        contentLayout = rootView.findViewById(R.id.layout_placeholder);
        // Inflated with no parent, so layout attributes on the content layout's root are dropped
        // and the placeholder's defaults apply.
        contentView = inflater.inflate(getLayoutResId(), null);
        contentLayout.addView(contentView);
        actionBarShadow = rootView.findViewById(R.id.action_bar_shadow);

        return rootView;
    }

    public void setScrollView(VerticalScrollable scrollView) {
        verticalScrollable = scrollView;
        if (scrollView != null) {
            // For a 168 px action bar this stores 84, the unit used by the shadow fade.
            actionBarHalfHeight = getResources().getDimension(R.dimen.aura_action_bar_height) / 2;
            scrollView.setVerticalScrollListener(this::onVerticalScroll);
        } else {
            // Without a scroll view the shadow stays fully hidden.
            actionBarShadow.setAlpha(0);
        }
    }

    public final void addFooterBar(View v) {
        FrameLayout footerBarContainer = v.findViewById(R.id.fl_footer_bar_container);
        footerView = ((ViewContainer) this).createView2(v.getContext());
        footerBarContainer.addView(footerView);
    }

    public final void addHeaderBar(View v) {
        FrameLayout headerBarContainer = v.findViewById(R.id.fl_header_bar_container);
        headerView = (ViewGroup) ((ViewProvider) this).createView(v.getContext());
        headerBarContainer.addView(headerView);

        // A content view that scrolls itself replaces any scroll view set earlier; otherwise the
        // existing one is kept.
        if (contentView instanceof VerticalScrollable)
            verticalScrollable = (VerticalScrollable) contentView;

        setScrollView(verticalScrollable);
    }

    public final void onVerticalScroll(int scrollPosition) {
        float alpha;
        // With actionBarHalfHeight 84, positions below 28 give alpha 0, positions above 168 give
        // 1, and position 100 gives (int)(100 - 28) / 84 = 72 / 84, about 0.86.
        if (scrollPosition < actionBarHalfHeight / 3) {
            alpha = 0;
        } else if (scrollPosition > actionBarHalfHeight * 2) {
            alpha = 1;
        } else {
            // The int cast drops the fraction of the offset before dividing.
            alpha = ((int) (scrollPosition - actionBarHalfHeight / 3)) / actionBarHalfHeight;
        }

        actionBarShadow.setAlpha(alpha);
    }

    public final void applyFirstDive(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // getClass() is the concrete subclass, so the annotation must sit on that class
            // itself.
            FirstDive firstDive = getClass().getAnnotation(FirstDive.class);
            if (firstDive != null) {
                ProviderHolder.getProvider().getProvidedViewModel(ScanStatusController.class).onPageEvent(firstDive.value());
            }
        }
    }
}
