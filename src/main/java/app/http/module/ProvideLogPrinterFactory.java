/*
 * Supplies a LogPrinter from the HttpConfig provider. Each get() reads the config anew and asks
 * HttpModule for a printer, and throws a NullPointerException if the module returns null.
 */
package app.http.module;

import com.evdavex.mojito.http.log.LogPrinter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ProvideLogPrinterFactory implements Provider<LogPrinter> {
  private final Provider<HttpConfig> configProvider;

  public ProvideLogPrinterFactory(Provider<HttpConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public LogPrinter get() {
    return provideLogPrinter(configProvider.get());
  }

  public static LogPrinter provideLogPrinter(HttpConfig config) {
    return Preconditions.checkNotNullFromProvides(HttpModule.INSTANCE.provideLogPrinter(config));
  }
}
