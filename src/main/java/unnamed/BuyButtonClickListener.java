/*
 * Buy-button click listener: onClick passes itself to ClickHandler2.handleClick, and onSafeClick
 * forwards the view to WebBuyButtonComponent.dispatchButtonClick for the held button.
 */
package unnamed;

import android.view.View;

import com.quanorix.ems.activation.newgui.common.components.WebBuyButtonComponent;

/**
 * Обработчик нажатий на кнопку покупки
 */
public final class BuyButtonClickListener implements DebouncedClickListener {
    public final WebBuyButtonComponent button;

    public BuyButtonClickListener(WebBuyButtonComponent button) {
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        ClickHandler2.handleClick(this, v);
    }

    @Override
    public final void onSafeClick(View v) {
        WebBuyButtonComponent.dispatchButtonClick(button, v);
    }
}
