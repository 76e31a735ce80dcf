/*
 * Activity-side helper for picking a country. The option list is sorted once and cached, and the
 * chosen country code is stored through CountryCodeProvider and looked up again in that list.
 */
package unnamed;

import androidx.annotation.StringRes;

import java.util.List;

public class ChooseOptionViewModel extends BaseComponentActivity implements LegacyContract {
    public List<CountryCatalog.Country> cachedOptions;

    public ChooseOptionViewModel() {
        findComponent(ApkScanTask.class).inject(this);
    }

    @StringRes
    public int getSelectedTitleRes() {
        // The selected country's code value is returned as a string resource id.
        return getSelectedOption().getCode();
    }

    public void setSelectedOption(String str) {
        // Blank input and the placeholder ChooseOne are logged as errors and leave the stored code
        // unchanged.
        if (StringUtils.isBlank(str) || "ChooseOne".equals(str)) {
            ActivityLogger.getInstance().forClass(ChooseOptionViewModel.class).e("${1587}");
        } else {
            resolveAppComponent(CountryCodeProvider.class).storeCountryCode(str);
        }
    }

    public CountryCatalog.Country getSelectedOption() {
        return CountryCatalog.findCountry(getOptions(), resolveAppComponent(CountryCodeProvider.class).getCountryCode());
    }

    public List<CountryCatalog.Country> getOptions() {
        if (this.cachedOptions == null) {
            this.cachedOptions = CountryCatalog.createSortedCountryList();
        }
        return this.cachedOptions;
    }
}
