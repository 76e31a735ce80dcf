/*
 * Fragment that shows the bundled EULA HTML page in a web view component, under an action-bar
 * header and above a button bar with a single OK button that closes the screen. The header and
 * button-bar views come from the four factory methods and are fetched back through getHeaderView
 * and getContainerView in onViewCreated, which casts them to ActionBarView and ButtonBarHost.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.quanorix.ems.wizardnew.page.component.WebViewComponent;
import com.quanorix.ems2.megafon.R;

public class EulaFragment extends BaseDialogFragment implements ViewFactory3, PermissionPage
{

public WebViewComponent eulaView;

@Override
public int getLayoutResId()
{
    return R.layout.show_eula_page;
}

@Override
public void onViewCreated( View view, @Nullable Bundle savedInstanceState )
{
    super.onViewCreated( view, savedInstanceState );
    final EulaFragment fragment = this;

    ( (ActionBarView) getHeaderView() ).setTitle( R.string.tile_about );

    ( (ButtonBarHost) getContainerView() ).setRightButtonText( ResourceUtils.getString( R.string.common_ok ) );
    ( (ButtonBarHost) getContainerView() ).setLeftButtonVisible( false );
    ( (ButtonBarHost) getContainerView() ).setRightClickListener( clickedView -> fragment.onCloseClicked( clickedView ) );

    // The page is loaded from the app's assets, and this fragment is passed to the component along
    // with the URL.
    eulaView = view.findViewById( R.id.web_view_component );
    eulaView.loadHelpPage( fragment, "file:///android_asset/eula.htm" );
}

private void onCloseClicked( View view )
{
    // OK closes the screen by running the activity's back-press handling.
    getActivity().onBackPressed();
}

@Override
public ViewGroup createView( Context context )
{
    return FragmentViewFactory.createView( this, context );
}

@Override
public ActionBarView createPresenter( Context context )
{
    return FragmentViewFactory.createPresenter( this, context );
}

@Override
public ViewGroup createView2( Context context )
{
    return ViewFactory2.createContainer( this, context );
}

@Override
public ButtonBarHost createHolder( Context context )
{
    return ViewFactory2.createView( this, context );
}

public ViewGroup getHeaderView()
{
    return FragmentViewAccessor.getView( this );
}

public ViewGroup getContainerView()
{
    return ViewGroupUtils.getViewGroup( this );
}
}
