package widget.util;

public final class ColorUtils {

    /**
     * 为颜色设置透明度（0.0-1.0）
     * @param color 原始颜色
     * @param alpha 透明度（0.0-1.0）
     * @return 新的 ARGB 颜色
     */
    public static final int withAlpha(int color, float alpha) {
        // Truncates before clamping, so alpha 0.5 gives 127 and 1.5 gives 255.
        int alphaInt = Math.min(255, Math.max(0, (int) (alpha * 255)));
        return (alphaInt << 24) + (color & 0x00FFFFFF);
    }
}
