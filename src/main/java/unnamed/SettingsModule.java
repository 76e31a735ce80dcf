/*
 * Hilt module in the singleton component that contributes no classes to the @SettingsClass set of
 * SettingFactory classes. Returning an empty set with @ElementsIntoSet still declares the
 * multibinding, so the set can be injected when nothing else contributes.
 */
package unnamed;

import com.quanorix.next.hilt.qualifier.SettingsClass;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.multibindings.ElementsIntoSet;

import java.util.Collections;
import java.util.Set;

@dagger.Module
@InstallIn(dagger.hilt.components.SingletonComponent.class)
public class SettingsModule {

    /**
     * Provide specific SettingFactory classes as a Set<Class<? extends SettingFactory>>
     */
    @SettingsClass
    @Provides
    @ElementsIntoSet
    public Set<Class<? extends SettingFactory>> provideSettingsClasses() {
        return Collections.emptySet();
    }
}
