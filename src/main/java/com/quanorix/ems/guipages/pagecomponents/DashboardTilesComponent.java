/*
 * Fills the nine fixed tile views of the layout with cards that TileSelector picks for the view
 * model's tile types. onAttachContext obtains TilesViewModel, and onAttached uses it to populate
 * the tiles. Each filled tile binds its card, follows the card's status LiveData and gets a
 * TileClickListener. Clicks end in the registered OnTileClickListener with the clicked TileView.
 */
package com.quanorix.ems.guipages.pagecomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.quanorix.ems.guipages.view.TileView;
import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.PageComponent;

import java.util.List;

import unnamed.Consumer;
import unnamed.ProtectionStatus;
import unnamed.LifecycleHolder;
import unnamed.LocaleUtils;
import unnamed.Logger2;
import unnamed.ProtectionType;
import unnamed.ScreenCard;
import unnamed.TileClickListener;
import unnamed.TileSelector;
import unnamed.TilesViewModel;

public class DashboardTilesComponent extends PageComponent {
    @IdRes
    public static final int[] tileIds = new int[]{R.id.tile_one, R.id.tile_two, R.id.tile_three, R.id.tile_four, R.id.tile_five, R.id.tile_six, R.id.tile_seven, R.id.tile_eight, R.id.tile_nine};
    /**
     * Nine slots, which is also the number of cards asked from TileSelector.
     */
    public static final int tileCount = tileIds.length;
    public TilesViewModel tilesViewModel;
    public OnTileClickListener tileClickListener;

    public interface OnTileClickListener {
        void onTileClick(TileView tileView);
    }

    public DashboardTilesComponent(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public int getLayout() {
        return R.layout.dashboard_tiles_component;
    }

    private void onTileClicked(TileView tileView, View view) {
        // There is no null check, so setOnTileClickListener must be called before any tile is
        // clicked.
        tileClickListener.onTileClick(tileView);
    }

    /**
     * Static entry point that lets code outside this class reach the private onTileClicked.
     */
    public static void dispatchTileClick(DashboardTilesComponent component, TileView tileView, View view) {
        component.onTileClicked(tileView, view);
    }

    @Override
    public void onAttached(@NonNull LifecycleHolder lifecycleHolder) {
        super.onAttached(lifecycleHolder);
        populateTiles(lifecycleHolder, tilesViewModel.getTileTypes());
    }

    /**
     * Applies the current value at once and then keeps following the LiveData. Without a LiveData
     * the tile receives a null status.
     */
    public final void bindTileStatus(LifecycleHolder lifecycleHolder, ScreenCard screenCard, TileView tileView) {
        LiveData statusLiveData = tilesViewModel.getTileStatus(screenCard.getHost());
        if (statusLiveData != null) {
            tileView.setTileStatus((ProtectionStatus) statusLiveData.getValue());
            statusLiveData.observe(lifecycleHolder, (Consumer<ProtectionStatus>) status -> tileView.setTileStatus(status));
            return;
        }
        tileView.setTileStatus(null);
    }

    public final void setupTile(LifecycleHolder lifecycleHolder, TileView tileView, ScreenCard screenCard) {
        tileView.bindDescriptor(screenCard);
        bindTileStatus(lifecycleHolder, screenCard, tileView);
        tileView.setOnClickListener(new TileClickListener(this, tileView));
    }

    public final void populateTiles(LifecycleHolder lifecycleHolder, List<ProtectionType> moduleTypes) {
        List<ScreenCard> findTilesToRenderCards = TileSelector.selectTiles(tileCount, moduleTypes);
        // Having fewer cards than slots is not an error: it is logged at debug level and the extra
        // slots are left as the layout defines them.
        if (findTilesToRenderCards.size() < tileCount) {
            Logger2.logDebug(DashboardTilesComponent.class, "${633}");
        }
        for (int i = 0; i < tileIds.length; i++) {
            TileView tileView = findViewById(tileIds[i]);
            // For example, 7 cards fill slots 0 to 6, while slots 7 and 8 get null and are
            // skipped.
            ScreenCard screenCard = i < findTilesToRenderCards.size() ? findTilesToRenderCards.get(i) : null;
            // A slot whose view is missing from the layout is also skipped.
            if (!(tileView == null || screenCard == null)) {
                setupTile(lifecycleHolder, tileView, screenCard);
            }
        }
        LocaleUtils.applyLegacyRtl(this);
    }

    public void setOnTileClickListener(OnTileClickListener onTileClickListener) {
        tileClickListener = onTileClickListener;
    }

    @Override
    public void onAttachContext(@NonNull LifecycleHolder lifecycleHolder, @NonNull Context context) {
        super.onAttachContext(lifecycleHolder, context);
        tilesViewModel = (TilesViewModel) obtainViewModel(TilesViewModel.class);
    }
}
