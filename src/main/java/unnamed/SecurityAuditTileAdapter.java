/*
 * RecyclerView adapter that renders SettingsItem entries as tiles. Each tile has a label, an icon,
 * a status icon chosen by security level, and dimming when the item is disabled. A tile click
 * looks up the item at the holder's current binding position and publishes it to selection, which
 * callers observe through getSelectionLiveData. The adapter owns its items list, and setItems
 * refills that list in place.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.ems.securityaudit.newgui.view.SecurityAuditTileView;
import com.quanorix.ems2.megafon.R;

import java.util.ArrayList;
import java.util.List;

public class SecurityAuditTileAdapter extends RecyclerView.Adapter<SecurityAuditTileAdapter.TileViewHolder>
{

/**
 * Owned by the adapter; setItems copies elements into it rather than keeping the caller's list.
 */
public List<SettingsItem> items;
public MutableLiveValue<SettingsItem> selection;

public LiveData<SettingsItem> getSelectionLiveData()
{
    return selection;
}

public final SettingsItem getItem( int position )
{
    SettingsItem result = null;
    // Out-of-range positions, such as -1 from a holder no longer bound to this adapter, give null.
    if ( ( position >= 0 ) && ( position < items.size() ) )
    {
        result = items.get( position );
    }
    return result;
}

@IdRes
public final int getStatusIconRes( SecurityLevel securityLevel )
{
    if ( securityLevel == null )
    {
        // A null level is treated as NONE.
        securityLevel = SecurityLevel.NONE;
    }

    // NONE and any level not listed below fall back to a transparent color resource, so the status
    // icon shows nothing.
    int iconResId = R.color.transparent;
    switch ( securityLevel )
    {
        case INFORMATION:
            iconResId = R.drawable.feature_info;
            break;
        case SECURITY_RISK:
            iconResId = R.drawable.feature_threat;
            break;
        case ATTENTION_REQUIRED:
            iconResId = R.drawable.feature_warning;
            break;
    }
    return iconResId;
}

@Override
public TileViewHolder onCreateViewHolder( ViewGroup parent, int viewType )
{
    int layoutId = R.layout.security_audit_tile_item;
    LayoutInflater inflater = LayoutInflater.from( parent.getContext() );

    // attachToRoot is false because RecyclerView attaches the view itself.
    View view = inflater.inflate( layoutId, parent, false );

    return new TileViewHolder( view );
}

@Override
public void onBindViewHolder( TileViewHolder holder, int position )
{
    SettingsItem item = getItem( position );

    holder.itemView.setTag( R.id.gui_content, item.getId() );
    holder.tileView.getTileTitle().setText( item.getLabel() );
    holder.tileView.getTileIcon().setImageResource( item.getIconRes() );
    holder.tileView.getStatusIcon().setImageResource( getStatusIconRes( item.getStatus() ) );
    // Labels are made INVISIBLE rather than GONE, so they keep their space in the tile's layout.
    holder.tileView.getTopLabel().setVisibility( View.INVISIBLE );
    holder.tileView.getBottomLabel().setVisibility( View.INVISIBLE );
    holder.tileView.getStatusIcon().setVisibility( View.VISIBLE );

    // Both branches set alpha because holders are recycled; without this, the 0.4 dim from a
    // disabled item would carry over to an enabled one.
    if ( item.isEnabled() )
    {
        holder.tileView.getTileIcon().setAlpha( 1.0f );
        holder.tileView.getTileTitle().setAlpha( 1.0f );
    }
    else
    {
        holder.tileView.getTileIcon().setAlpha( 0.4f );
        holder.tileView.getTileTitle().setAlpha( 0.4f );
    }
}

public void setItems( List<SettingsItem> list )
{
    // No notify call follows, so the RecyclerView shows the new contents only after the caller
    // notifies this adapter.
    items.clear();
    items.addAll( list );
}

@Override
public int getItemCount()
{
    return items.size();
}

/**
 * An inner, non-static class, so the click handler can reach getItem and selection.
 */
public class TileViewHolder extends RecyclerView.ViewHolder
{

    public SecurityAuditTileView tileView;

    public TileViewHolder( final View itemView )
    {
        super( itemView );
        tileView = itemView.findViewById( R.id.security_audit_tile );

        itemView.setOnClickListener(
                view -> onTileClicked( view )
        );
    }

    private void onTileClicked( View view )
    {
        // The position is read at click time, so it follows moves made since binding. A value of
        // -1 makes getItem return null, and that null is then published.
        int position = getBindingAdapterPosition();
        SettingsItem item = getItem( position );
        selection.publish( item );
    }
}

public SecurityAuditTileAdapter()
{
    items = new ArrayList<>();
    selection = new MutableLiveValue<>();
}
}
