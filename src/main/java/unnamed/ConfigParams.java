/*
 * Built from a default-config flag, a splash destination id and intent bytes. The class exposes no
 * fields or methods.
 */
package unnamed;

public class ConfigParams {

    public ConfigParams(boolean isDefaultConfig, int splashDestinationId, IntentBytes<?> intentBytes) {
    }

}
