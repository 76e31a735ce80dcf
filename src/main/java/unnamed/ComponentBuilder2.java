/*
 * Hilt component builder interface, declared through DefineComponent.Builder.
 */
package unnamed;

import dagger.hilt.DefineComponent;

@DefineComponent.Builder
public interface ComponentBuilder2 {}
