/*
 * Sets up the introduction page of the adware detector: the page fills its layout, sets the header
 * title and a formatted second instruction, and gives the bottom bar a Continue button that
 * finishes the page with a success result. The header and bottom bar come from the four factory
 * methods, which hand off to shared factories, and onViewCreated casts the containers to
 * ActionBarView and ButtonBarHost, so those factories must return those types.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems2.megafon.R;

@AnalyticsName("Adware detector - Introduction")
public class AdwareDetectorIntroFragment extends BaseDialogFragment implements AntitheftPage,
        PermissionPage, ViewFactory3 {

    @Override
    public int getLayoutId() {
        return R.layout.adware_detector_introduction_page;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((ActionBarView) getHeaderContainer()).setTitle(resolveString(R.string.adware_detector_feature_name));
        // The integer 5 is substituted into the instruction's format string before the text is set
        // on the second-instruction view.
        String secondInstruction = ResourceUtils.getFormattedString(R.string.adware_detector_instructions_second, 5);
        ((TextView) view.findViewById(R.id.text_second_instruction)).setText(secondInstruction);
        ((ButtonBarHost) getBottomContainer()).setRightButtonText(R.string.common_continue);
        ((ButtonBarHost) getBottomContainer()).setRightClickListener(this::onContinueClicked);
    }

    private void onContinueClicked(View view) {
        // Continue ends the page by reporting RESULT_OK to the host; the clicked view is not used.
        setResult(Activity.RESULT_OK);
    }

    @Override
    public ViewGroup createView(Context context) {
        // The header container is built by FragmentViewFactory, and onViewCreated later casts it
        // to ActionBarView.
        return FragmentViewFactory.createView(this, context);
    }

    @Override
    public ActionBarView createPresenter(Context context) {
        return FragmentViewFactory.createPresenter(this, context);
    }

    @Override
    public ViewGroup createView2(Context context) {
        // The bottom container is built by ViewFactory2, and onViewCreated casts it to
        // ButtonBarHost to set the Continue button.
        return ViewFactory2.createContainer(this, context);
    }

    @Override
    public ButtonBarHost createHolder(Context context) {
        return ViewFactory2.createView(this, context);
    }
}
