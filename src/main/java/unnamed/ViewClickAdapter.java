/*
 * Connects a tile view holder to click handling. onClick passes this adapter and the view to
 * ClickHandler2, and onSafeClick forwards to the holder's static tile click handler.
 */
package unnamed;

import android.view.View;

public final class ViewClickAdapter implements DebouncedClickListener {
    public final TileListAdapter.TileViewHolder tileViewHolder;

    public ViewClickAdapter(TileListAdapter.TileViewHolder tileViewHolder) {
        this.tileViewHolder = tileViewHolder;
    }

    @Override
    public void onClick(View view) {
        ClickHandler2.handleClick(this, view);
    }

    @Override
    public final void onSafeClick(View view) {
        TileListAdapter.TileViewHolder.handleTileClick(this.tileViewHolder, view);
    }
}
