/*
 * Adapts a platform LocaleList (API 24 and up) to LocaleProvider, forwarding lookup, hashing and
 * text to the list.
 */
package unnamed;

import android.os.LocaleList;

import androidx.annotation.RequiresApi;

import java.util.Locale;

@RequiresApi(24)
public final class LocaleListWrapper implements LocaleProvider {
    public final LocaleList localeList;

    public LocaleListWrapper(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public Object getSource() {
        return localeList;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares against the other provider's source, so two wrappers around equal lists are
        // equal, consistent with hashCode.
        return localeList.equals(((LocaleProvider) obj).getSource());
    }

    @Override
    public Locale get(int i) {
        return localeList.get(i);
    }

    @Override
    public int hashCode() {
        return localeList.hashCode();
    }

    @Override
    public String toString() {
        return localeList.toString();
    }
}
