/*
 * A span that hands its stored text to a callback when the span is tapped.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.quanorix.framework.proguard.KeepForTests;

/**
 * {@link ClickableSpan} which passes up click.
 */
public class ClickableLinkSpan extends ClickableSpan {
    public String text;
    public StringCallback listener;

    public ClickableLinkSpan(String string, StringCallback stringCallback) {
        this.text = string;
        this.listener = stringCallback;
    }

    @KeepForTests
    public String getText() {
        return this.text;
    }

    @Override
    public void onClick(View view) {
        StringCallback stringCallback = this.listener;
        // With no listener set, a click does nothing.
        if (stringCallback != null) {
            stringCallback.accept(this.text);
        }
    }

    /**
     * Empty on purpose, so the span keeps the surrounding text's paint instead of ClickableSpan's
     * default link colour and underline.
     */
    @Override
    public void updateDrawState(TextPaint textPaint) {
    }
}
