/*
 * Builds the cards for the protection features. Each card pairs a ProtectionType with a view id, a
 * description string, a left icon and a renderer that decides what opens. tileFor maps one feature
 * to its card, and tilesFor turns an ordered list of features into cards, dropping features that
 * have no card. Three renderers are lambdas that hand the FragmentNavigationView to
 * applyBankingProtection, applyConnectedHome or applySettings, which show a new fragment. Every
 * call runs a new builder with new renderer objects, so cards share no renderer state.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

import java.util.LinkedList;
import java.util.List;

public class FeatureTiles {

    public static ScreenCard callFilterTile() {
        return new ScreenCard.Builder(ProtectionType.CALL_FILTER)
            .setId(R.id.tile_call_filter)
            .setRenderer(new MainScreenRouter())
            .setDescriptionRes(R.string.call_filter)
            .setLeftIconRes(R.drawable.callfilter_tile_icon)
            .build();
    }

    public static ScreenCard antiphishingTile() {
        return new ScreenCard.Builder(ProtectionType.ANTIPHISHING)
            .setId(R.id.tile_antiphishing)
            .setRenderer(new FragmentNavigationAction())
            .setDescriptionRes(R.string.tile_antiphishing)
            .setLeftIconRes(R.drawable.antiphishing_tile_icon)
            .build();
    }

    public static ScreenCard antitheftTile() {
        return new ScreenCard.Builder(ProtectionType.ANTITHEFT)
            .setId(R.id.tile_antitheft)
            .setRenderer(new SetupStepProvider())
            .setDescriptionRes(R.string.tile_antitheft)
            .setLeftIconRes(R.drawable.antitheft_tile_icon)
            .build();
    }

    /**
     * The antivirus card is the only one that also sets a title resource; the others set just the
     * description.
     */
    public static ScreenCard antivirusTile() {
        return new ScreenCard.Builder(ProtectionType.ANTIVIRUS)
            .setId(R.id.tile_antivirus)
            .setRenderer(new FragmentProvider())
            .setDescriptionRes(R.string.tile_antivirus)
            .setLeftIconRes(R.drawable.antivirus_tile_icon)
            .setTitleRes(R.string.antivirus_feature_free_tile_description)
            .build();
    }

    public static ScreenCard appLockTile() {
        return new ScreenCard.Builder(ProtectionType.APPLOCK)
            .setId(R.id.tile_app_lock)
            .setRenderer(new ScreenFragmentProvider())
            .setDescriptionRes(R.string.app_lock_feature)
            .setLeftIconRes(R.drawable.applock_tile_icon)
            .build();
    }

    public static ScreenCard bankingProtectionTile() {
        // The lambda calls applyBankingProtection only when the renderer is invoked with a
        // navigation view, so the fragment is created then, not when the card is built.
        return new ScreenCard.Builder(ProtectionType.BANKING_PROTECTION)
            .setId(R.id.tile_banking_protection)
            .setRenderer(navigation -> applyBankingProtection(navigation))
            .setDescriptionRes(R.string.banking_protection_label)
            .setLeftIconRes(R.drawable.payment_protection_tile_icon)
            .build();
    }

    public static ScreenCard connectedHomeTile() {
        return new ScreenCard.Builder(ProtectionType.CONNECTED_HOME)
            .setId(R.id.tile_connected_home)
            .setRenderer(navigation -> applyConnectedHome(navigation))
            .setDescriptionRes(R.string.connected_home_feature)
            .setLeftIconRes(R.drawable.connected_home_tile_icon)
            .build();
    }

    public static ScreenCard securityAuditTile() {
        return new ScreenCard.Builder(ProtectionType.SECURITY_AUDIT)
            .setId(R.id.tile_security_audit)
            .setRenderer(new FirstScreenPresenter())
            .setDescriptionRes(R.string.tile_security_audit)
            .setLeftIconRes(R.drawable.security_audit_tile_icon)
            .build();
    }

    public static ScreenCard settingsTile() {
        return new ScreenCard.Builder(ProtectionType.SETTINGS)
            .setId(R.id.tile_settings)
            .setRenderer(navigation -> applySettings(navigation))
            .setDescriptionRes(R.string.tile_settings)
            .setLeftIconRes(R.drawable.setting_tile_icon)
            .build();
    }

    /**
     * Returns a new card for each of the nine listed features and null for any other
     * ProtectionType value, so callers must handle null.
     */
    public static ScreenCard tileFor(ProtectionType feature) {
        switch (feature) {
            case ANTIVIRUS: return antivirusTile();
            case ANTITHEFT: return antitheftTile();
            case ANTIPHISHING: return antiphishingTile();
            case APPLOCK: return appLockTile();
            case CALL_FILTER: return callFilterTile();
            case BANKING_PROTECTION: return bankingProtectionTile();
            case SECURITY_AUDIT: return securityAuditTile();
            case CONNECTED_HOME: return connectedHomeTile();
            case SETTINGS: return settingsTile();
            default: return null;
        }
    }

    public static List<ScreenCard> tilesFor(List<ProtectionType> features) {
        List<ScreenCard> tiles = new LinkedList<>();
        // Keeps input order and duplicates: [SETTINGS, ANTIVIRUS, SETTINGS] gives three cards in
        // that order. Features without a case in tileFor add nothing, so the result can be shorter
        // than the input, or empty for empty input.
        for (ProtectionType feature : features) {
            ScreenCard tile = tileFor(feature);
            if (tile != null) {
                tiles.add(tile);
            }
        }
        return tiles;
    }

    /**
     * Each call shows a new BankingProtectionFlow on the given view; the two methods below follow
     * the same pattern.
     */
    public static void applyBankingProtection(FragmentNavigationView view) {
        view.showFragment(new BankingProtectionFlow());
    }

    public static void applyConnectedHome(FragmentNavigationView view) {
        view.showFragment(new ConnectedHomeMainFragment());
    }

    public static void applySettings(FragmentNavigationView view) {
        view.showFragment(new SettingsMenuPage());
    }
}
