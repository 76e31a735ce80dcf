package unnamed;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated Hilt entry point used to inject the wizard that resolves issues before a safe launch.
 */
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@OriginatingElement(topLevelClass = SafeLauncherWizardPage.class)
@GeneratedEntryPoint
public interface SafeLauncherWizardPage_GeneratedInjector {
    void injectResolveIssuesWizardFragment(SafeLauncherWizardPage fragment);
}
