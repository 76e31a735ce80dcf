/*
 * Reports anti-spam configuration as a titled list of detail entries. contribute reads the stored
 * rule list once and passes it through three filter helpers, each of which builds a new list
 * without changing the input. It then adds counts by direction flag, by rule type and by time
 * setting, along with the default-call-screener state. The rule list and active flag come from the
 * injected settings store, and the screener check comes from the call-log dependency.
 * provideScreen hands this object to a helper that wraps it in a Single.
 */
package unnamed;

import io.reactivex.rxjava3.core.Single;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Both dependencies are fixed at construction, so every call to contribute reads current stored
 * values rather than a cached snapshot.
 */
public class AntispamStatsReporter extends AssociationAttributeContributor implements ScreenProvider {
    @NonNull
    public final SettingsRepository settings;
    @NonNull
    public final CallLogAccess listStore;

    @Inject
    public AntispamStatsReporter(@NonNull SettingsRepository settingsRepository,
                                 @NonNull CallLogAccess listMaintenance) {
        settings = settingsRepository;
        listStore = listMaintenance;
    }

    @Override
    public void contribute(DetailListBuilder builder) {
        DetailListBuilder premiumBoolBuilder;
        DetailListBuilder intBuilder;
        // The list is read once, and every count below is taken from this same snapshot.
        List<RuleSettings> list = settings.getList(AntispamSettings.antispamRuleList);
        DetailListBuilder titleBuilder = builder.setTitle("ANTISPAM");
        // The entry's enabled state mirrors the stored active flag, so the switch reflects the
        // current setting.
        premiumBoolBuilder = titleBuilder.addPremiumBooleanSetting("ANTISPAM", AntispamSettings.antispamActive)
                .setEnabled(settings.getValue3(AntispamSettings.antispamActive).booleanValue());
        intBuilder = premiumBoolBuilder.addInt("Rules count int", list.size());
        // Direction counts use a bit test, not equality, so one rule can count in both rows: an
        // applyTo of 12 gives 12 & 4 = 4 and 12 & 8 = 8.
        intBuilder = intBuilder.addInt("User rules type CALL IN int", filterByFlags(list, 4).size());
        intBuilder = intBuilder.addInt("User rules type CALL OUT int", filterByFlags(list, 8).size());
        // Type counts use exact equality on the type code, so each rule falls into at most one of
        // these rows.
        intBuilder = intBuilder.addInt("User rules type PERSON int", filterByType(list, 3).size());
        intBuilder = intBuilder.addInt("User rules type ALL int", filterByType(list, 4).size());
        intBuilder = intBuilder.addInt("User rules type HIDDEN int", filterByType(list, 2).size());
        intBuilder = intBuilder.addInt("User rules type KNOWN int", filterByType(list, 1).size());
        intBuilder = intBuilder.addInt("User rules type UNKNOWN int", filterByType(list, 0).size());
        intBuilder = intBuilder.addInt("User rules type GROUP int", filterByType(list, 5).size());
        // Passing false counts rules whose isIgnoreTime is false, the ones labelled time specific
        // here.
        intBuilder.addInt("Time specific user rules int", filterByTimeSpecific(list, false).size())
                .addBooleanSetting("Offered to become default call screening application", AntispamSettings.offeredDefaultCallScreening)
                .addBoolean("Is default call screening application", listStore.isDefaultCallScreener());
        // The admin count is added through the original builder reference, and only when the admin
        // rule list has a stored value, so the row is absent otherwise.
        if (settings.hasValue(AntispamSettings.adminRuleList)) {
            builder.addPremiumItemCount("Admin rules count int", AntispamSettings.adminRuleList);
        }
    }

    /**
     * Keeps each rule whose applyTo shares at least one set bit with flags; flags 0 keeps nothing,
     * and an empty input gives an empty list.
     */
    public final List<RuleSettings> filterByFlags(List<RuleSettings> list, int flags) {
        List<RuleSettings> newList = new ArrayList<>();
        for (RuleSettings ruleSettings : list) {
            if ((ruleSettings.getApplyTo() & flags) != 0) {
                newList.add(ruleSettings);
            }
        }
        return newList;
    }

    /**
     * Keeps the rules whose isIgnoreTime equals the given value, in input order.
     */
    public final List<RuleSettings> filterByTimeSpecific(List<RuleSettings> list, boolean ignoreTime) {
        List<RuleSettings> newList = new ArrayList<>();
        for (RuleSettings ruleSettings : list) {
            if (ruleSettings.isIgnoreTime() == ignoreTime) {
                newList.add(ruleSettings);
            }
        }
        return newList;
    }

    /**
     * Keeps the rules whose type code equals type exactly, in input order.
     */
    public final List<RuleSettings> filterByType(List<RuleSettings> list, int type) {
        List<RuleSettings> newList = new ArrayList<>();
        for (RuleSettings ruleSettings : list) {
            if (ruleSettings.getTypeRule() == type) {
                newList.add(ruleSettings);
            }
        }
        return newList;
    }

    @Override
    public Single provideScreen(Class cls) {
        // The requested class is passed through unchanged to the helper that builds the Single.
        return RxFlowHelper.createSingle(this, cls);
    }
}
