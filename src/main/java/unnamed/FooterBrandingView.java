package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

/**
 * View component showing footer. Footer consists of app logo and an optional "Powered by" logo.
 * This view just loads the layout and provides interfaces to access both logo image views.
 */
public class FooterBrandingView extends FrameLayout {

    public ImageView brandingLogoView;
    public ImageView poweredByLogoView;

    public FooterBrandingView(@NonNull Context context) {
        this(context, null);
    }

    public FooterBrandingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Inflates into this view, so the lookups below search this view's subtree.
        final View view = FrameLayout.inflate(getContext(), R.layout.footer_branding, this);
        // These are null when the layout lacks the ids.
        brandingLogoView = view.findViewById(R.id.footer_logo);
        poweredByLogoView = view.findViewById(R.id.powered_by_eset);
    }

    /**
     * Returns view showing branding logo.
     */
    public ImageView getBrandingLogoView() {
        return brandingLogoView;
    }

    /**
     * Returns the "Powered by" logo view.
     */
    public ImageView getPoweredByLogoView() {
        return poweredByLogoView;
    }
}
