/*
 * Creates a bare MojitoApp whose two fields stay unset until members injection writes them.
 */
package app.framework.lib.integration.app;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class MojitoAppFactory {
  public static MojitoApp create() {
    return new MojitoApp();
  }
}
