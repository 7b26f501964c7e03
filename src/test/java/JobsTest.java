/*
 * Drives the ChickenRun MIDlet through the emulator that Phone starts, one job per test, by
 * pressing keys and then checking fields, the current screen, drawn strings and printed sound
 * lines. All jobs share one running game. NAME_ASCENDING makes them run in their number order, so
 * job01 sees the splash before job02 leaves it. The helpers menu, choose and play set game fields
 * directly to put a known screen up, so most jobs do not depend on where the previous job left the
 * game.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

/**
 * One test a job, through the MIDlet as the emulator runs it: keys in, state and screens out.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class JobsTest extends Phone
{
    @BeforeClass
    public static void launch()
    {
        start();
    }

    /** Puts the menu on the screen with item 1 highlighted. */
    static void menu()
    {
        // Setting these fields by hand puts the cursor on menu item 1, whatever screen the last
        // job left, and choose counts its DOWN presses from there.
        game.state = 2;
        game.itemno = 1;
        game.selectno = 1;
        game.selecty = 13;
        game.menushift = 0;
        game.fire = 0;
        game.display.setCurrent(game.intro);
        waitFor(() -> current() == game.intro);
    }

    static void choose(int item, int state)
    {
        // Counts from item 1, so callers must call menu first; item 4, for example, gets three
        // DOWN presses and then FIRE.
        for (int i = 1; i < item; i++)
        {
            press(DOWN);
        }
        press(FIRE);
        // When the choice keeps the menu (state 2), this returns at once, so the caller then waits
        // on a field of its own.
        waitFor(() -> game.state == state);
    }

    /** Starts a fresh round from the menu. */
    static void play()
    {
        // The round is reset before the menu's first item is fired, so every play starts a fresh
        // round rather than continuing the last one.
        game.PlayAgain();
        game.game = 0;
        menu();
        press(FIRE);
        waitFor(() -> current() == game.gamecanvas);
    }

    static String introTexts()
    {
        return texts(game.intro::paint);
    }

    /** Puts the hand on the hen until a touch costs a life. */
    static void touchHen()
    {
        // Lives are read once, before the loop. The hand goes back onto the hen on every poll
        // because frames move the hen, and waitFor's 10 s limit fails the job if no touch lands.
        int lives = game.lives;
        waitFor(() -> {
            if (game.lives < lives)
            {
                return true;
            }
            handOnHen();
            return false;
        });
    }

    @Test
    public void job01Launch() throws Exception
    {
        waitFor(() -> game.state == 1 && game.splashgate == 5);
        assertNotNull(game.pr8);
        assertEquals(game.intro, current());
        // A resume runs startApp again, and the splash still paints once per 80 ms tick.
        MIDletAccess host = MIDletBridge.getMIDletAccess(game);
        host.pauseApp();
        host.startApp();
        waitFor(() -> game.state == 1);
        // At one tick per 80 ms, 2 s gives about 25 increments of count; the bound of 35 allows
        // for scheduling but fails if ticks came about twice as fast.
        int count = game.count;
        Thread.sleep(2000);
        assertTrue(game.count - count < 35);
    }

    @Test
    public void job02SplashToMenu()
    {
        waitFor(() -> game.splashgate == 5);
        // SOFT_LEFT is pressed only once splashgate reaches 5, and it must bring the game to state
        // 2.
        press(SOFT_LEFT);
        waitFor(() -> game.state == 2);
    }

    @Test
    public void job03Menu()
    {
        menu();
        assertEquals("Start2play\nGame2play\nHow2play\nSound(on)\nTop Score\nExit\n", introTexts());
        for (int i = 0; i < 5; i++)
        {
            press(DOWN);
        }
        // Five DOWN presses from item 1 reach item 6: the list scrolls to menushift -10, and the
        // highlight ends at y 53.
        waitFor(() -> game.itemno == 6);
        assertEquals(-10, game.menushift);
        assertEquals(53, game.selecty);
        press(UP);
        waitFor(() -> game.itemno == 5);
        // Moving up one item keeps the scroll; only returning to item 1 restores shift 0 and y 13.
        assertEquals(-10, game.menushift);
        for (int i = 0; i < 4; i++)
        {
            press(UP);
        }
        waitFor(() -> game.itemno == 1);
        assertEquals(0, game.menushift);
        assertEquals(13, game.selecty);
    }

    @Test
    public void job04Play()
    {
        play();
        int henx = game.henx, heny = game.heny;
        waitFor(() -> game.henx != henx || game.heny != heny);
        // Waits until any of t1 to t8 passes 24, so the ages have advanced over many frames.
        waitFor(() -> Math.max(Math.max(Math.max(game.t1, game.t2), Math.max(game.t3, game.t4)),
                Math.max(Math.max(game.t5, game.t6), Math.max(game.t7, game.t8))) > 24);
        // keyPressed without keyReleased holds the key, so the hand keeps moving until handx
        // passes 50. LEFT is then held until bgx rises above 0, and after release left must drop
        // back to 0.
        display().keyPressed(RIGHT);
        waitFor(() -> game.handx > 50);
        display().keyReleased(RIGHT);
        display().keyPressed(LEFT);
        waitFor(() -> game.bgx > 0);
        display().keyReleased(LEFT);
        waitFor(() -> game.left == 0);
    }

    @Test
    public void job05HenTouch()
    {
        play();
        int lives = game.lives;
        touchHen();
        assertEquals(lives - 1, game.lives);
        // After the touch the hand is back at x 45 and uhblink starts at 1.
        assertEquals(45, game.handx);
        assertEquals(1, game.uhblink);
    }

    @Test
    public void job06PauseAndContinue()
    {
        play();
        waitFor(() -> game.gametime > 10);
        // SOFT_LEFT during play shows the menu with Continue2play first. gametime is read after
        // the pause, so FIRE must resume without resetting it.
        press(SOFT_LEFT);
        waitFor(() -> current() == game.intro);
        int frames = game.gametime;
        assertTrue(introTexts().startsWith("Continue2play\n"));
        press(FIRE);
        waitFor(() -> current() == game.gamecanvas);
        assertTrue(game.gametime >= frames);
    }

    @Test
    public void job07GameOver()
    {
        play();
        // These counts are expected to end the round on the next frame and score 620. Play Again
        // then starts a round with 3 lives, no counts and gametime under 100.
        game.cc = 4;
        game.ec = 60;
        waitFor(() -> current() == game.gameover);
        assertEquals("Your score is 620.\n", texts(game.gameover::paint));
        press(FIRE);
        waitFor(() -> current() == game.intro);
        assertTrue(introTexts().startsWith("Play Again\n"));
        press(FIRE);
        waitFor(() -> current() == game.gamecanvas);
        assertEquals(3, game.lives);
        assertEquals(0, game.ec + game.cc);
        assertTrue(game.gametime < 100);
    }

    @Test
    public void job08TopScore() throws Exception
    {
        // With the store deleted, Top Score shows 0. With ec 3, cc 1 and gametime 2999, the next
        // frame ends the round, and the stored top becomes 35.
        RecordStore.deleteRecordStore(ChickenRun.DBNAME);
        menu();
        choose(5, 5);
        assertEquals("The maximum booty \ncollected is 0.\n", introTexts());
        play();
        game.ec = 3;
        game.cc = 1;
        game.gametime = 2999;
        waitFor(() -> current() == game.gameover);
        press(FIRE);
        waitFor(() -> current() == game.intro);
        choose(5, 5);
        assertEquals("The maximum booty \ncollected is 35.\n", introTexts());
        press(FIRE);
        waitFor(() -> game.state == 2);
    }

    /**
     * Menu item n opens state n + 1 (2 gives 3, 3 gives 4). DOWN turns to page 1, UP goes back to
     * page 0, and FIRE returns to the menu.
     */
    private void textScreen(int item, String page1, String page2)
    {
        menu();
        choose(item, item + 1);
        assertTrue(introTexts().startsWith(page1));
        press(DOWN);
        waitFor(() -> game.page == 1);
        assertTrue(introTexts().startsWith(page2));
        press(UP);
        waitFor(() -> game.page == 0);
        press(FIRE);
        waitFor(() -> game.state == 2);
    }

    @Test
    public void job09Game2play()
    {
        textScreen(2, "Game2play \nThe gold-egg-laying\n", "the eggs hatch,catch\n");
    }

    @Test
    public void job10How2play()
    {
        textScreen(3, "How2play\nTo go ahead:Key 2.\n", "To go right:Key 6.\n");
    }

    @Test
    public void job11Sound()
    {
        // Item 4 toggles the sound without leaving the menu. At sound 1 the menu reads Sound(off)
        // and a hen touch prints nothing; at sound 0 the same touch prints a 25-byte tone line
        // from the Sound class.
        menu();
        choose(4, 2);
        waitFor(() -> game.sound == 1);
        assertTrue(introTexts().contains("\nSound(off)\n"));
        play();
        assertEquals("", sounds(JobsTest::touchHen));
        menu();
        choose(4, 2);
        waitFor(() -> game.sound == 0);
        play();
        String played = sounds(JobsTest::touchHen);
        assertTrue(played, played.contains("a tone of 25 bytes"));
    }

    @Test
    public void job12Exit()
    {
        menu();
        // Exit, item 6, must end the MIDlet so it is no longer the emulator's current one; its
        // name sorts last, so it runs after every other job.
        choose(6, 6);
        waitFor(() -> MIDletBridge.getCurrentMIDlet() != game);
    }
}
