package unnamed;

import java.io.IOException;

/**
 * Opens a codec for the request on the chain's transport and proceeds down the chain with it.
 */
public final class ProviderAuthInterceptor implements ThirdSideService {

    public final AuthProvider provider;

    public ProviderAuthInterceptor(AuthProvider provider) {
        this.provider = provider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Throws ClassCastException for any chain that is not a Chain6.
        Chain6 realChain = (Chain6) chain;

        HttpRequest httpRequest = realChain.request();
        Transport exchange = realChain.exchange();

        // Only GET skips the extensive health checks. Every other method, HEAD included, asks for
        // them.
        boolean doExtensiveHealthChecks = !httpRequest.method().equals("GET");

        return realChain.proceedWithExchange(httpRequest, exchange,
                exchange.newCodec(provider, chain, doExtensiveHealthChecks), exchange.connection());
    }


}
