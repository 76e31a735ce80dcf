/*
 * Builds the grouped list of customer-care issue choices. Some groups or options appear only when
 * a feature flag is on. The Builder sets the three flags on one instance and returns it, and
 * getAllItems reads the flags on each call, so a flag changed later affects the next list. Each
 * group starts with the choose-one placeholder, followed by options that pair a string resource
 * with a fixed code string.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

import java.util.ArrayList;
import java.util.List;

public class CustomerCareIssueProvider extends SelectionOptions {
    /**
     * All three flags start false, so a plain instance lists neither the antispam nor the banking
     * group and offers the shorter anti-theft set.
     */
    public boolean antispamEnabled;
    public boolean antiTheftEnabled;
    public boolean bankingProtectionEnabled;

    public static class Builder {
        /**
         * The builder mutates and returns this one instance. Calling build twice gives the same
         * object, and with* calls made after build still change it.
         */
        public CustomerCareIssueProvider target = new CustomerCareIssueProvider(null);

        public CustomerCareIssueProvider build() {
            return this.target;
        }

        public Builder withAntispam(boolean z) {
            CustomerCareIssueProvider.setAntispamEnabled(this.target, z);
            return this;
        }

        public Builder withAntiTheft(boolean z) {
            CustomerCareIssueProvider.setAntiTheftEnabled(this.target, z);
            return this;
        }

        public Builder withBankingProtection(boolean z) {
            CustomerCareIssueProvider.setBankingProtectionEnabled(this.target, z);
            return this;
        }
    }

    public CustomerCareIssueProvider() {
        this.antispamEnabled = false;
        this.antiTheftEnabled = false;
        this.bankingProtectionEnabled = false;
    }

    /**
     * The tag argument is unused, so the builder's null argument gives the same state as the
     * no-argument constructor.
     */
    public CustomerCareIssueProvider(BuilderTag builderTag) {
        this();
    }

    /**
     * The static setters write the flag and return the value written; for example,
     * setAntispamEnabled(p, true) returns true.
     */
    public static boolean setAntispamEnabled(CustomerCareIssueProvider customerCareIssueProvider, boolean z) {
        customerCareIssueProvider.antispamEnabled = z;
        return z;
    }

    public static boolean setAntiTheftEnabled(CustomerCareIssueProvider customerCareIssueProvider, boolean z) {
        customerCareIssueProvider.antiTheftEnabled = z;
        return z;
    }

    public static boolean setBankingProtectionEnabled(CustomerCareIssueProvider customerCareIssueProvider, boolean z) {
        customerCareIssueProvider.bankingProtectionEnabled = z;
        return z;
    }

    /**
     * Group ids are not contiguous: 10 and 15 to 19 never appear, and 2 and 14 appear only when
     * their flags are set. Treat a group's position in the list as unrelated to its id.
     */
    @Override
    public List<ItemGroup> getAllItems() {
        ChoiceItem[] choiceItemArr;
        // A new list and new groups are built on every call, so changing the returned list does
        // not affect later calls.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new ItemGroup(1, R.string.customer_care_issue_activation, "Activation", ChoiceItem.getChooseOne(), new ChoiceItem(R.string.customer_care_issue_activation_0, "Actfail"), new ChoiceItem(R.string.customer_care_issue_activation_1, "Actnotres"), new ChoiceItem(R.string.customer_care_issue_activation_2, "Otheractivate")));
        // The antispam group, id 2, reuses the call-filter string as its title.
        if (this.antispamEnabled) {
            arrayList.add(new ItemGroup(2, R.string.call_filter, "Antispam", ChoiceItem.getChooseOne(), new ChoiceItem(R.string.customer_care_issue_antispam_0, "Asblocking"), new ChoiceItem(R.string.call_filter_customer_care_issue_2, "Otherantispam")));
        }
        // With anti-theft on, the group has three options (ATSIM, ATSMS, Otherantitheft). With it
        // off, ATSMS is dropped and two remain. The group itself is listed either way.
        if (this.antiTheftEnabled) {
            choiceItemArr = new ChoiceItem[]{new ChoiceItem(R.string.customer_care_issue_antitheft_0, "ATSIM"), new ChoiceItem(R.string.customer_care_issue_antitheft_1, "ATSMS"), new ChoiceItem(R.string.customer_care_issue_antitheft_2, "Otherantitheft")};
        } else {
            choiceItemArr = new ChoiceItem[]{new ChoiceItem(R.string.customer_care_issue_antitheft_0, "ATSIM"), new ChoiceItem(R.string.customer_care_issue_antitheft_2, "Otherantitheft")};
        }
        arrayList.add(new ItemGroup(3, R.string.customer_care_issue_antitheft, "Anti-Theft", ChoiceItem.getChooseOne(), choiceItemArr));
        arrayList.add(new ItemGroup(4, R.string.customer_care_issue_pasword, "Security password", ChoiceItem.getChooseOne(), new ChoiceItem(R.string.customer_care_issue_username_0, "SPunlock"), new ChoiceItem(R.string.customer_care_issue_username_1, "SPPwrst"), new ChoiceItem(R.string.customer_care_issue_username_2, "Othersecpassword")));
        arrayList.add(new ItemGroup(5, R.string.customer_care_issue_security_audit, "Device management", ChoiceItem.getChooseOne(), new ChoiceItem(R.string.customer_care_issue_security_0, "SAdata"), new ChoiceItem(R.string.customer_care_issue_security_1, "Othersecaudit")));
        arrayList.add(new ItemGroup(6, R.string.customer_care_issue_uninstallation, "Uninstallation", ChoiceItem.getChooseOne(), new ChoiceItem(R.string.customer_care_issue_uninnstall_0, "Uninstallfails"), new ChoiceItem(R.string.customer_care_issue_uninnstall_1, "Otheruninstall")));
        arrayList.add(new ItemGroup(7, R.string.customer_care_issue_threat_errors, "Threats & Error messages", ChoiceItem.getChooseOne(), new ChoiceItem(R.string.customer_care_issue_thread_0, "Threatissue"), new ChoiceItem(R.string.customer_care_issue_thread_1, "Falsepositive"), new ChoiceItem(R.string.customer_care_issue_thread_2, "OtherThreat")));
        arrayList.add(new ItemGroup(8, R.string.customer_care_issue_update, "Update", ChoiceItem.getChooseOne(), new ChoiceItem(R.string.customer_care_issue_update_0, "UPDfails"), new ChoiceItem(R.string.customer_care_issue_update_1, "Otherupdate")));
        arrayList.add(new ItemGroup(9, R.string.customer_care_issue_antiphishing, "Anti-Phishing", ChoiceItem.getChooseOne(), new ChoiceItem(R.string.customer_care_issue_antiphishing_0, "APBrowser"), new ChoiceItem(R.string.customer_care_issue_antiphishing_1, "APWebsite"), new ChoiceItem(R.string.customer_care_issue_antiphishing_2, "Otherantiphishing")));
        // Group 11 carries the same display code, "Other program issue", as group 20, but it has a
        // different id and title resource.
        arrayList.add(new ItemGroup(11, R.string.customer_care_issue_market, "Other program issue", ChoiceItem.getChooseOne(), new ChoiceItem(R.string.customer_care_issue_market_0, "Marketactfail"), new ChoiceItem(R.string.customer_care_issue_market_1, "Marketbuyfail"), new ChoiceItem(R.string.customer_care_issue_market_2, "Othermarket")));
        arrayList.add(new ItemGroup(12, R.string.customer_care_issue_app_lock, "AppLock", ChoiceItem.getChooseOne(), new ChoiceItem(R.string.customer_care_issue_app_lock_0, "AppLockLockApps"), new ChoiceItem(R.string.customer_care_issue_app_lock_1, "AppLockOther")));
        arrayList.add(new ItemGroup(13, R.string.customer_care_issue_connected_home, "ConnectedHome", ChoiceItem.getChooseOne(), new ChoiceItem(R.string.customer_care_issue_connected_home_0, "ConHomeScanIssues"), new ChoiceItem(R.string.customer_care_issue_connected_home_1, "ConHomeDevIden"), new ChoiceItem(R.string.customer_care_issue_connected_home_2, "ConHomeVuln"), new ChoiceItem(R.string.customer_care_issue_connected_home_3, "ConHomeOther")));
        if (this.bankingProtectionEnabled) {
            // Unlike the other groups, the banking option codes are full phrases rather than short
            // tokens.
            arrayList.add(new ItemGroup(14, R.string.banking_protection_label, "Payment Protection", ChoiceItem.getChooseOne(), new ChoiceItem(R.string.banking_protection_issue_0, "Issues with Protected applications"), new ChoiceItem(R.string.banking_protection_issue_1, "Safe Launcher issues"), new ChoiceItem(R.string.banking_protection_issue_2, "Other Payment Protection issues")));
        }
        // Group 20 is always added last, after the optional banking group.
        arrayList.add(new ItemGroup(20, R.string.customer_care_issue_other, "Other program issue", ChoiceItem.getChooseOne(), new ChoiceItem(R.string.customer_care_issue_other_2, "Otherprog")));
        return arrayList;
    }
}
