/*
 * Builds solid-color rounded shapes: a gradient drawable and bitmaps. The three-argument bitmap
 * form passes flag 8 to the six-argument form, which sets a 16dp radius and calls the
 * four-argument form, which paints and rounds the bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DrawableUtils {
    @NotNull
    public static final GradientDrawable createRoundedGradient(int color) {
        // Both gradient stops are the same color, so the fill is flat.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{color, color});
        // The 16dp radius is converted to pixels for the device's screen density.
        gradientDrawable.setCornerRadius(SizeUtils.dp2px(16));
        return gradientDrawable;
    }

    /** Fills a bitmap of the given size with a solid color and rounds its corners. */
    @Nullable
    public static final Bitmap createRoundedColorBitmap(int color, int width, int height, float cornerRadius) {
        ColorDrawable colorDrawable = new ColorDrawable(color);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds taken from the canvas match the bitmap, so the color covers every pixel.
        colorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        colorDrawable.draw(canvas);
        return ImageUtils.toRoundCorner(bitmap, cornerRadius, true);
    }

    /** The Kotlin callers' form: corner radius 16dp. */
    @NotNull
    public static Bitmap createRoundedColorBitmap(int color, int width, int height) {
        // The 0f radius is discarded, because flag 8 replaces it.
        return createRoundedColorBitmap(color, width, height, 0f, 8, null);
    }

    /** With flag 8 set in defaultFlags, the corner radius given is replaced by 16dp. */
    public static Bitmap createRoundedColorBitmap(int color, int width, int height, float cornerRadius, int defaultFlags, Object unused) {
        // For example, flags 8 or 9 force 16dp, while 0 or 4 keep the caller's radius.
        if ((defaultFlags & 8) != 0) {
            cornerRadius = SizeUtils.dp2px(16);
        }
        return createRoundedColorBitmap(color, width, height, cornerRadius);
    }
}
