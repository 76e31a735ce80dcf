/*
 * Maps a statistics list to the configuration of the anti-theft dashboard tile, with its two
 * button flags taken from the TileContext objects given at construction.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.quanorix.ems2.megafon.R;

import java.util.List;

public class AntiTheftTile implements ListRequestMapper {
    @NonNull
    public final TileContext featureInfo;
    @NonNull
    public final TileContext stateResolver;

    public AntiTheftTile(
            @NonNull TileContext featureInfo,
            @NonNull TileContext stateResolver) {
        this.featureInfo = featureInfo;
        this.stateResolver = stateResolver;
    }

    @NonNull
    @Override
    public PageConfig createRequest(@NonNull List<StatisticEntry> events) {
        // The events list is not read. Each call builds a new tile at order index 1, reading the
        // next and close flags fresh from featureInfo and stateResolver.
        return new PageConfig.PageConfigBuilder()
                .setOrderIndex(1)
                .setHasNextButton(featureInfo.getValue())
                .setHasCloseButton(stateResolver.getValue())
                .setPrimaryIconRes(R.drawable.featureicon_antitheft)
                .setSecondaryIconRes(R.drawable.dashboard_antitheft_off)
                .setTitleRes(R.string.tile_antitheft)
                .setSubtitleRes(R.string.benefits_antitheft_description)
                .setActionHandler(new SetupStepProvider())
                .build();
    }
}
