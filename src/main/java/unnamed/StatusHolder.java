/*
 * Immutable pair of a ClientInfo and an integer status code; checkNotNull rejects a null client in
 * the constructor.
 */
package unnamed;

public final class StatusHolder
{
  public final int code;
  public final ClientInfo client;
  
  public StatusHolder(ClientInfo client, int code)
  {
	com.google.android.gms.common.internal.Preconditions.checkNotNull(client);
    this.client = client;
    this.code = code;
  }
  public final int getCode()
  {
	return code;
  }
  public final ClientInfo getClient()
  {
    return client;
  }
}
