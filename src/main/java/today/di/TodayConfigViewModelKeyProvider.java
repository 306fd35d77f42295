/*
 * Exposes TodayConfigViewModelKeyModule's key as a Provider; get delegates to provideKeyString,
 * which throws if the key is null.
 */
package today.di;

import dagger.internal.DaggerGenerated;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class TodayConfigViewModelKeyProvider implements Provider<String> {
  public static String provideKeyString() {
    return Preconditions.checkNotNullFromProvides(TodayConfigViewModelKeyModule.provideViewModelKey());
  }

  @Override
  public String get() {
    return provideKeyString();
  }
}
