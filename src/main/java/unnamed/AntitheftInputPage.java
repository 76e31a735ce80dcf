/*
 * Page that, once shown, navigates to the antitheft input-data destination.
 */
package unnamed;

public class AntitheftInputPage extends AnalyticsStep
{
	@Override
	public void onPageShown()
	{
		super.onPageShown();
		navigate("antitheft_input_data");
	}
}
