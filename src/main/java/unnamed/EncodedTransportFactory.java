/*
 * TransportFactory restricted to a fixed set of encodings. create returns a TransportSender
 * carrying the given name, encoding and transformer together with the TransportContext and
 * ResultCallback14 fixed at construction.
 */
package unnamed;

import java.util.Set;
import com.google.android.datatransport.TransportFactory;

public final class EncodedTransportFactory implements TransportFactory {
  public final Set<Encoding> supportedEncodings;
  public final TransportContext serializer;
  public final ResultCallback14 transportFactory;

  public EncodedTransportFactory(
      Set<Encoding> supportedEncodings,
      TransportContext serializer,
      ResultCallback14 transportFactory) {
    this.supportedEncodings = supportedEncodings;
    this.serializer = serializer;
    this.transportFactory = transportFactory;
  }

  @Override
  public <T> ResultCallback7<T> create(
      String name, Class<T> payloadType, Encoding encoding, Transformer<T, byte[]> transformer) {
    // Any encoding outside the set throws IllegalArgumentException, and its message lists the
    // supported encodings.
    if (supportedEncodings.contains(encoding)) {
      return new TransportSender<>(serializer, name, encoding, transformer, transportFactory);
    }
    throw new IllegalArgumentException(
        String.format(
            "%s is not supported byt this factory. Supported encodings are: %s.",
            encoding, supportedEncodings));
  }
}
