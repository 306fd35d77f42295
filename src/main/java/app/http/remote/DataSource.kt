package app.http.remote

/**
 * A remote data source (bound to RemoteDataSource); it declares no members.
 */
interface DataSource
