/*
 * Four qualifier annotations retained at run time. Each tags one CoroutineDispatcher binding, so
 * an injection site picks the dispatcher by annotation rather than by type.
 */
package com.evdavex.mojito.di.qualifier

import javax.inject.Qualifier

/** Qualifiers telling apart the CoroutineDispatcher bindings of DispatcherModule. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MainDispatcher

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MainImmediateDispatcher

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultDispatcher

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IoDispatcher
