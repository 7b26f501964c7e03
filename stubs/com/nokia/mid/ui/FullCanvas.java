/*
 * Replacement for Nokia's UI API class com.nokia.mid.ui.FullCanvas, for running the game off the
 * phone: a MIDP Canvas that fills the whole screen.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas
{
    protected FullCanvas()
    {
        setFullScreenMode(true);
    }
}
