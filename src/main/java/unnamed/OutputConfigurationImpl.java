/*
 * Wraps a camera2 OutputConfiguration for API level 28 and always reports no physical camera id.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * Wrapper of OutputConfiguration for API level 28.
 */
@RequiresApi(28)
public class OutputConfigurationImpl extends OutputConfigurationBase
{
	@RequiresApi(28)
	public OutputConfigurationImpl(@NonNull Surface surface)
	{
		super(new OutputConfiguration(surface));
	}

	/**
	 * Accepts any object, so nothing is checked here; the type is only enforced when
	 * getConfiguration is called.
	 */
	public OutputConfigurationImpl(@NonNull Object configuration)
	{
        super(configuration);
    }

	@RequiresApi(28)
	public static OutputConfigurationImpl wrap(@NonNull OutputConfiguration outputConfiguration) {
		return new OutputConfigurationImpl(outputConfiguration);
	}

	@Nullable
	@Override
	public String getPhysicalCameraId(){
		return null;
	}

	@Override
	public Object getConfiguration() {
		// Fails through Preconditions if the stored object, possibly passed through the Object
		// constructor, is not an OutputConfiguration.
		Preconditions.checkArgument(mConfiguration instanceof OutputConfiguration);
		return mConfiguration;
	}
}
