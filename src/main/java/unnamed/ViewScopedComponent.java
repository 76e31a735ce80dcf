package unnamed;

import dagger.hilt.DefineComponent;
import dagger.hilt.android.scopes.ViewScoped;

@DefineComponent(parent = ActivityScopeComponent.class)
@ViewScoped
public interface ViewScopedComponent {}
