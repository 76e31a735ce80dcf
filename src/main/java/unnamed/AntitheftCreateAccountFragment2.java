/*
 * An anti-theft create-account screen: the constructor switches the inherited account fragment
 * into create-account mode, and once the base view exists its description text is shown with the
 * antitheft_myeset_needed string.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

public class AntitheftCreateAccountFragment2 extends AccountFragment
{
    public AntitheftCreateAccountFragment2()
    {
        super();
        setMode(AccountFragment.Mode.CREATE_ACCOUNT);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle)
    {
        // The base class must build the view first, because the description TextView is looked up
        // inside it.
        super.onViewCreated(view, bundle);
        TextView textView = (TextView) view.findViewById(R.id.description);
        textView.setVisibility(0);
        textView.setText(R.string.antitheft_myeset_needed);
    }
}
