/*
 * A scan card whose look follows ScanState: setState sets the status text, enables or disables the
 * action view, picks the background drawable, and starts or stops an animated texture layer.
 * Clicks on the action view go to onClick, which passes them to ClickHandler2.handleClick with
 * this component as the DebouncedClickListener. Clicks that reach onSafeClick are forwarded to
 * buttonClickListener. onAttached looks up every view and must run before setState, setProgress or
 * the animation methods. The progress bar is reset to 0 only in DISABLED and IDLE; the scanning
 * states leave it as setProgress last set it.
 */
package com.quanorix.ems.connectedhome.gui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems.gui.view.TextureAnimation;
import com.quanorix.ems.gui.view.TextureAnimationView;
import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.PageComponent;

import unnamed.ClickHandler2;
import unnamed.DebouncedClickListener;
import unnamed.LifecycleHolder;

public class NetworkScanButtonPageComponent extends PageComponent implements DebouncedClickListener {

    public enum ScanState {
        DISABLED,
        IDLE,
        SCANNING_NETWORK,
        SCANNING_DEVICES,
    }

    public View staticBackground;
    public TextureAnimationView animatedBackground;

    public TextView statusText;
    public ProgressBar progressBar;
    public View scanActionView;

    /**
     * Receives only clicks that come through onSafeClick, never raw clicks.
     */
    public OnClickListener buttonClickListener;

    public NetworkScanButtonPageComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayout() {
        return R.layout.network_scan_button;
    }

    @Override
    public void onAttached(LifecycleHolder owner) {
        super.onAttached(owner);

        staticBackground = findViewById(R.id.network_scan_button_static_background);
        animatedBackground = findViewById(R.id.network_scan_button_animated_background);

        statusText = findViewById(R.id.network_scan_button_status);
        progressBar = findViewById(R.id.network_scan_button_progress);

        scanActionView = findViewById(R.id.network_scan_button_action_scan);
        scanActionView.setOnClickListener(this);
    }

    public final void startAnimation(TextureAnimationView.TextureRenderer animation) {
        animatedBackground.startRendering(animation);
        // INVISIBLE, which stopAnimation also uses, keeps the layer's layout space, so toggling
        // the animation does not move surrounding views.
        animatedBackground.setVisibility(VISIBLE);
    }

    public final void stopAnimation() {
        animatedBackground.setVisibility(INVISIBLE);
        animatedBackground.stopRendering();
    }

    @Override
    public void onSafeClick(View view) {
        switch (view.getId()) {
            // Only the scan action view is handled; clicks from any other view id are dropped.
            case R.id.network_scan_button_action_scan: {
                if (buttonClickListener != null) {
                    buttonClickListener.onClick(view);
                }
                break;
            }
        }
    }

    public void setButtonClickListener(OnClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public void setProgress(int value) {
        progressBar.setProgress(value);
    }

    /**
     * DISABLED is the only state that disables the action view, so clicks reach no listener. Both
     * scanning states start a new TextureAnimation on each call, so going from SCANNING_NETWORK to
     * SCANNING_DEVICES hands a fresh renderer to the animated view.
     */
    public void setState(ScanState state) {
        switch (state) {
            case DISABLED: {
                statusText.setText(R.string.action_scan_network);
                progressBar.setProgress(0);
                scanActionView.setEnabled(false);
                staticBackground.setBackgroundResource(R.drawable.scan_card_disabled_background);
                stopAnimation();
                break;
            }
            case IDLE: {
                statusText.setText(R.string.action_scan_network);
                progressBar.setProgress(0);
                scanActionView.setEnabled(true);
                staticBackground.setBackgroundResource(R.drawable.scan_card_default_background);
                stopAnimation();
                break;
            }
            case SCANNING_NETWORK: {
                statusText.setText(R.string.scanner_state_scanning_network);
                scanActionView.setEnabled(true);
                staticBackground.setBackgroundResource(R.drawable.scan_card_default_background);
                startAnimation(new TextureAnimation());
                break;
            }
            case SCANNING_DEVICES: {
                statusText.setText(R.string.scanner_state_scanning_devices);
                scanActionView.setEnabled(true);
                staticBackground.setBackgroundResource(R.drawable.scan_card_default_background);
                startAnimation(new TextureAnimation());
                break;
            }
        }
    }

    // controller implementation

    @Override
    public void onAttachContext(@NonNull LifecycleHolder parent, @NonNull Context context) {
        super.onAttachContext(parent, context);
    }

    @Override
    public void onClick(View view) {
        // Clicks take this path so that buttonClickListener fires from onSafeClick rather than
        // directly.
        ClickHandler2.handleClick(this, view);
    }
}
