package unnamed;

import com.quanorix.antispamcore.core.service.AntispamCallScreeningService;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that lets the service scope component inject the call screening service.
 */
@InstallIn(dagger.hilt.android.components.ServiceComponent.class)
@OriginatingElement(topLevelClass = AntispamCallScreeningService.class)
@GeneratedEntryPoint
public interface ServiceBindings {
    void injectPhoneCallReceiver(AntispamCallScreeningService antispamCallScreeningService);
}
