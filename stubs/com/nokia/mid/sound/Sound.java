/*
 * Stand-in for Nokia's sound API class com.nokia.mid.sound.Sound, for running the game off the
 * phone, which has the speaker: it keeps the tone data and the gain, and play prints one line
 * that says so, the only trace of a sound here.
 */
package com.nokia.mid.sound;

public class Sound
{
    public static final int FORMAT_TONE = 1;

    private final byte[] data;
    private int gain;

    public Sound(byte[] data, int type)
    {
        this.data = data;
    }

    public void setGain(int gain)
    {
        this.gain = gain;
    }

    public void play(int loop)
    {
        System.out.println("Sound: a tone of " + data.length + " bytes plays at gain " + gain);
    }

    // Nothing plays on after play returns, so there is nothing to stop.
    public void stop()
    {
    }
}
