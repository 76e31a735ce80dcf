package unnamed;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DashboardBannerCarouselViewModelKey implements Provider<String> {
  /**
   * The key is the view model's fully qualified class name; it has to match that name exactly.
   */
  public static String provide() {
    return "com.quanorix.ems.next.hilt.guipages.viewmodels.DashboardBannerCarouselViewModel";
  }

  @Override
  public String get() {
    return provide();
  }
}
