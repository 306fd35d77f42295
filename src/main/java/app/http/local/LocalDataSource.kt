/*
 * Declares the local data source type and DefaultLocalDataSource, its empty implementation.
 */
package app.http.local

/**
 * The app's local data source, provided from HttpConfig; it declares no members.
 */
interface LocalDataSource

class DefaultLocalDataSource : LocalDataSource
