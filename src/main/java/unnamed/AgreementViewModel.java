/*
 * Tracks whether a license agreement has been accepted, keeping the accepted version and product
 * label as a PrioritizedLabel and a live boolean that is true when the version is positive. The
 * constructor loads both values from the SettingsRepository and applies them through
 * setAcceptance. setLicenseInfo saves a new label's priority and text and then applies them the
 * same way. refresh does this with the label that the subclass returns from getPendingLicense.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

public abstract class AgreementViewModel implements LicenseStateSource {

    /**
     * Holds whether the version given to the latest setAcceptance call was above 0;
     * getLoadingState exposes this value.
     */
    public MutableLiveValue<Boolean> accepted = new MutableLiveValue<>();

    public SettingsRepository settings;

    public AppSettings2 productInfo;

    public PrioritizedLabel acceptance;

    public AgreementViewModel(SettingsRepository settings, AppSettings2 productInfo) {
        this.settings = settings;
        this.productInfo = productInfo;
        // Stored values are applied at construction, so a stored version of 0 or less leaves
        // accepted false from the start.
        setAcceptance(this.settings.getValue3(ConfigurationKey.acceptanceVersionKey), this.settings.getValue3(ConfigurationKey.acceptanceProductKey));
    }

    @Override public String getUserName() {
        return productInfo.get(AppSettings2.accountName);
    }

    @Override public PrioritizedLabel getLicenseInfo() {
        return acceptance;
    }

    @Override public LiveData<Boolean> getLoadingState() {
        return accepted;
    }

    public final void setAcceptance(int version, String productName) {
        // With a positive version, a blank product name is replaced by getUserName() and saved
        // back. A differing non-blank name is only logged and is kept: stored "X" against user "Y"
        // logs both, and the label stays "X".
        if (version > 0) {
            if (StringUtils.isBlank(productName)) {
                productName = getUserName();
                this.settings.setValue(ConfigurationKey.acceptanceProductKey, productName);
            } else if (!productName.equals(getUserName())) {
                ActivityLogger.getInstance()
                        .forClass(getClass())
                        .put("accepted", productName)
                        .put("product", getUserName())
                        .send("${1378}");
            }
        }
        acceptance = new PrioritizedLabel(version, productName);

        if (ThreadUtils.isMainThread()) {
            accepted.postValue(version > 0);
        } else {
            accepted.setValue(version > 0);
        }
    }

    @Override public void refresh() {
        setLicenseInfo(getPendingLicense());
    }

    @Override public void setLicenseInfo(@NonNull PrioritizedLabel info) {
        // Both keys are written here, because setAcceptance writes the product key back only when
        // the label is blank.
        this.settings.setValue(ConfigurationKey.acceptanceVersionKey, info.getPriority());
        this.settings.setValue(ConfigurationKey.acceptanceProductKey, info.getLabel());
        setAcceptance(info.getPriority(), info.getLabel());
    }

    @Override public boolean isChecking() {
        // Compares the subclass's pending label against the currently applied one, using
        // PrioritizedLabel.isAtLeast.
        return getPendingLicense().isAtLeast(getLicenseInfo());
    }

    @Override public abstract PrioritizedLabel getPendingLicense();
}
