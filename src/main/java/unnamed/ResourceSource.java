/*
 * Single getter that supplies a StyleResources object.
 */
package unnamed;

public interface ResourceSource {
    StyleResources getResources();
}
