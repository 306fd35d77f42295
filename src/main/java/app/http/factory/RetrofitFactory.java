/*
 * Creates Retrofit builders and finishes one into a Retrofit bound to the given base URL, the
 * OkHttp client, and a Gson converter that wraps the supplied Gson.
 */
package app.http.factory;

import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitFactory {

    @NotNull
    public static final RetrofitFactory INSTANCE = new RetrofitFactory();

    private RetrofitFactory() {}

    @NotNull
    public final Retrofit.Builder createRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @NotNull
    public final Retrofit createRetrofit(
        @NotNull Retrofit.Builder builder,
        @NotNull OkHttpClient client,
        @NotNull HttpUrl url,
        @NotNull Gson gson
    ) {
        builder.baseUrl(url);
        builder.client(client);
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        // With eager validation off, service interface methods are checked when first called, not
        // when create runs.
        builder.validateEagerly(false);
        return builder.build();
    }

}
