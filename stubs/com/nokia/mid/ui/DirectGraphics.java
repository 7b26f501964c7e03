/*
 * Replacement for Nokia's UI API interface com.nokia.mid.ui.DirectGraphics, for running the game
 * off the phone: draws an image, mirrored when asked.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Image;

public interface DirectGraphics
{
    int FLIP_HORIZONTAL = 1;

    void drawImage(Image img, int x, int y, int anchor, int manipulation);
}
