package sdk.base.config;

import android.content.Context;

/**
 * Stand-in for the remote config server: the value of key is the system property config.&lt;key&gt;,
 * or "" when it is not set.
 */
public class ConfigUtils {
    public static String getString(Context context, String key) {
        return System.getProperty("config." + key, "");
    }
}
