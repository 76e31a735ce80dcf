/*
 * Open-helper factory that wraps every helper its delegate opens, pairing it with the stored Room
 * configuration.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.b;

/**
 * Factory that wraps every open helper created by the delegate factory.
 */
public final class RoomOpenDelegate implements DatabaseOpenHelper.Factory {
  @NonNull public final androidx.room.a config;
  @NonNull public final DatabaseOpenHelper.Factory delegate;

  public RoomOpenDelegate(@NonNull DatabaseOpenHelper.Factory delegate, @NonNull androidx.room.a configuration) {
    this.delegate = delegate;
    this.config = configuration;
  }

  @NonNull
  @Override
  public b open(@NonNull DatabaseOpenHelper.OpenHelperConfiguration configuration) {
    // The delegate opens first; its helper and the config then go into a new b on each call.
    return new b(delegate.open(configuration), config);
  }

}
