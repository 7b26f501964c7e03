/*
 * Starts ChickenRun once in MicroEmulator's headless mode and gives the test classes the shared
 * game plus helpers: raw key presses, polling with a time limit, and capture of drawn strings and
 * printed sound lines. start must run before any other helper, since each one reads the static
 * game that start sets.
 */
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs ChickenRun in MicroEmulator's headless mode, once per test JVM, presses the phone's keys
 * and reads what the game draws as text and plays as sound.
 */
class Phone
{
    /**
     * Raw key codes, passed straight to keyPressed and keyReleased.
     */
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_LEFT = -6;

    static ChickenRun game;

    static void start()
    {
        // The null check lets every test class call start in the same JVM while only the first one
        // launches the emulator.
        if (game == null)
        {
            // Headless.main runs on its own thread so start can go on polling. The record store is
            // kept in memory, and the system class loader makes the MIDlet the same ChickenRun
            // class that the tests cast to and read fields of.
            new Thread(() -> Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "ChickenRun"})).start();
            waitFor(() -> MIDletBridge.getCurrentMIDlet() instanceof ChickenRun);
            game = (ChickenRun) MIDletBridge.getCurrentMIDlet();
            // Returns once the game has set its display and shown its intro screen, the point
            // every job starts from.
            waitFor(() -> game.display != null && game.display.getCurrent() == game.intro);
        }
    }

    static DisplayAccess display()
    {
        return MIDletBridge.getMIDletAccess(game).getDisplayAccess();
    }

    static Displayable current()
    {
        return display().getCurrent();
    }

    static void press(int key)
    {
        // A press is a down followed by an up; to hold a key, tests call keyPressed alone.
        display().keyPressed(key);
        display().keyReleased(key);
    }

    static void handOnHen()
    {
        game.handx = game.henx;
        game.handy = game.heny;
    }

    static void waitFor(BooleanSupplier done)
    {
        // Polls every 50 ms and fails after 200 polls, about 10 s; an interrupt also fails the
        // test.
        for (int i = 0; !done.getAsBoolean(); i++)
        {
            if (i == 200)
            {
                throw new AssertionError("not reached in 10 s");
            }
            try
            {
                Thread.sleep(50);
            }
            catch (InterruptedException e)
            {
                throw new AssertionError(e);
            }
        }
    }

    /** The strings that one paint draws, a line each; it draws on a mutable image too. */
    static String texts(Consumer<Graphics> paint)
    {
        // Each drawing call also goes to a mutable 176 by 220 image, so paint runs off screen with
        // real drawing; only drawString adds to the result.
        final Graphics screen = Image.createImage(176, 220).getGraphics();
        final StringBuilder drawn = new StringBuilder();
        paint.accept(new Graphics()
        {
            public void drawString(String text, int x, int y, int anchor)
            {
                drawn.append(text).append('\n');
                screen.drawString(text, x, y, anchor);
            }

            public void drawImage(Image image, int x, int y, int anchor)
            {
                screen.drawImage(image, x, y, anchor);
            }

            public void drawRegion(Image image, int xSource, int ySource, int width, int height, int transform,
                    int x, int y, int anchor)
            {
                screen.drawRegion(image, xSource, ySource, width, height, transform, x, y, anchor);
            }

            public void drawRect(int x, int y, int width, int height)
            {
                screen.drawRect(x, y, width, height);
            }

            public void fillRect(int x, int y, int width, int height)
            {
                screen.fillRect(x, y, width, height);
            }

            public void setColor(int rgb)
            {
                screen.setColor(rgb);
            }

            public void setFont(Font font)
            {
                screen.setFont(font);
            }
        });
        return drawn.toString();
    }

    /** The lines that the sound stand-in prints while the game runs. */
    static String sounds(Runnable run)
    {
        PrintStream out = System.out;
        ByteArrayOutputStream played = new ByteArrayOutputStream();
        // Autoflush sends each printed line into the buffer, and finally restores the old stream
        // even if run throws.
        System.setOut(new PrintStream(played, true));
        try
        {
            run.run();
        }
        finally
        {
            System.setOut(out);
        }
        return played.toString();
    }
}
