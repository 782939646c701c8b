/*
 * Holds one eagerly created instance that getInstance returns; it keeps no state.
 */
package app.theme.launcher;

public class ThemeStoreManager {
    private static final ThemeStoreManager INSTANCE = new ThemeStoreManager();

    public static ThemeStoreManager getInstance() {
        return INSTANCE;
    }
}
