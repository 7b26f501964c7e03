/*
 * Checks the rules that a single frame of ChickenRun decides: catching, hen touches, round end,
 * saving the top score, and muted sound. Before each test, freshRound shows a form and resets the
 * round, and frame paints the game canvas exactly once, so the tests count frames exactly.
 * endsAfter repeats that reset inside one test so several end conditions can be tried in a row.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Form;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules that one game frame decides: each test sets the fields and paints the game canvas
 * itself while a form is current, so that no timer frame runs between.
 */
public class RulesTest extends Phone
{
    /** The screen shown while the tests paint the game canvas. */
    static Form elsewhere;

    @BeforeClass
    public static void launch()
    {
        start();
        elsewhere = new Form("rules");
    }

    @Before
    public void freshRound()
    {
        // Waits for the form to be current before resetting, so no timer frame changes the fields
        // that the test is about to set.
        game.display.setCurrent(elsewhere);
        waitFor(() -> current() == elsewhere);
        game.PlayAgain();
        game.ec = 0;
        game.cc = 0;
    }

    static String frame()
    {
        return texts(game.gamecanvas::paint);
    }

    /** Lays an item of age t in slot 1 under the hand. */
    static void itemAtHand(int t)
    {
        // Puts the slot 1 item at the hand's position with age t; each frame adds one to t.
        game.egg1 = 1;
        game.t1 = t;
        game.eggx1 = game.handx;
        game.eggy1 = game.handy;
    }

    @Test
    public void catchNeedsTwoFramesInARowAndCountsAnEggThenAChick()
    {
        // Caught on its fourth frame, at t 15: still an egg.
        itemAtHand(11);
        frame();
        // Moving the item away for one frame breaks the run, so the third frame at the hand starts
        // a new pair, and ec stays 0 until the fourth frame.
        game.eggy1 = -50;
        frame();
        game.eggy1 = game.handy;
        frame();
        assertEquals(0, game.ec);
        String played = sounds(() -> frame());
        assertEquals(1, game.ec);
        assertEquals(0, game.egg1);
        assertTrue(played, played.contains("a tone of 19 bytes"));

        // Caught at t 16: a chick.
        itemAtHand(14);
        // Starting from 14, the second frame runs at t 16, so the catch counts as a chick.
        frame();
        frame();
        assertEquals(1, game.cc);
        assertEquals("2\n3\n", frame());
    }

    @Test
    public void henTouchCostsOneLifeAndTheBlinkKeepsTheNextFree()
    {
        // From 3 lives, a touch leaves 2 and puts the hand back at 45, 55. A touch on the very
        // next frame costs nothing; after seven more frames uhblink is 0, so the third touch costs
        // a life.
        handOnHen();
        frame();
        assertEquals(2, game.lives);
        assertEquals(45, game.handx);
        assertEquals(55, game.handy);
        handOnHen();
        frame();
        assertEquals(2, game.lives);
        for (int i = 0; i < 7; i++)
        {
            frame();
        }
        assertEquals(0, game.uhblink);
        handOnHen();
        frame();
        assertEquals(1, game.lives);
    }

    private boolean endsAfter(Runnable setup)
    {
        freshRound();
        setup.run();
        frame();
        return game.gameend == 1;
    }

    @Test
    public void roundEndsAtNoLivesAt3000FramesAndAt124Units()
    {
        // Each value is one short of its limit, so nothing ends; then each limit alone ends the
        // round: 0 lives, gametime 2999, and cc 124.
        assertFalse(endsAfter(() -> {
            game.lives = 1;
            game.gametime = 2998;
            game.ec = 61;
            game.cc = 1;
        }));
        assertTrue(endsAfter(() -> game.lives = 0));
        assertTrue(endsAfter(() -> game.gametime = 2999));
        assertTrue(endsAfter(() -> game.cc = 124));
    }

    private static void gameOverWith(int ec, int cc)
    {
        game.ec = ec;
        game.cc = cc;
        texts(new ChickenRun.Gameover(game)::paint);
    }

    @Test
    public void topScoreIsSavedOnlyWhenItBeatsTheStoredOne() throws Exception
    {
        try
        {
            // The store may not exist yet, and a missing store is fine here.
            RecordStore.deleteRecordStore(ChickenRun.DBNAME);
        }
        catch (RecordStoreNotFoundException e)
        {
        }
        // Sound 1 keeps game-over tones from printing; it is set back to 0 at the end.
        game.sound = 1;
        // Painting a Gameover screen stores the score only when it beats the stored one: (5, 0)
        // stores 10, (4, 1) leaves 10, and (5, 1) raises it to 11.
        gameOverWith(5, 0);
        assertEquals(10, game.HighScoreDisplayDB());
        gameOverWith(4, 1);
        assertEquals(10, game.HighScoreDisplayDB());
        gameOverWith(5, 1);
        assertEquals(11, game.HighScoreDisplayDB());
        game.sound = 0;
    }

    @Test
    public void soundOffHoldsThroughGameOver()
    {
        game.sound = 1;
        assertEquals("", sounds(() -> endsAfter(() -> game.lives = 0)));
        // State 2 makes the intro paint the menu, whose sound line should still read off.
        game.state = 2;
        assertTrue(texts(game.intro::paint).contains("\nSound(off)\n"));
        game.sound = 0;
        String played = sounds(() -> endsAfter(() -> game.lives = 0));
        // With sound on, game over prints a 38-byte tone line.
        assertTrue(played, played.contains("a tone of 38 bytes"));
    }
}
