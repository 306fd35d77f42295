/*
 * DataSource whose Retrofit arrives by field injection after construction.
 */
package app.http.remote;

import javax.inject.Inject;

import retrofit2.Retrofit;

public final class RemoteDataSource implements DataSource {

    @Inject
    public Retrofit retrofit;

    @Inject
    public RemoteDataSource() {}
}
