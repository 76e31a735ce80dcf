/*
 * Drives the fingerprint board inside a header view: it finds an icon and a container, tints the
 * icon, and runs one fingerprint authentication at a time through the injected authenticator.
 * hide() starts authentication and makes the board tappable to cancel it, while show() and reset()
 * dispose the running authentication and timer. Every result and state change is reported to the
 * listener with the same first argument 3, mapped case by case in handleResult. Two disposables
 * hold the shared state between calls: timerSubscription covers the delayed waiting indicator and
 * authSubscription the active check.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.quanorix.ems2.megafon.R;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class FingerprintWidget implements ListComponent {

    @NonNull
    public final AuthSource<FingerprintManagerCompat.CryptoObject, AuthResult> authenticator;
    @NonNull
    public Disposable timerSubscription = Disposable.disposed();
    @NonNull
    public Disposable authSubscription = Disposable.disposed();
    @ColorInt
    public int tintColor = Color.BLACK;
    @Nullable
    public ImageView icon;
    @Nullable
    public ViewGroup container;
    @Nullable
    public ListComponentListener listener;
    /**
     * A non-null value makes areItemsEnabled false, which skips the delayed prompt in
     * addHeaderView, so setData has to be called before addHeaderView to have that effect.
     */
    @Nullable
    public LifecycleHolder pendingTask;

    public FingerprintWidget(@NonNull final AuthSource<FingerprintManagerCompat.CryptoObject, AuthResult> authenticator) {
        this.authenticator = authenticator;
    }

    @Override
    public void addHeaderView(final View headerView) {
        // If either id is missing from the header, the field stays null and every later step that
        // touches it is skipped.
        container = headerView.findViewById(R.id.app_lock_fingerprint_authorization_layout_component_fingerprint_board);
        icon = headerView.findViewById(R.id.app_lock_fingerprint_authorization_layout_component_fingerprint_board_icon);
        applyTint();
        if(areItemsEnabled()) {
            scheduleShowPrompt();
        }
    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        // The color is stored as well as applied, so a color set before addHeaderView still
        // reaches the icon once it is found.
        tintColor = color;
        applyTint();
    }

    @LayoutRes
    @Override
    public int getLayoutResId() {
        return R.layout.app_lock_fingerprint_authorization_layout_component;
    }

    @Override
    public void setData(@Nullable final LifecycleHolder data) {
        pendingTask = data;
    }

    public final void applyTint()
    {
        if (icon != null)
        {
            icon.setColorFilter(tintColor);
        }
    }

    private void onCancelClicked(final View v)
    {
        // Cancelling disposes the authentication, so the next hide() starts a fresh one.
        authSubscription.dispose();
        if (listener != null)
        {
            listener.onItemLongClick(3, null);
        }
    }

    @Override
    public void setListener(final ListComponentListener onClickListener) {
        listener = onClickListener;
    }

    @Override
    public boolean areItemsEnabled() {
        return pendingTask == null;
    }

    @Override
    public void show() {
        timerSubscription.dispose();
        if (container != null)
        {
            container.setOnClickListener(null);
        }
        if (icon != null) {
            AnimationUtils2.stopAnimatedImage(icon);
            icon.setImageResource(R.drawable.fingerprint);
            icon.setAlpha(0.3f);
        }
        authSubscription.dispose();
    }

    @Override
    public boolean isExpanded() {
        // True only when the authenticator has a code stored and is also activated.
        return authenticator.hasCode() && authenticator.isActivated();
    }

    @Override
    public void reset() {
        timerSubscription.dispose();
        authSubscription.dispose();
    }

    @Override
    public void hide()
    {
        timerSubscription.dispose();
        if (container != null) {
            // While authentication runs, a tap on the board cancels it through onCancelClicked.
            container.setOnClickListener(this::onCancelClicked);
        }
        if (icon != null) {
            AnimationUtils2.stopAnimatedImage(icon);
            icon.setImageResource(R.drawable.fingerprint);
            icon.setAlpha(1f);
        }
        // start a new authentication only when no previous one is still running
        if (authSubscription.isDisposed()) {
            authSubscription = authenticator.checkCode(null)
                    .subscribe(this::handleResult);
        }
        if (listener != null)
        {
            listener.onSwipe(3,
                    ResourceUtils.getString(R.string.app_lock_unlock_fingerprint));
        }
    }

    public final void handleResult(AuthResult result)
    {
        // Without a listener, every result is dropped, including the shake animation for FAILED.
        if (listener != null)
        {
            switch (result)
            {
                case SUCCEEDED:
                    listener.onActionSelected(3, null);
                    break;
                case CANCELED:
                    listener.onExpand(3, null);
                    break;
                case USER_CANCELED:
                    listener.onItemLongClick(3, null);
                    break;
                case ERROR:
                    listener.onCheckChanged(3, null);
                    break;
                case LOCKOUT:
                    // Lockout reuses the not-recognized message but, unlike FAILED, does not shake
                    // the icon.
                    listener.onItemClick(3,
                            ResourceUtils.getString(R.string.fingerprint_not_recognized_simple));
                    break;
                case FAILED:
                {
                    if (icon != null) {
                        icon.startAnimation(AnimationUtils.loadAnimation(icon.getContext(), R.anim.shake));
                    }
                    listener.onItemClick(3,
                            ResourceUtils.getString(R.string.fingerprint_not_recognized_simple));
                    break;
                }
                default:
                    // do nothing
                    break;
            }
        }
    }

    public final void scheduleShowPrompt()
    {
        // After 300 ms the loading state is applied on the main scheduler, so the view calls in
        // showLoading run on that thread; disposing timerSubscription before then prevents it.
        timerSubscription = Completable.timer(300L, TimeUnit.MILLISECONDS)
                .subscribeOn(MainThreadScheduler.getScheduler())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .doOnComplete(this::showLoading)
                .subscribe();
    }

    private void showLoading() throws Throwable
    {
        if (icon != null) {
            icon.setAlpha(0.3f);
            icon.setImageResource(R.drawable.preloader_big);
            AnimationUtils2.startAnimatedImage(icon);
        }
        if (listener != null) {
            listener.onButtonClick(3,
                    ResourceUtils.getString(R.string.common_please_wait));
        }
    }
}
