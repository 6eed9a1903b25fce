// Stand-in for the absent JACOB COM bridge: COM apartment set-up of a thread (nothing to set up here).
package com.jacob.com;

public class ComThread {

    public static void InitMTA() {
    }

    public static void Release() {
    }
}
