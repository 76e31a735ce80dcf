/*
 * A step that counts as applicable only when the progress-step setting holds a non-null value.
 * Once shown, it passes each protection state it observes to setResult with code -1.
 */
package unnamed;

public class ProgressStepFragment extends AnalyticsStep
{
	public ProtectionStateObserver progressModel;

	@Override
	public boolean isApplicable()
	{
		return ((EventBus.get(SettingKey.PROGRESS_STEP).getValue()) != null);
	}

	@Override
	public void onPageShown()
	{
		super.onPageShown();
		navigate("ID_PROGRESS_STEP");
		progressModel = new ProtectionStateObserver();
		progressModel.getState().observeForever(new DataListener<Boolean>()
		{
			@Override
			public void onData(Boolean protectionState)
			{

				ProgressStepFragment.this.setResult(-1, protectionState);
			}
		});
	}
}
