/*
 * One shared flag, false until setShowing; only this package can read it, through the
 * package-private field.
 */
package com.bralerix.plugin.cleaner;

/**
 * Whether the battery window is showing.
 */
public class BatteryWindowState {
    private static final BatteryWindowState INSTANCE = new BatteryWindowState();

    boolean showing;

    public static BatteryWindowState getInstance() {
        return INSTANCE;
    }

    public void setShowing() {
        showing = true;
    }

    public void setClosed() {
        showing = false;
    }
}
