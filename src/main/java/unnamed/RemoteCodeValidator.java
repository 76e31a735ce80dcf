/*
 * Walks the public fields of SettingKeys2 and compares the value of each RemoteCode annotation
 * with the given web filter option, then logs a debug message. The registration and reset hooks do
 * nothing.
 */
package unnamed;

import com.quanorix.commoncore.core.remote.RemoteCode;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

public class RemoteCodeValidator implements LegacyContract, EventBus.EventListener {
  @Override
  public void checkRemoteCode(EventBus eventBus, WebFilteringType webFilteringType, WebFilterOption webFilterOption, Object
      obj) {
    // getFields returns only public fields, including inherited ones, so non-public keys are never
    // examined.
    Field[] fields = SettingKeys2.class.getFields();
    for (Field field : fields) {
      for (Annotation annotation : field.getAnnotations()) {
        if (annotation instanceof RemoteCode) {
          RemoteCode remoteCode = (RemoteCode) annotation;
          if (remoteCode.value() == webFilterOption) {
            break;
          }
        }
      }
    }

    Logger2.logDebug(RemoteCodeValidator.class, "${411}");
  }

    public void onRegister(EventBus eventBus) {
    }

    @Override
    public void onReset() {
    }
}
