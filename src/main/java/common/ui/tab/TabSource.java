/*
 * Immutable holder of one int type, set once in the constructor.
 */
package common.ui.tab;

/**
 * Where a tab was opened from.
 */
public class TabSource {
    private final int type;

    public TabSource(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
