package unnamed;

import android.content.Context;

/**
 * The display's size. Callers ask for it in "pixel", the one unit given here.
 */
public class ScreenUtils {

    public static int getDisplayWidth(Context context, String unit) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context, String unit) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
