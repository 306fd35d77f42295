/*
 * Shows a short toast with the text of a string resource id.
 */
package widget.util;

import com.blankj.utilcode.util.ToastUtils;

public final class ToastHelper {
    public static final void showToast(int resId) {
        ToastUtils.showShort(resId);
    }
}
