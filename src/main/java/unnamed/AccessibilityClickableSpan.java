/*
 * A clickable text span that, when tapped, asks its SpanHost to perform the stored accessibility
 * action, passing this span's id in a Bundle so the host can tell which span fired.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

public final class AccessibilityClickableSpan extends ClickableSpan {
	public final int spanId;
	public final SpanHost host;
	public final int actionId;

	@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
	public AccessibilityClickableSpan(int spanId, SpanHost host, int action) {
		this.spanId = spanId;
		this.host = host;
		actionId = action;
	}

	@Override
	public void onClick(@NonNull View widget) {
		Bundle args = new Bundle();
		args.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
		host.performAction(actionId, args);
	}
}
