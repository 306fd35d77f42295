/*
 * Configurer for OkHttpClient.Builder, applied before the fixed timeouts and the interceptor are
 * added.
 */
package app.http.module;

import okhttp3.OkHttpClient;

public interface OkHttpConfigurer extends Configurer<OkHttpClient.Builder> {}
