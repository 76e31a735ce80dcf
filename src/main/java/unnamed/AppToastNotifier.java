/*
 * Shows toast messages with the injected application context, either through Toast directly or
 * through ToastUtils helpers; the two-part variants put a newline between their texts.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;

public class AppToastNotifier implements HiltScreenComponent {
    @NonNull
    public Context context;

    @Inject
    public AppToastNotifier(@NonNull @ApplicationContext Context context) {
        this.context = context;
    }

    public void showToastResource(@StringRes int message) {
        // The literal 1 is the duration argument, the value of Toast.LENGTH_LONG.
        Toast.makeText(this.context, message, 1).show();
    }

    public void showTwoPartToast(@StringRes int line1, @StringRes int line2, int duration) {
        showToastMessage(this.context.getString(line1), this.context.getString(line2), duration);
    }

    public void copyText(String text) {
        // Only shows the given text as a long message through ToastUtils.
        ToastUtils.showLongMessage(this.context, text);
    }

    public void showToastMessage(String part1, String part2, int duration) {
        // For parts "A" and "B" the toast shows "A" on one line and "B" on the next.
        Toast.makeText(this.context, String.format("%s\n%s", new Object[]{part1, part2}), duration).show();
    }

    public void showMessageResource(@StringRes int message) {
        ToastUtils.showShortToast(this.context, message);
    }
}
