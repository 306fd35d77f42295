/*
 * Creates OkHttp client builders and turns a builder into a client with 15-second connect and read
 * timeouts, one network interceptor, and a dispatcher that runs calls on the supplied executor.
 */
package app.http.factory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

public final class OkHttpFactory {

    @NotNull
    public static final OkHttpFactory INSTANCE = new OkHttpFactory();

    private OkHttpFactory() {}

    @NotNull
    public final OkHttpClient.Builder createClientBuilder() {
        return new OkHttpClient.Builder();
    }

    @NotNull
    public final OkHttpClient createClient(
        @NotNull OkHttpClient.Builder builder,
        @NotNull Interceptor interceptor,
        @NotNull ExecutorService executorService
    ) {
        // These calls come after any caller tweaks to the same builder, so these timeouts replace
        // earlier timeout values.
        builder.connectTimeout(15L, TimeUnit.SECONDS);
        builder.readTimeout(15L, TimeUnit.SECONDS);
        builder.addNetworkInterceptor(interceptor);
        builder.dispatcher(new Dispatcher(executorService));
        return builder.build();
    }
}
