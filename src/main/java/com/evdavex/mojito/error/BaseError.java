package com.evdavex.mojito.error;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base-error functional description.
 * 基础错误类
 *
 * @property code Error code. 错误码，默认[DEFAULT_ERROR_CODE]
 * @property msg Error message corresponding to the code in [code].
 * 错误码-[code]对应的错误信息
 */
public abstract class BaseError extends Exception {

  /**
   * Holds no state; exists only so members can be reached as BaseError.Companion.
   */
  public static final Companion Companion = new Companion(null);

  /**
   * Default code. 默认错误码，无需传入时默认也给出
   */
  public static final int DEFAULT_ERROR_CODE = -1;

  @NotNull
  private final String msg;
  private final int code;

  public final int getCode() {
    return this.code;
  }

  public final String getMsg() {
    return this.msg;
  }

  @NotNull
  public String toString() {
    // The label is always "BaseError", even for subclasses, and the cause is never printed.
    return "BaseError(code=" + this.code + ", msg='" + this.msg + "')";
  }

  // Uses the default for every argument whose bit is set in mask.
  public BaseError(int code, String msg, Throwable cause, int mask, DefaultConstructorMarker marker) {
    // Each mask bit falls back to a default: bit 1 sets code to DEFAULT_ERROR_CODE, bit 2 sets msg
    // to "", bit 4 sets cause to null. Mask 5 keeps only msg.
    this((mask & 1) != 0 ? DEFAULT_ERROR_CODE : code, (mask & 2) != 0 ? "" : msg,
        (mask & 4) != 0 ? null : cause);
  }

  public BaseError(int code, @NotNull String msg, @Nullable Throwable cause) {
    // Passing msg up makes getMessage() return the same text as getMsg().
    super(msg, cause);
    this.code = code;
    this.msg = msg;
  }

  public BaseError() {
    // Mask 7 applies all three defaults, giving code -1, an empty message and no cause.
    this(0, null, null, 7, null);
  }

  /**
   * Companion object. 伴生对象
   */
  public static final class Companion {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
