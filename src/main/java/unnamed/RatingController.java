/*
 * Reaches the rating feature through AppRatingPresenter, analytics through AnalyticsLogger2 and
 * store settings through ComponentHolder3. The lookup methods at the end each delegate to a
 * LegacyExtensionsKt function that resolves the component for this holder.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class RatingController extends ResourceHolder implements ComponentHolder2 {
   /**
    * Asks the presenter to open product rating.
    */
   public void hideRatingDialog() {
      this.getManager(AppRatingPresenter.class).openProductRating();
   }

   public void showRatingDialog() {
      // Marks the custom dialog as shown on the presenter.
      this.getManager(AppRatingPresenter.class).setCustomShown();
   }

   /**
    * stars, dialog and gpRedirect are always sent, while screenId and feedback are sent only when
    * non-blank; for example, 4 stars with no screen and feedback "slow" gives four parameters.
    */
   public void sendRatingEvent(int stars, String dialog, boolean redirected, String screenId, @Nullable String feedback) {
      List<KeyValue> params = new ArrayList<>();
      params.add(new KeyValue("stars", Integer.valueOf(stars)));
      params.add(new KeyValue("dialog", dialog));
      params.add(new KeyValue("gpRedirect", redirected));
      if (!StringUtils.isBlank(screenId)) {
         params.add(new KeyValue("screenId", screenId));
      }

      if (!StringUtils.isBlank(feedback)) {
         params.add(new KeyValue("feedback", feedback));
      }

      NamedValue event = new NamedValue(AnalyticsEvent.RATING_NEW.getName(), params);
      this.getService(AnalyticsLogger2.class).track(event);
   }

   public int getRatingCount() {
      // Reports the presenter's launch threshold.
      return this.getManager(AppRatingPresenter.class).getLaunchThreshold();
   }

   public boolean isAmazonStore() {
      // equals is called on the literal, so a null resolved label gives false rather than an
      // exception.
      return "Amazon".equals(this.getService(ComponentHolder3.class).resolve(AppSettings2.fallbackLabel));
   }

   public boolean isRedirectAvailable() {
      // Redirect availability is the presenter's config-enabled flag.
      return this.getManager(AppRatingPresenter.class).isConfigEnabled();
   }

   public ComponentHolder getScope() {
       return LegacyExtensionsKt.getEnvironment(this);
   }

   /**
    * getService, getFeature, getManager and getProvider differ only in which LegacyExtensionsKt
    * lookup they use.
    */
   public <T extends ObjectResolver> T getService(Class<T> type) {
       return LegacyExtensionsKt.getComponent(this, type);
   }

   @Override
   public Context getApplicationContext() {
       return LegacyExtensionsKt.getContext(this);
   }

   public <T extends ObjectResolver> T getFeature(Class<T> type) {
       return LegacyExtensionsKt.getRepository(this, type);
   }

   public <T extends ObjectResolver> T getManager(Class<T> type) {
       return LegacyExtensionsKt.getSettingsComponent(this, type);
   }

   public <T extends ObjectResolver> T getProvider(Class<T> type) {
       return LegacyExtensionsKt.getCallComponent(this, type);
   }
}
