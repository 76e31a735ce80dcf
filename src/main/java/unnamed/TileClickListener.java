/*
 * Click listener for a dashboard tile that hands the tile click to
 * DashboardTilesComponent.dispatchTileClick along with its component and tile view.
 */
package unnamed;

import android.view.View;

import com.quanorix.ems.guipages.pagecomponents.DashboardTilesComponent;
import com.quanorix.ems.guipages.view.TileView;

public final class TileClickListener implements DebouncedClickListener {
  public final DashboardTilesComponent component;
  public final TileView tileView;

  public TileClickListener(DashboardTilesComponent component, TileView tileView) {
    this.component = component;
    this.tileView = tileView;
  }

  @Override
  public void onClick(View v) {
    // ClickHandler2 receives every raw click; onSafeClick does the dispatch.
    ClickHandler2.handleClick(this, v);
  }

  @Override
  public final void onSafeClick(View paramView) {
    DashboardTilesComponent.dispatchTileClick(this.component, this.tileView, paramView);
  }
}
