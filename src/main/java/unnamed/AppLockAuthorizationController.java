/*
 * Drives an app-lock authorization screen. show inflates the layout into a container, applies the
 * theme, subscribes to an icon from the photo source and places one list component at a time in
 * the component container. Components report user actions through the ListComponentListener
 * callbacks, which update the message text, notify the ComponentListener or move on to the next
 * expanded component. selectedIndex is shared state that changes only when a component view
 * attaches to a window. While that view stays attached, the controller observes the source's
 * last-modified value, which feeds onTimeout. A 3-second delayed hide task is cancelled at the
 * start of every callback and, if it runs, ends in onCountdownFinished.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.quanorix.ems2.megafon.R;

import java.util.LinkedList;
import java.util.List;

/**
 * Implements controlling logic for authorization via various components
 */
public class AppLockAuthorizationController implements ListComponent.ListComponentListener {
    /**
     * Provides the icon, the refresh done in start, the clearPhoto at the end of a countdown and
     * the last-modified stream that feeds onTimeout.
     */
    @NonNull
    public final PhotoSource authorizer;
    @Nullable
    public ComponentListener componentListener;
    @Nullable
    public LifecycleHolder authorizationListener;
    @Nullable
    public DismissListener dismissListener;
    @Nullable
    public View rootView;
    /**
     * Index in components of the component whose view is attached. It stays -1 until the first
     * attach, and a showComponent call with an invalid index leaves it unchanged.
     */
    public int selectedIndex = -1;
    /**
     * Insertion order fixes each component's index, and every index passed to showComponent,
     * getComponent and the listeners refers to this list.
     */
    @NonNull
    public final List<ListComponent> components = new LinkedList<>();
    /**
     * Held in a field so that the task posted by postDelayedHide and the task removed by
     * cancelHide are the same object.
     */
    @NonNull
    public final Callback2 hideRunnable = this::onCountdownFinished;
    @NonNull
    public final Consumer<Drawable> iconConsumer = d -> setIcon(d);
    /**
     * Held in a field so that removeObserver in the detach handler receives the same object that
     * observeForever received on attach.
     */
    @NonNull
    public final Consumer<Long> timeoutConsumer = this::onTimeout;

    // Interfaces
    public interface DismissListener {
        void onDismiss();
    }

    public interface ComponentListener {
        void onComponentSucceeded(int currentIndex);
        void onComponentCancelled(int currentIndex);
    }

    // Public static classes
    public static class Builder {
        public final AppLockAuthorizationController controller;
        /**
         * The controller is created here and each setter writes straight through to it.
         */
        public Builder(@NonNull PhotoSource authorizer){
            controller = new AppLockAuthorizationController(authorizer);
        }

        public Builder addComponent(@NonNull ListComponent component){
            controller.addComponent(component);
            return this;
        }

        public Builder setComponentListener(@Nullable ComponentListener listener){
            controller.setComponentListener(listener);
            return this;
        }

        public Builder setAuthorizationListener(@Nullable LifecycleHolder authorizationListener){
            controller.setAuthorizationListener(authorizationListener);
            return this;
        }

        public Builder setDismissListener(@Nullable DismissListener dismissListener){
            controller.setDismissListener(dismissListener);
            return this;
        }

        /**
         * Returns the same instance on every call, so setters used after build still change the
         * built controller.
         */
        public AppLockAuthorizationController build(){
            return controller;
        }
    }

    // Constructors
    public AppLockAuthorizationController(@NonNull PhotoSource authorizer){
        this.authorizer = authorizer;
    }

    /**
     * The container is cleared first so repeated calls do not stack layouts. With attachToRoot
     * true, inflate returns the container itself, so rootView is the container and later lookups
     * search the layout inflated into it.
     */
    public void show(@NonNull ViewGroup container, String packageName, @StyleRes int theme){
        container.removeAllViews();
        rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.app_lock_authorization_layout, container, true);
        if(rootView != null){
            applyTheme(theme);
            // The icon can arrive at any later time; setIcon ignores null drawables.
            authorizer.loadPhoto(packageName).observeForever(iconConsumer);
            // A repeated show keeps the component already selected. On the first call
            // selectedIndex is -1, so the first expanded component is used; if none is expanded,
            // showComponent(-1) does nothing.
            showComponent(selectedIndex > -1 ? selectedIndex : findNextEnabledIndex());
            // The tap only forwards to the DismissListener, if one is set.
            rootView.findViewById(R.id.app_lock_authorization_layout_night_mode).setOnClickListener(v -> onNightModeClicked(v));
        }
    }

    /**
     * Refreshes the source, then hides the current component only if its items are enabled. With
     * selectedIndex -1 only the refresh happens.
     */
    public void start(){
        authorizer.refresh();
        ListComponent c = getComponent(selectedIndex);
        if(c != null && c.areItemsEnabled()) {
            c.hide();
        }
    }

    // Handlers
    private void onNightModeClicked(View _view){
        if(dismissListener != null){
            dismissListener.onDismiss();
        }
    }

    /**
     * Each new last-modified value arrives here. Any pending hide is cancelled first so the
     * 3-second task cannot act on top of the new state.
     */
    public final void onTimeout(long waitTime){
        cancelHide();
        // A positive wait shows the formatted remaining time and shows the current component
        // again. Zero or a negative value counts as an ended countdown.
        if(waitTime > 0){
            setMessage(AppLockTimeFormatter.formatWaitTime(waitTime));
            resumeComponent();
        } else {
            onCountdownFinished();
        }
    }

    public final void setIcon(Drawable iconDrawable){
        if(rootView != null && iconDrawable != null){
            ImageView iconView = rootView.findViewById(R.id.app_lock_authorization_layout_icon);
            if(iconView != null){
                iconView.setImageDrawable(iconDrawable);
            }
        }
    }

    /**
     * Reached from the delayed hide task or from a non-positive timeout. If the component's items
     * are enabled, it clears the photo and leaves the component as it is; otherwise it hides the
     * component.
     */
    public final void onCountdownFinished(){
        ListComponent c = getComponent(selectedIndex);
        if(c != null){
            if(c.areItemsEnabled()){
                authorizer.clearPhoto();
            } else {
                c.hide();
            }
        }
    }

    // Helpers
    public final int findNextEnabledIndex(){
        if(!components.isEmpty()) {
            // The scan starts after the current index, or from the beginning when the current
            // index is the last one. With 3 components: selected 1 checks only 2; selected 2
            // checks 0, 1 and 2; selected -1 checks 0 through 2. An empty list, or no expanded
            // component in the scanned range, gives -1.
            int currentIndex = selectedIndex + 1 < components.size() ? selectedIndex : -1;

            while(++currentIndex < components.size()) {
                ListComponent c = components.get(currentIndex);
                if(c != null && c.isExpanded()) {
                    return currentIndex;
                }
            }
        }
        return -1;
    }

    /**
     * A fresh view is inflated on each call without attaching it. The view is tagged with its
     * index so the attach handlers can find their component; the tag is always set before the
     * listener can run.
     */
    public final void showComponent(int index){
        if(rootView != null){
            ViewGroup content = rootView.findViewById(R.id.app_lock_authorization_layout_component_container);
            if(content != null){
                ListComponent c = getComponent(index);
                if(c != null) {
                    // The authorizationListener is read at show time, so a listener set later
                    // reaches only components shown afterwards.
                    c.setData(authorizationListener);
                    // Add to component
                    View componentView = LayoutInflater.from(content.getContext()).inflate(c.getLayoutResId(), content, false);
                    componentView.setTag(R.id.app_lock_authorization_component_index, index);
                    componentView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        // selectedIndex and the timeout observer are set only on attach, so a
                        // container that is not in a window shows the view without changing the
                        // selection.
                        @Override public void onViewAttachedToWindow(View v) {
                            int componentIndex = (Integer)v.getTag(R.id.app_lock_authorization_component_index);
                            ListComponent component = getComponent(componentIndex);
                            if(component != null) {
                                component.addHeaderView(v);
                                selectedIndex = componentIndex;
                                authorizer.observeLastModified().observeForever(timeoutConsumer);
                            }
                        }
                        @Override public void onViewDetachedFromWindow(View v) {
                            // Detaching resets the component and stops timeout delivery until
                            // another component view attaches.
                            int componentIndex = (Integer)v.getTag(R.id.app_lock_authorization_component_index);
                            ListComponent component = getComponent(componentIndex);
                            if(component != null) {
                                component.reset();
                                authorizer.observeLastModified().removeObserver(timeoutConsumer);
                            }
                        }
                    });
                    // Show component
                    content.removeAllViews();
                    // Clearing the container just before this detaches the old view. Its handler
                    // removes the observer before the new view's attach handler adds the observer
                    // again.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    params.gravity = Gravity.CENTER;
                    content.addView(componentView, params);
                }
            }
        }
    }

    /**
     * Shows the selected component again after a positive timeout; does nothing when no component
     * is selected.
     */
    public final void resumeComponent(){
        ListComponent c = getComponent(selectedIndex);
        if(c != null) {
            c.show();
        }
    }

    public final void applyTheme(@StyleRes int theme){
        if(rootView != null){
            // Both colours come from the style id. Only the light style selects the light colours.
            int fgColor = ResourceUtils.getColor(getForegroundColor(theme));
            int bgColor = ResourceUtils.getColor(getBackgroundColor(theme));
            // root view background
            View v = rootView.findViewById(R.id.app_lock_authorization_layout_root);
            if(v != null){
                v.setBackgroundColor(bgColor);
            }
            ImageView imageView = rootView.findViewById(R.id.app_lock_authorization_layout_night_mode);
            if(imageView != null){
                imageView.setColorFilter(fgColor);
            }
            TextView textView = rootView.findViewById(R.id.app_lock_authorization_layout_message);
            if(textView != null){
                textView.setTextColor(fgColor);
            }
            // change colors of components as well
            for(ListComponent c : components){
                c.setBackgroundColor(fgColor);
            }
        }
    }

    @ColorRes
    public final int getForegroundColor(@StyleRes int theme){
        // Any style other than the light one, including 0, falls back to the dark colour.
        return theme == R.style.Aura_Theme_Light ? R.color.aura_foreground_light_solid : R.color.aura_foreground_dark_solid;
    }

    @ColorRes
    public final int getBackgroundColor(@StyleRes int theme){
        return theme == R.style.Aura_Theme_Light ? R.color.aura_background_light_solid : R.color.aura_background_dark_solid;
    }

    public final void postDelayedHide(){
        // Runs onCountdownFinished after 3000 ms unless cancelHide runs first. Only onItemClick
        // schedules the task.
        DelayedTaskController.getInstance().postDelayed(hideRunnable, 3000L);
    }

    // Setters
    public final void setComponentListener(@Nullable ComponentListener componentListener) {
        this.componentListener = componentListener;
    }

    public final void setAuthorizationListener(@Nullable LifecycleHolder authorizationListener) {
        this.authorizationListener = authorizationListener;
    }

    public final void setDismissListener(@Nullable DismissListener listener){
        dismissListener = listener;
    }

    // Component callbacks
    @Override public void onItemClick(int index, @Nullable String label) {
        // The success path: cancel any pending hide, show the label, report the index, then
        // schedule a new hide 3 seconds later.
        cancelHide();

        setMessage(label);
        if(componentListener != null){
            componentListener.onComponentSucceeded(index);
        }

        postDelayedHide();
    }

    @Override public void onItemLongClick(int index, @Nullable String label) {
        cancelHide();

        setMessage(label);
        // Moves to the next expanded component using the scan order of findNextEnabledIndex. If
        // none is found, the current view stays in place.
        showComponent(findNextEnabledIndex());
    }

    @Override public void onButtonClick(int index, @Nullable String label) {
        cancelHide();
        setMessage(label);
    }

    @Override public void onMenuClick(int index, @Nullable String label) {
        cancelHide();
        setMessage(label);
    }

    @Override public void onCheckChanged(int index, @Nullable String label) {
        cancelHide();
        setMessage(label);
        showComponent(findNextEnabledIndex());
    }

    @Override public void onActionSelected(int index, @Nullable String label) {
        cancelHide();
        setMessage(label);
        // Reports the index as cancelled and schedules no hide.
        if(componentListener != null){
            componentListener.onComponentCancelled(index);
        }
    }

    @Override public void onSwipe(int index, @Nullable String label) {
        cancelHide();
        setMessage(label);
    }

    @Override public void onExpand(int index, @Nullable String label) {
        cancelHide();
        setMessage(label);
    }

    // Single components
    public final void addComponent(@NonNull ListComponent component){
        // Registering this controller as listener routes the component's callbacks here. A
        // component added twice appears at two indices.
        components.add(component);
        component.setListener(this);
    }

    public final void cancelHide(){
        DelayedTaskController.getInstance().cancel(hideRunnable);
    }

    public final void setMessage(@Nullable String label){
        // A null label leaves the previous message on screen.
        if(rootView != null && label != null){
            TextView messageView = rootView.findViewById(R.id.app_lock_authorization_layout_message);
            if(messageView != null){
                messageView.setText(label);
            }
        }
    }

    public final ListComponent getComponent(int index){
        // Indices out of range, including -1, give null, and every caller checks for null before
        // using the result.
        return index >= 0 && index < components.size() ? components.get(index) : null;
    }
}
