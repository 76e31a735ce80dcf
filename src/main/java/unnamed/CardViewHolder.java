package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.ems2.megafon.R;

/**
 * Card with a title, a description and a grid of feature items fed by its own StatisticsAdapter.
 */
public class CardViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView description;
    public final StatisticsAdapter contentAdapter;

    /**
     * Constructor of card view holder.
     * @param itemView View of this card
     * @param clickListener Click listener of card items
     */
    public CardViewHolder(final View itemView, final CardListAdapter.OnFeatureClickListener clickListener) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        description = itemView.findViewById(R.id.description);

        contentAdapter = new StatisticsAdapter();
        contentAdapter.setClickListener(clickListener);
        final RecyclerView contentRecycler = itemView.findViewById(R.id.card_content);
        // Column count is computed once, when the holder is built, from a 120 dp minimum column
        // width; rotation does not change it for this holder.
        contentRecycler.setLayoutManager(new GridLayoutManager(itemView.getContext(), columnCount(itemView.getContext(), 120)));
        contentRecycler.setAdapter(contentAdapter);

    }

    /**
     * Whole columns of columnWidthDp that fit the usable width, truncated toward zero. Example:
     * 1080 px at density 3 gives 360 dp, and 360 / 120 = 3 columns. A width under one column
     * yields 0.
     */
    public static int columnCount(Context context, int columnWidthDp) {
        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;
        // On a tablet layout the drawer stays on screen, so its pixel width is converted to dp and
        // removed before dividing.
        if (ScreenUtils.isTabletLayout(context)) {
            // Subtract menu drawer width from calculation
            screenWidthDp = screenWidthDp - ResourceUtils.getDimension(R.dimen.menu_drawer_width) / displayMetrics.density;
        }
        return  (int) (screenWidthDp / columnWidthDp);
    }

    /**
     * Binds card properties and sub items.
     * @param config Configuration of the card or one of its sub items
     */
    public void bind(@NonNull final PageConfig config) {
        title.setText(config.getTitleRes());
        description.setText(config.getSubtitleRes());
        // Both the absolute and the relative (start/end) drawable are set, so the icon sits at the
        // start side in either layout direction.
        description.setCompoundDrawablesWithIntrinsicBounds(config.getPrimaryIconRes(), 0, 0, 0);
        description.setCompoundDrawablesRelativeWithIntrinsicBounds(config.getPrimaryIconRes(), 0, 0, 0);
        bindFeatures(config);
    }


    /**
     * Binds card sub items.
     * @param config Configuration of the card or one of its sub items
     */
    public void bindFeatures(@NonNull final PageConfig config) {
        contentAdapter.setItems(config.getFeaturesList());
    }

}
