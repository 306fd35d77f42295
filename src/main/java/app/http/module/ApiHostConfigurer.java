/*
 * Builds an OkHttp interceptor that redirects requests for the two listed API hosts to one
 * configured host and leaves every other request untouched. fromSystemProperty decides whether the
 * interceptor exists at all. configure adds it to the client builder, so it must be called before
 * the client is built.
 */
package app.http.module;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The setting that points the quote and poetry requests at another host: the system property
 * mojito.api.host, e.g. -Dmojito.api.host=http://127.0.0.1:8080 (scheme, host and port; the
 * paths stay). Unset, the requests go to the public services.
 */
public final class ApiHostConfigurer implements OkHttpConfigurer {

    public static final String PROPERTY = "mojito.api.host";

    private static final List<String> API_HOSTS = Arrays.asList("v1.hitokoto.cn", "v2.jinrishici.com");

    @NotNull
    private final HttpUrl host;

    public ApiHostConfigurer(@NotNull HttpUrl host) {
        this.host = host;
    }

    @Nullable
    public static OkHttpConfigurer fromSystemProperty() {
        String host = System.getProperty(PROPERTY, "");
        // An empty or absent property yields null, so no interceptor is added; a malformed value
        // makes HttpUrl.get throw.
        return host.isEmpty() ? null : new ApiHostConfigurer(HttpUrl.get(host));
    }

    @Override
    public void configure(@NotNull Context context, OkHttpClient.Builder builder) {
        builder.addInterceptor(chain -> {
            Request request = chain.request();
            // Hosts must match exactly, so a subdomain of a listed host passes through unchanged.
            if (!API_HOSTS.contains(request.url().host())) {
                return chain.proceed(request);
            }
            // Only the scheme, host and port are swapped; the path and query are kept. If the
            // configured URL had no port, port() gives the scheme's default, 80 for http.
            HttpUrl url = request.url().newBuilder()
                .scheme(host.scheme()).host(host.host()).port(host.port()).build();
            return chain.proceed(request.newBuilder().url(url).build());
        });
    }
}
