package unnamed;

import androidx.annotation.StringRes;

/**
 * Базовый класс опции
 */
public abstract class SettingsItem extends OptionItem<SecurityCheckType> {

  public final int defaultValue;
  public final int titleRes;
  public final int maxValue;
  public final int minValue;
  public final int descriptionRes;
  public final int helpRes;
  public final int summaryRes;
  public final int labelRes;

  public SettingsItem(SecurityCheckType subtype, int categoryId, int isAvailable,
               int defaultValue, int isChanged, int headerRes, int iconRes, int infoRes,
               int titleRes, int maxValue, int minValue, int descriptionRes,
               int helpRes, int summaryRes) {
    // This constructor passes the default flag and the default label to the full constructor.
    this(subtype,categoryId,isAvailable,defaultValue,isChanged,headerRes,iconRes,infoRes,
            titleRes,maxValue,minValue,descriptionRes, ResourceIds6.DEFAULT_FLAG,helpRes,summaryRes,ResourceIds6.DEFAULT_LABEL);
  }

  public SettingsItem(SecurityCheckType subtype, int categoryId, int isAvailable,
               int defaultValue, int isChanged, int headerRes, int iconRes, int infoRes,
               int titleRes, int maxValue, int minValue, int descriptionRes, int flag,
               int helpRes, int summaryRes, int labelRes) {
    // The default value is kept here rather than passed up; the superclass gets 0 in that
    // argument.
    super(subtype, categoryId, isAvailable, isChanged, headerRes, iconRes, infoRes,
            0, flag);
    this.defaultValue = defaultValue;
    this.titleRes = titleRes;
    this.maxValue = maxValue;
    this.minValue = minValue;
    this.descriptionRes = descriptionRes;
    this.helpRes = helpRes;


    this.summaryRes = summaryRes;
    this.labelRes = labelRes;
  }

  @Override
  public int getDefaultValue() {
    return defaultValue;
  }

  @StringRes
  public int getLabelRes() {
    return labelRes;
  }

  @StringRes
  public int getSummaryRes() {
    return summaryRes;
  }

  @StringRes
  public int getHelpRes() {
    return helpRes;
  }



  public int getMinValue() {
    return minValue;
  }

  public int getMaxValue() {
    return maxValue;
  }

  public int getTitleRes() {
    return titleRes;
  }

  @Override
  public boolean isEnabled() {
    // A null result from the command bus is read as false, so a missing handler means disabled.
    Boolean isEnabled = (Boolean) EventBus2.send(DeviceAuditFeatures.DEVICE_AUDIT_FEATURE, OptionDefinitions.boolAltOption, (SecurityCheckType) value).getResult();
    return isEnabled != null ? isEnabled : false;
  }

  @Override
  public String getDescription() {
    return ResourceUtils.getString(descriptionRes);
  }

  @Override
  public boolean isAllowed() {
    // A null result is read as not allowed.
    Boolean isAlerted = (Boolean) EventBus2
        .send(DeviceAuditFeatures.DEVICE_AUDIT_FEATURE, OptionDefinitions.boolOption, (SecurityCheckType) value).getResult();
    return isAlerted != null ? isAlerted : false;
  }

  @Override
  public void setAllowed(boolean isAlerted) {
    // One of two commands is sent depending on the value; the result is not checked.
    EventBus2.send(DeviceAuditFeatures.DEVICE_AUDIT_FEATURE, isAlerted ? OptionDefinitions.holderOption : OptionDefinitions.holderAltOption, (SecurityCheckType) value);
  }

  @Override
  public void clear() {
  }

  @Override
  public SecurityLevel getStatus() {

    // Attention is required only when a warning exists and is active; a null warning means NORMAL.
    WarningInfo warning = getWarning();
    return warning != null && warning.isActive()
            ? SecurityLevel.ATTENTION_REQUIRED : SecurityLevel.NORMAL;
  }

  @Override
  public WarningInfo getWarning() {
    return (WarningInfo) EventBus2
            .send(DeviceAuditFeatures.DEVICE_AUDIT_FEATURE, OptionDefinitions.detailsOption, (SecurityCheckType) value).getResult();
  }

  @Override
  public String getWarningText(WarningInfo warning) {
    // Gives no warning text; subclasses may supply one.
    return null;
  }
}
