/*
 * Kotlin wrappers over ColorUtils.withAlpha.
 */
package widget.util

/** Kotlin forms of [ColorUtils.withAlpha]. */
fun withAlpha(color: Int, alpha: Float): Int = ColorUtils.withAlpha(color, alpha)

/**
 * Without this name, both functions compile to one static withAlpha(int, float).
 */
@JvmName("withAlphaOf")
fun Int.withAlpha(alpha: Float): Int = ColorUtils.withAlpha(this, alpha)
