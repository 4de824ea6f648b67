package unnamed;

import android.content.Context;

public class ScreenUtils {
    public static int getDisplayWidth(Context c, String unit) { return c.getResources().getDisplayMetrics().widthPixels; }
    public static int getDisplayHeight(Context c, String unit) { return c.getResources().getDisplayMetrics().heightPixels; }
}
