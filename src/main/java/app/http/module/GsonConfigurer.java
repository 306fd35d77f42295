/*
 * Configurer for GsonBuilder; provideGson applies it before creating Gson.
 */
package app.http.module;

import com.google.gson.GsonBuilder;

public interface GsonConfigurer extends Configurer<GsonBuilder> {}
