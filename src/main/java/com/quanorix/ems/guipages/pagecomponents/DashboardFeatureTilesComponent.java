/*
 * Builds a two-column grid of feature tiles from the feature types that TilesViewModel reports.
 * onAttachContext obtains the view model, and onAttached reads it to create one FeatureTile per
 * card returned by FeatureTiles.tilesFor. Each tile shows its card and reports clicks to the
 * registered FeatureTileClickListener with the card's renderer. It also follows the status
 * LiveData for its card, so it updates while the lifecycle holder is active.
 */
package com.quanorix.ems.guipages.pagecomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.PageComponent;

import java.util.List;

import unnamed.Consumer;
import unnamed.ProtectionStatus;
import unnamed.FeatureTile;
import unnamed.FeatureTiles;
import unnamed.StateListener;
import unnamed.LifecycleHolder;
import unnamed.LocaleUtils;
import unnamed.ProtectionType;
import unnamed.ScreenCard;
import unnamed.TilesViewModel;

public class DashboardFeatureTilesComponent extends PageComponent {
    public TilesViewModel tilesViewModel;
    /**
     * Set through setOnTileClickListener. onTileClicked calls it without a null check, so it must
     * be set before any tile can be clicked.
     */
    public FeatureTileClickListener tileClickListener;

    public interface FeatureTileClickListener {
        void onTileClick(StateListener selector);
    }

    public DashboardFeatureTilesComponent(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public int getLayout() {
        return R.layout.dashboard_tiles_grid_layout;
    }

    /**
     * The clicked view is ignored; the listener receives the renderer of the card the tile was
     * built from.
     */
    private void onTileClicked(ScreenCard screenCard, View view) {
        tileClickListener.onTileClick(screenCard.getRenderer());
    }

    @Override
    public void onAttached(@NonNull LifecycleHolder lifecycleHolder) {
        super.onAttached(lifecycleHolder);
        GridLayout gridLayout = findViewById(R.id.feature_tiles_grid_layout);
        gridLayout.setColumnCount(2);
        addTiles(lifecycleHolder, gridLayout, tilesViewModel.getFeatureTileTypes());
    }

    /**
     * Applies the current LiveData value at once, so the tile does not wait for the first
     * emission, then keeps following it. A card with no status LiveData is shown as NORMAL.
     */
    public final void bindTileStatus(LifecycleHolder lifecycleHolder, ScreenCard screenCard, FeatureTile featureTile) {
        LiveData statusLiveData = tilesViewModel.getTileStatus(screenCard.getHost());
        if (statusLiveData != null) {
            featureTile.applyStatus((ProtectionStatus) statusLiveData.getValue());
            statusLiveData.observe(lifecycleHolder, (Consumer<ProtectionStatus>) status -> featureTile.applyStatus(status));
            return;
        }
        featureTile.applyStatus(ProtectionStatus.NORMAL);
    }

    public final void addTiles(LifecycleHolder lifecycleHolder, GridLayout gridLayout, List<ProtectionType> list) {
        List<ScreenCard> findTilesToRenderCards = FeatureTiles.tilesFor(list);
        for (ScreenCard screenCard : findTilesToRenderCards) {
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            // Integer.MIN_VALUE is GridLayout.UNDEFINED, so the grid places tiles in order. Weight
            // 1 on both axes together with width 0 makes the two columns, and the rows, share the
            // space equally.
            layoutParams.columnSpec = GridLayout.spec(Integer.MIN_VALUE, 1.f);
            layoutParams.rowSpec = GridLayout.spec(Integer.MIN_VALUE, 1.f);
            layoutParams.width = 0;
            FeatureTile featureTile = new FeatureTile(getContext());
            featureTile.setLayoutParams(layoutParams);
            featureTile.setFeature(screenCard);
            featureTile.setOnClickListener(view -> DashboardFeatureTilesComponent.this.onTileClicked(screenCard, view));
            boolean z = false;
            // A description is forced to stay visible only when exactly one tile is built.
            if (findTilesToRenderCards.size() == 1) {
                z = true;
            }
            featureTile.setPermanentDescriptionRequired(z);
            bindTileStatus(lifecycleHolder, screenCard, featureTile);
            gridLayout.addView(featureTile);
        }
        // Layout direction is applied after every tile has been added, so the new children are
        // included.
        LocaleUtils.applyLegacyRtl(this);
    }

    public void setOnTileClickListener(FeatureTileClickListener featureTileClickListener) {
        tileClickListener = featureTileClickListener;
    }

    @Override
    public void onAttachContext(@NonNull LifecycleHolder lifecycleHolder, @NonNull Context context) {
        super.onAttachContext(lifecycleHolder, context);
        // This runs before onAttached, which depends on tilesViewModel being set.
        tilesViewModel = (TilesViewModel) obtainViewModel(TilesViewModel.class);
    }
}
