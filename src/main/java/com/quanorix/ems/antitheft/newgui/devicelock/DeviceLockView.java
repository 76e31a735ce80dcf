/*
 * Runs the device-lock screen as a frame that holds an action bar, with back and customer-care
 * buttons, and a content container that shows one page component at a time. Pages send navigation
 * strings through navigationObserver, and onNavigationEvent maps each string to a LockScreen
 * value. navigateTo pushes that screen onto backStack and then calls showPage, which builds a
 * fresh component, destroys the previous one and updates the action-bar buttons. goBack pops the
 * stack and rebuilds the screen below it; it runs from the back button, a hardware back-key
 * release or the "back" event.
 */
package com.quanorix.ems.antitheft.newgui.devicelock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.AsyncPageComponent;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsLogger2;
import unnamed.AppRuntime;
import unnamed.DeviceProtectionViewModel;

@SuppressLint("ViewConstructor")
public class DeviceLockView extends FrameLayout
{
    public DeviceLockActivity activity;
    public ViewGroup contentContainer;
    public View customerCareButton;
    public View backButton;
    public AsyncPageComponent currentPage;
    /**
     * Screens in navigation order, with the most recently requested one last; goBack never removes
     * the first entry.
     */
    public List<DeviceLockActivity.LockScreen> backStack = new ArrayList<>();
    /**
     * The single listener instance that is handed to pages, so their navigation requests come back
     * to onNavigationEvent.
     */
    public DeviceLockActivity.NavigationListener navigationObserver = this::onNavigationEvent;
    /**
     * Obtained from the activity's ViewModelProvider, so it is scoped to the activity rather than
     * to this view; onNavigationEvent reads it to choose the forgotten-password target.
     */
    public DeviceProtectionViewModel lockState;

    public DeviceLockView(DeviceLockActivity activity, @NonNull Context context)
    {
        super(context);

        this.activity = activity;
        this.lockState = new ViewModelProvider(activity).get(DeviceProtectionViewModel.class);

        // Inflated without attaching to this frame, then added explicitly at the end of the
        // constructor.
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.device_lock_page, this, false);

        View actionBar = view.findViewById(R.id.action_bar);
        backButton = actionBar.findViewById(R.id.iv_back);
        // Stays hidden until showPage finds more than one entry on the back stack.
        backButton.setVisibility(View.GONE);
        backButton.setOnClickListener(this::onBackClicked);

        // No click listener is set here; showCustomerCareButton attaches it when the unlock screen
        // is shown.
        customerCareButton = actionBar.findViewById(R.id.iv_customer_care);
        contentContainer = view.findViewById(R.id.content);

        addView(view);
    }

    private void onBackClicked(View view)
    {
        goBack();
    }

    private void onCustomerCareClicked(View view)
    {
        navigationObserver.navigate("customer_care");
    }

    /**
     * The current page is destroyed before its views are removed. The customer-care button is
     * hidden here too, and showPage shows it again only for the unlock screen.
     */
    public void clearPage()
    {
        if (currentPage != null)
        {
            currentPage.onDestroy(activity);
            currentPage = null;
        }
        customerCareButton.setVisibility(View.GONE);
        contentContainer.removeAllViews();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        boolean b;
        // Only a back-key release is consumed, and only once contentContainer exists. The key-down
        // and every other key go to the default dispatch, so one back press causes one goBack.
        if(this.contentContainer == null || KeyEvent.KEYCODE_BACK != event.getKeyCode() || KeyEvent.ACTION_UP != event.getAction())
        {
            b = super.dispatchKeyEvent(event);
        } else {
            this.goBack();
            b = true;
        }
        return b;
    }

    public final void goBack()
    {
        // At least two entries are needed so the root screen stays. For example, [MAIN, UNLOCK]
        // becomes [MAIN] and MAIN is rebuilt, while [MAIN] alone does nothing. Nothing happens
        // either while the runtime lifecycle is not active.
        if (backStack.size() > 1 && AppRuntime.getInstance().getLifecycle().isActive())
        {
            backStack.remove(backStack.size() - 1);
            // The previous screen is recreated as a new component, so no state from its earlier
            // instance is kept.
            showPage(backStack.get(backStack.size() - 1));
        }
    }

    public void navigateTo(DeviceLockActivity.LockScreen screen)
    {
        // Pushed before showPage so the back-button visibility check counts the new screen.
        backStack.add(screen);
        showPage(screen);
    }

    public final void onNavigationEvent(String event)
    {
        // Any string not listed here is ignored.
        switch (event)
        {
            case "unlock":
                navigateTo(DeviceLockActivity.LockScreen.UNLOCK);
                break;
            case "customer_care":
                navigateTo(DeviceLockActivity.LockScreen.CUSTOMER_SUPPORT);
                break;
            case "contact_detail":
                navigateTo(DeviceLockActivity.LockScreen.CONTACT_DETAIL);
                break;
            case "forgotten_password":
                // If lockState reports enabled, the reset-password page opens; otherwise the
                // unlock-code entry page opens.
                if (this.lockState.isEnabled())
                {
                    navigateTo(DeviceLockActivity.LockScreen.FORGOTTEN_PASSWORD);
                }
                else
                {
                    navigateTo(DeviceLockActivity.LockScreen.ENTER_UNLOCK_CODE);
                }
                break;
            case "enter_unlock_code":
                navigateTo(DeviceLockActivity.LockScreen.ENTER_UNLOCK_CODE);
                break;
            case "back":
                goBack();
                break;
            case "emergency_call":
                // Leaves the back stack and the current page untouched.
                activity.refreshState();
                break;
        }
    }

    public void setPanelVisible(boolean visible)
    {
        setVisibility(visible ? VISIBLE : GONE);
    }

    public final void showCustomerCareButton()
    {
        customerCareButton.setVisibility(View.VISIBLE);
        customerCareButton.setOnClickListener(this::onCustomerCareClicked);
    }

    /**
     * Only MAIN, CUSTOMER_SUPPORT, MAIN_PROACTIVE_PROTECTION and UNLOCK receive
     * navigationObserver, so only those pages can raise navigation events.
     */
    public final void showPage(DeviceLockActivity.LockScreen screen)
    {
        AsyncPageComponent page = null;
        boolean showCustomerCare = false;

        switch (screen)
        {
            case MAIN:
            {
                DeviceLockedPageComponent component = new DeviceLockedPageComponent(activity);
                component.setNavigationObserver(navigationObserver);
                page = component;
                break;
            }
            case ENTER_UNLOCK_CODE:
            {
                page = new EnterUnlockCodePageComponent(activity);
                break;
            }
            case FORGOTTEN_PASSWORD:
            {
                page = new ResetPasswordPageComponent(activity);
                break;
            }
            case CUSTOMER_SUPPORT:
            {
                DeviceLockCustomerSupportPageComponent component = new DeviceLockCustomerSupportPageComponent(activity);
                component.setNavigationObserver(navigationObserver);

                page = component;
                break;
            }
            case CONTACT_DETAIL:
            {
                page = new ShowContactDetailPageComponent(activity);
                break;
            }
            case MAIN_PROACTIVE_PROTECTION:
            {
                ScreenLockInvalidPageComponent component = new ScreenLockInvalidPageComponent(activity);
                component.setNavigationObserver(navigationObserver);

                page = component;
                break;
            }
            case UNLOCK:
            {
                UnlockDevicePageComponent component = new UnlockDevicePageComponent(activity);
                component.setNavigationObserver(navigationObserver);

                page = component;
                showCustomerCare = true;
                break;
            }
        }

        // page stays null only for a screen with no case above; the page already shown then
        // remains as it is.
        if (page != null)
        {
            // The screen is logged before the old page is torn down.
            activity.findSingleton(AnalyticsLogger2.class).logScreen(page.getClass());
            clearPage();

            // Inflation is started before the component goes into the container, and the component
            // becomes currentPage right away.
            page.inflateAsync(activity);
            contentContainer.addView(page);
            currentPage = page;
            // For example, going from MAIN to UNLOCK gives a stack size of 2, so the back button
            // appears.
            backButton.setVisibility(backStack.size() > 1 ? View.VISIBLE : View.GONE);
            if (showCustomerCare)
            {
                showCustomerCareButton();
            }
        }
    }
}
