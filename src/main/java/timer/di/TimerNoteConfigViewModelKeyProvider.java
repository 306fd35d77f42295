package timer.di;

import dagger.internal.DaggerGenerated;

import provision.checks.ProvisionChecks;

import javax.inject.Provider;

@DaggerGenerated
public final class TimerNoteConfigViewModelKeyProvider implements Provider<String> {
  public static String provideKeyString() {
    return ProvisionChecks.requireProvided(TimerNoteConfigViewModelKeyModule.provideViewModelKey());
  }

  @Override
  public String get() {
    // Delegates to the static method, so instance and static callers get the same key.
    return provideKeyString();
  }
}
