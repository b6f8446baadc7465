package com.my.target;

import android.view.View;

/**
 * Stand-in for an internal class of the myTarget ads SDK (not served by a registry): the view click
 * handler that ClickDispatcher's first case hands on to. No myTarget ad shows here, so a click does
 * nothing.
 */
public class h7_2 {
    public static void c(h7_2 handler, View view) {
    }
}
