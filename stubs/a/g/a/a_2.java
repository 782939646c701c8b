package a.g.a;

import android.content.Context;

/**
 * Stand-in for an obfuscated library helper: the colour of a resource id.
 */
public class a_2 {
    public static int a(Context context, int id) {
        return context.getResources().getColor(id, context.getTheme());
    }
}
