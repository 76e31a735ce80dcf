/*
 * Supplies the feature's description text and rebuilds a FeatureController from a PermissionEntry
 * stored in the fragment arguments under "KEY_FEATURE".
 */
package unnamed;

import android.os.Bundle;

public class FeatureFragment extends PermissionsFragment
{
	@Override
	public String getDescriptionText()
	{
		return ResourceUtils.getString( getFeature().getDescriptionResId() );
	}

	@Override
	public FeatureController restoreFeatureController()
	{
		FeatureController featureController = null;
		Bundle args = getArguments();
		// getArguments() is dereferenced without a check, so the fragment needs arguments; when
		// the key is absent the method returns null.
		if ( args.containsKey( "KEY_FEATURE" ) )
		{
			PermissionEntry feature = new PermissionEntry();
			BundleUtils.restoreParcelable( args, "KEY_FEATURE", feature );

			FeatureControllerBuilder builder = getController( FeatureControllerBuilder.class );
			builder.setFeature( feature );

			featureController = builder.build();
		}
		return featureController;
	}
}
