/*
 * Describes the banking-protection page of a security report. configure sets its icons, texts,
 * renderer, close button and order index. getMappings supplies a fixed table from
 * SecurityEventType to a string resource plus either a log source or a navigation action. keyOf
 * turns each record's code into the SecurityEventType used to look up that table.
 */
package unnamed;

import com.quanorix.activitylog.ActivityCategory;
import com.quanorix.activitylog.ActivityEvent;
import com.quanorix.ems2.megafon.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BankingProtectionReport extends MessageMapper<SecurityEventType> {
   /**
    * The map is built once in an anonymous HashMap subclass initializer and shared by every
    * instance; getMappings returns this same mutable map.
    */
   public static final Map<SecurityEventType, Binding> SECURITY_REPORT_TEXTS = new HashMap<SecurityEventType, Binding>() {
      {
         Set<ActivityEvent> events = ActivityEvent.ofCategory(ActivityCategory.BANKING_PROTECTION);
         // Issues found draw on banking-protection activity events with ERROR or WARNING severity,
         // while safe launches below use only OK.
         this.put(SecurityEventType.ISSUE_FOUND, MessageMapper.createBinding(R.string.banking_protection_security_report_issues_found, new ActivityLogUtils(events, new HashSet(Arrays.asList(LogSeverity.ERROR, LogSeverity.WARNING)))));
         // Protected apps bind to a command that opens BankingProtectionFlow rather than to a log
         // source.
         this.put(SecurityEventType.PROTECTED_APP_ADDED, MessageMapper.createBindingWith(R.string.banking_protection_security_report_protected_apps, FragmentNavigation.fragmentCommand(new BankingProtectionFlow())));
         this.put(SecurityEventType.SAFE_LAUNCH, MessageMapper.createBinding(R.string.banking_protection_security_report_safe_launches, new ActivityLogUtils(events, Collections.singleton(LogSeverity.OK))));
         // Scans performed use every log of the banking-protection events, with no severity
         // filter.
         this.put(SecurityEventType.SCAN_PERFORMED, MessageMapper.createBinding(R.string.banking_protection_security_report_scans_performed, ActivityLogUtils.ofLogs(events)));
      }
   };

   public BankingProtectionReport(TileContext context) {
      super(context);
   }

   @Override
   public void configure(ReportPage.PageConfigBuilder builder) {
      builder.setPrimaryIconRes(R.drawable.feature_banking_protection).setSecondaryIconRes(R.drawable.dashboard_payment_off).setTitleRes(R.string.banking_protection_label).setSubtitleRes(R.string.banking_protection_security_report_description).setActionHandler(new DefaultFragmentRenderer()).setHasCloseButton(true).setOrderIndex(7);
   }

   @Override
   public Map<SecurityEventType, Binding> getMappings() {
      return SECURITY_REPORT_TEXTS;
   }

   @Override
   public SecurityEventType keyOf(ReportRecord record) {
      return SecurityEventType.fromCode(record.getCode());
   }
}
