/*
 * A static int, reset to 0 whenever the process restarts.
 */
package com.alsania.apputil;

/**
 * Remembers, for the running process, the theme position last chosen in the settings screen.
 */
public class ThemeApplication {

    public static int currentPosition = 0;
}
