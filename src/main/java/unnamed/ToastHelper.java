/*
 * All three public methods share make and differ only in background colour and icon. Each returns
 * the Toast unshown, so callers must call show() themselves.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toasts coloured by kind: red for errors, green for success, amber for warnings.
 */
public final class ToastHelper {
    public static Toast error(Context context, String message, int duration, boolean withIcon) {
        return make(context, message, duration, withIcon, Color.rgb(198, 40, 40), android.R.drawable.stat_notify_error);
    }

    public static Toast success(Context context, String message, int duration, boolean withIcon) {
        return make(context, message, duration, withIcon, Color.rgb(46, 125, 50), android.R.drawable.checkbox_on_background);
    }

    public static Toast warning(Context context, String message, int duration, boolean withIcon) {
        return make(context, message, duration, withIcon, Color.rgb(239, 108, 0), android.R.drawable.ic_dialog_alert);
    }

    private static Toast make(Context context, String message, int duration, boolean withIcon, int color, int icon) {
        // makeText supplies the duration; its default view is then replaced by the coloured
        // TextView built below.
        Toast toast = Toast.makeText(context, message, duration);
        TextView view = new TextView(context);
        view.setText(message);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        // Padding and icon gap are raw pixels, not density-scaled.
        view.setPadding(24, 16, 24, 16);
        if (withIcon) {
            // The icon goes left of the text; the zeros mean no drawable on the other three sides.
            view.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
            view.setCompoundDrawablePadding(16);
        }
        toast.setView(view);
        return toast;
    }
}
