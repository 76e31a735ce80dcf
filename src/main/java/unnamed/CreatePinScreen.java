/*
 * Onboarding step that applies only while the SecurityCodeStore reports no code for 1; once shown,
 * it navigates to the antitheft create-PIN destination.
 */
package unnamed;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;

@AnalyticsName("Step 9 - Create PIN")
public class CreatePinScreen extends AnalyticsStep {
   @Override
   public boolean isApplicable() {
      return !this.isPinCreated();
   }

   @Override
   public void onPageShown() {
      super.onPageShown();
      navigate("antitheft_create_pin");
   }

   public final boolean isPinCreated() {
      return ((SecurityCodeStore) this.obtainComponent(SecurityCodeStore.class)).hasCode(1);
   }
}
