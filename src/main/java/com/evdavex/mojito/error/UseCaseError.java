package com.evdavex.mojito.error;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * UseCaseError functional description.
 * UseCase错误类
 */
public final class UseCaseError extends BaseError {

  // Uses the default for every argument whose bit is set in mask.
  public UseCaseError(int code, String msg, Throwable cause, int mask, DefaultConstructorMarker marker) {
    // Same defaults as BaseError: bit 1 sets code to -1, bit 2 sets msg to "", bit 4 sets cause to
    // null.
    this((mask & 1) != 0 ? DEFAULT_ERROR_CODE : code, (mask & 2) != 0 ? "" : msg,
        (mask & 4) != 0 ? null : cause);
  }

  public UseCaseError(int code, @NotNull String msg, @Nullable Throwable cause) {
    super(code, msg, cause);
  }

  public UseCaseError() {
    // Mask 7 gives code -1, an empty message and no cause.
    this(0, null, null, 7, null);
  }
}
