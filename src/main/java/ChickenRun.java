/*
 * Runs a MIDlet catching game. A key-driven hand catches eggs that a wandering hen lays on a
 * scrolling field, and the chicks those eggs hatch into, with a splash screen, a menu, help pages,
 * a sound toggle and a stored top score. ChickenRun keeps all game and menu state in package
 * fields, and the nested canvases Intro, GameCanvas and Gameover read and write those fields
 * through their owner reference. A java.util.Timer runs FieldMover every 80 ms: while state is 10
 * it repaints GameCanvas, and otherwise it calls Intro.tick to act on a latched key press and
 * repaint the menu. Key handlers mostly set flags, while the paint methods move objects, test
 * collisions and change state. When a round ends, End shows a new Gameover; its constructor resets
 * the round through PlayAgain, and its paint saves a better score to the record store.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Acts as the MIDlet and as the one store of state. The nested classes are static and reach these
 * fields through the owner reference passed to their constructors.
 */
public class ChickenRun extends MIDlet {

    /**
     * Fetched once and used for every screen switch: startApp shows intro, the state 10 paint
     * shows gamecanvas, End shows a new Gameover, and keys in Gameover or GameCanvas show intro
     * again.
     */
    Display display ; 
    /**
     * intro and gamecanvas are built once and reused for every round; Gameover is recreated on
     * each End call.
     */
    Intro intro ;
    GameCanvas gamecanvas ;
    
        /**
         * Builds both long-lived canvases before startApp runs. Intro's constructor only stores
         * the owner, while GameCanvas's constructor also sets highscorecheck and highscoretext.
         */
        public ChickenRun()
    {
        intro = new Intro(this);
	gamecanvas = new GameCanvas( this);
        display =Display.getDisplay(this);
    }
    
    
        /**
         * Empty, so the timer keeps firing while the MIDlet is paused; startApp cancels and
         * replaces it when the MIDlet resumes.
         */
        public void pauseApp() {}

	/**
	 * Empty. Menu state 6 calls it with false and then calls notifyDestroyed.
	 */
	public void destroyApp(boolean unconditional) {}
   
        /**
         * This resets the round state for a fresh game and sets state to 0. ec, cc, game, itemno,
         * menushift and sound are left as they are.
         */
        public void PlayAgain()
        {
        // The Gameover constructor calls this method before it loads gameover.png, so this null is
        // replaced right away.
        imggameover = null;
        // With state 0, FieldMover keeps calling Intro.tick while the game-over screen is up;
        // Gameover's key handler then sets state 2.
        state=0;
		count=0;
		up=0;
		down=0;
                fire=0;
                selectx=0;
                // selecty 13 with selectno 1 puts the highlight on the first menu row. itemno
                // already matches that row, because only menu item 1 leads to play (state 10).
                selecty=13;
                selectno=1;
                // Lets the next Gameover.paint write a better score, once.
                highscorecheck = true;
                highscoretext = false;
                
		handx=45;
		handy=55;
		// handy2 is kept 10 below handy wherever handy changes; the catch tests use it as the
		// hand's lower edge.
		handy2 = handy+10;
                
		henx=30;
		heny=20;
		lives=3;
                end=0;
		// End is called from GameCanvas.paint, which sets gameend to 1 right after End returns.
		// That overwrites this 0, and the menu's first row then reads Play Again.
		gameend=0;
                score=0;
                
		// cnt drives both the hen's walk cycle and egg laying. Starting from 0, the hen is neither
		// moved nor drawn until cnt first reaches 5, on the fifth frame.
		cnt=0;
		// The first lay attempt increments eggno before choosing a slot, so with 1 here that
		// attempt uses slot 2.
		eggno = 1;
                
		// Clearing egg1..egg8 frees every slot. eggx/eggy, oldbgx, move, overlapcnt, xdir, ydir
		// and dirhenran keep their last values into the next round.
		egg1=0;
		egg2=0;
		egg3=0;
		egg4=0;
		egg5=0;
		egg6=0;
		egg7=0;
		egg8=0;
               
                t1=0;
		t2=0;
		t3=0;
		t4=0;
		t5=0;
		t6=0;
		t7=0;
		t8=0;
                
                // bgx 0 puts the field back at its start, with the white edge bars at x -115 and
                // 209.
                bgx=0;
                bgy=0;
                right=0;
                left=0;
                // gametime restarts the 3000-frame round limit, and uhblink and blinkcnt at 0 end
                // any hit flicker.
                gametime=0;
                uhblink=0;
                blinkcnt=0;
                
        }
        
        
        
        /**
         * Shows a fresh Gameover. Its constructor resets the round through PlayAgain but leaves ec
         * and cc, which Gameover.paint needs for the score and which its key handler clears.
         */
        public void End()
        {
                gameover = new Gameover(this);
                display.setCurrent(gameover);
        }
        
        
        
        /**
         * startApp replaces both. Creating them here gives the first startApp call a timer it can
         * cancel.
         */
        FieldMover mover = new FieldMover(this);
	Timer timer = new Timer();
    
        /**
         * Loaded by the Gameover constructor and dropped by PlayAgain.
         */
        public Image imggameover;
        /**
         * The latest game-over screen created by End.
         */
        Gameover gameover;

    /**
     * Loaded in startApp, where a failed load is swallowed. Each menu paint sets imgintro and
     * imgblink to null.
     */
    public Image imgintro;
    public Image imgmenu;
    public Image imgblink;
    public Image bg;
    public Image hand1;
    public Image hand2;
    public Image hen1;
    public Image hen2;
    public Image hen3;
    public Image hen4;
    public Image hen5;
    public Image egg;
    public Image chik2;
    public Image chik3;
    public Image smallmurgi;
    public Image p1;
    public Image p2;
    public Image p3;
    public Image p4;
    public Image pr2;
    public Image pr8;
    
    /**
     * Help page, 0 or 1. The menu paint resets it to 0, and UP or DOWN on a help screen pick the
     * page.
     */
    int page;
    /**
     * 0, or -10 once item 6 is reached; every menu row is drawn shifted by it.
     */
    int menushift;
    /**
     * Selected menu item, 1..6. As tick dispatches them: 1 play, 2 game info, 3 how to play, 4
     * sound toggle, 5 top score, 6 exit.
     */
    int itemno;
    /**
     * Stored best score, reread on each Gameover paint.
     */
    int topscore;
    /**
     * Title blink counter: 1..11 after each increment, then wrapped to 0.
     */
    int introcnt;
    /**
     * Set to 1 by each GameCanvas paint and to 0 by Gameover. While it is 1, the menu's first row
     * reads Continue2play.
     */
    int game;
    /**
     * Eggs caught this round; each is worth 2 score units.
     */
    int ec;
    /**
     * Chicks caught this round; each is worth 1 score unit. The score is ec*2+cc, shown times 5.
     */
    int cc;
    /**
     * Consecutive frames the hand has overlapped an egg or chick; a catch needs 2.
     */
    int overlapcnt;
    int lives;
    /**
     * Hen's top-left corner in screen coordinates. The horizontal bounce keeps henx around 10..75.
     */
    int henx;
    int heny;
    int hran;
    int end;
    /**
     * Hand direction flags. A direction key sets one and clears the rest, and any direction
     * release clears all four.
     */
    int up;
    int down;
    int left;
    int right;
    /**
     * Scroll seen in the last frame: 1 when bgx grew, 2 when it shrank, 0 otherwise. Eggs, chicks
     * and the hen use it to shift with the field.
     */
    int move;
    /**
     * bgx as of the last frame that changed it; move is derived by comparing against it.
     */
    int oldbgx;
    /**
     * Hand's top-left corner in screen coordinates; it starts each round at 45,55.
     */
    int handx;
    int handy;
    int handy2;
    /**
     * Hen direction: xdir 0 moves right (henx grows) and 1 moves left; ydir 0 moves down and 1
     * moves up.
     */
    int xdir;
    int ydir;
    /**
     * 0..7, picked once per walk cycle. 0 and 1 walk horizontally, 2 and 3 vertically, and 4..7
     * diagonally.
     */
    int dirhenran;
    int score;
    /**
     * 1 from the frame a round ends until the state 10 paint starts the next round.
     */
    int gameend;
    int cnt;
    /**
     * Last egg slot tried; between lay attempts it holds 0..7.
     */
    int eggno;
    /**
     * Slot flags egg1..egg8: 1 while that slot's egg or chick is on the field, 0 when the slot is
     * free.
     */
    int egg1;
    int egg2;
    int egg3;
    int egg4;
    int egg5;
    int egg6;
    int egg7;
    int egg8;
    /**
     * Each slot's egg or chick position in screen coordinates. An ended slot is parked at y -20,
     * or at -50,-50 after a catch.
     */
    int eggx1;
    int eggy1;
    int eggx2;
    int eggy2;
    int eggx3;
    int eggy3;
    int eggx4;
    int eggy4;
    int eggx5;
    int eggy5;
    int eggx6;
    int eggy6;
    int eggx7;
    int eggy7;
    int eggx8;
    int eggy8;
    /**
     * Per-slot age in frames, counting from the laying frame as 1. Frame 1 checks spacing, 2..15
     * show the egg, 16..24 hatch it, and after 24 the chick runs.
     */
    int t1;
    int t2;
    int t3;
    int t4;
    int t5;
    int t6;
    int t7;
    int t8;
    /**
     * Horizontal scroll offset. Props, edge bars and chick exit bounds are placed relative to it,
     * and bgy stays 0.
     */
    int bgx;
    int bgy;
    /**
     * Frames painted this round; the round ends at 3000.
     */
    int gametime;
    /**
     * 1 during the flicker after a hen hit, when the hen cannot hit the hand again. blinkcnt
     * counts those frames up to 8.
     */
    int uhblink;
    int blinkcnt=0;
    
    /**
     * Replaced by a new Random on each direction pick.
     */
    private Random mRandom;
    boolean press = false;
    
    /**
     * DirectGraphics for the current GameCanvas paint, used to draw mirrored sprites. It is
     * refreshed at the top of each paint.
     */
    DirectGraphics dg;
    
    
    /**
     * Screen state: 0 loading bar, 1 title, 2 menu, 3 game info, 4 how to play, 5 top score, 6
     * exit, 10 playing.
     */
    int state;
    /**
     * Loading-bar progress, incremented on each Intro paint.
     */
    int count;
    /**
     * 5 while the title screen is showing, which lets tick accept the press that opens the menu.
     */
    int splashgate;
    /**
     * Highlight bar position. selectx stays 0, selecty runs 13..53 in steps of 10, and selectno is
     * the highlighted row, 1..5.
     */
    int selectx;
    int selecty;
    int selectno;
    
    int up1;
    int down1;
    int right1;
    int left1;
    /**
     * Latched press: set to 1 by a key and held until tick acts on it.
     */
    int fire;
    /**
     * 0 means sound on: the menu shows Sound(on) and the tones play. 1 means off.
     */
    int sound;
    int sndcnt=0;
    
    /**
     * Name of the record store that holds the best score as the one byte of record 1.
     */
    static final String DBNAME = "dataMurgi";
    /**
     * True until the current game-over screen has written a new best score.
     */
    public boolean highscorecheck = true;
    public boolean highscoretext  = false;
    /**
     * Tone sequences built from these hex strings when the MIDlet is constructed. sound1 plays on
     * a catch, sound2 on hitting the hen, and sound3 at game over.
     */
    byte[] sound1Data = hexToBytes("024A3A4D959D9C04000F1CF25451AA28CD0000");
    Sound sound1 = new Sound(sound1Data, Sound.FORMAT_TONE);
    byte[] sound2Data = hexToBytes("024A3A4DA195B804001B1CF2D44998FCDC126A0A3304998800");
    Sound sound2 = new Sound(sound2Data, Sound.FORMAT_TONE);
    byte[] sound3Data = hexToBytes("024A3A5589A5C991CC04002F1CF27459BA24AD124A8927541CA24D5124689275415824BC0000");
    Sound sound3 = new Sound(sound3Data, Sound.FORMAT_TONE);
    
    
    /**
     * Writes score as the one byte of record 1. It reads the old record, then deletes and
     * recreates the whole store before adding the new record. It returns true on every path,
     * including when a RecordStoreException is caught and ignored.
     */
    public boolean HighScore(int score)
        {
		byte[] scoreRecords = new byte[1];
		
		
		// Open the record store. If none exists, create a new one.
		
		RecordStore recordStore = null;
		try 
		{
			// Passing true creates the store on first use.
			recordStore = RecordStore.openRecordStore(DBNAME, true);
			
			try 
			{
				// Try and read an existing record.
				scoreRecords = recordStore.getRecord(1);
                            }
                        
                        // Catch the record if it doesn't exist.                                
			
			catch (InvalidRecordIDException invalid) 
			{
                                // When there is no record 1 yet, the default 0 is kept.
                                scoreRecords[0] = 0;
			}
			
			// Close the record store.
			
			recordStore.closeRecordStore();
                        recordStore = null;
                        
			// Replace the stored score with the new one.
				RecordStore.deleteRecordStore(DBNAME);
				
	scoreRecords = new byte[1];
						
				recordStore = RecordStore.openRecordStore(DBNAME, true);
				// The byte cast keeps the low 8 bits. The one caller passes ec*2+cc, and a round
				// stops in the frame that value reaches 124, with at most 2 added per frame, so it
				// stays at or below 125.
				scoreRecords[0] = (byte)score;
				recordStore.addRecord(scoreRecords, 0, scoreRecords.length);
				recordStore.closeRecordStore();	
			
		} 
		catch (RecordStoreException failed) 
		{ }
		
		return true;
	}
    
    
    /**
     * Returns the stored best-score byte, or 0 when record 1 is missing or the store cannot be
     * opened or read. Opening with true creates an empty store on first use. Gameover.paint and
     * the top-score screen call this on every paint, and the top-score screen multiplies the
     * result by 5 for display.
     */
    public byte HighScoreDisplayDB ()
    {
				byte[] scoreRecords = new byte[1];
                                
				RecordStore recordStore = null;
				try 
                                {
					recordStore = RecordStore.openRecordStore(DBNAME, true);
					
					try 
                                    {
					// Try and read an existing record.
                                        
					scoreRecords = recordStore.getRecord(1);
                                                
					recordStore.closeRecordStore();
					recordStore = null;

                                        // The store is closed before the first byte is returned.
                                        return scoreRecords[0];

                                    } // Catch the record if it doesn't exist.

                                    catch (InvalidRecordIDException invalid) 
                                    {
					scoreRecords[0] = 0;
					recordStore.closeRecordStore();
					recordStore = null;
                                        return 0;
                                    }								
		

		}

		catch (RecordStoreException failed) 
		{ }	
                    // Reached when a RecordStoreException is caught.
                    return 0;
     }
    
    
    
    // Decodes a string of hex digit pairs into bytes.
    public static byte[] hexToBytes(String hexEncoded) 
        {
                int count;
		// Uppercasing lets a..f be read as A..F by the letter branches.
		hexEncoded = hexEncoded.toUpperCase();
		
		// Halving the length means an odd trailing character is ignored.
		byte[] encoded = new byte[hexEncoded.length()/2];
		
		// encodedIndex steps two characters per pair while index fills one output byte.
		for (int index = 0, encodedIndex = 0, n = hexEncoded.length()/2;
		n > 0; n--, encodedIndex += 2, index++) 
                {
                    if (hexEncoded.charAt(encodedIndex) >= '0' && 
				hexEncoded.charAt(encodedIndex) <= '9') 
                    {
			// The first character of a pair is the high nibble; for example, '4' gives 64.
			count = (hexEncoded.charAt(encodedIndex) - '0') * 16;
                    }
                    else 
                    {
			// 'A'..'F' give 10..15, so 'A' as a high nibble gives 160.
			count = (hexEncoded.charAt(encodedIndex) - 'A' + 10) * 16;
                    }
                if (hexEncoded.charAt(encodedIndex+1) >= '0' && 
			hexEncoded.charAt(encodedIndex+1) <= '9') {
            
                    count += (hexEncoded.charAt(encodedIndex+1) - '0');
                }
		else 
                {
                    // Example: "4A" gives 64 + 10 = 74.
                    count += (hexEncoded.charAt(encodedIndex+1) - 'A' + 10);
		}
            
		// Values 128..255 wrap to negative bytes; for example, "FF" becomes -1.
		encoded[index] = (byte) count;
                
            }
	return encoded;
	}
    
    
    
    /**
     * Runs at launch and again on each resume. It resets the menu and round fields, loads the
     * images, sets the sound gain, shows the splash and restarts the timer. Because state is set
     * to 0 and the images are reloaded, a resume also goes back through the splash.
     */
    public void startApp() 
    {
        state=0;
		count=0;
		up=0;
		down=0;
                fire=0;
                // Sound starts on for each start.
                sound=0;
                selectx=0;
                selecty=13;
                selectno=1;
                // itemno 1 matches selectno 1, the highlight's first row.
                itemno=1;
                
		handx=45;
		handy=55;
		handy2 = handy+10;
                
		henx=30;
		heny=20;
		lives=3;
                
		ec=0;
		cc=0;
                end=0;
		right=0;
                left=0;
                bgx=0;
                bgy=0;
		eggno=1;
               
                t1=0;
		t2=0;
		t3=0;
		t4=0;
		t5=0;
		t6=0;
		t7=0;
		t8=0;
                
		// A failed load stops this block at that image, so it and the images after it are not
		// assigned by this call.
		try
		{
			imgintro = Image.createImage("/intro.png");
                        imgmenu = Image.createImage("/bgmenu.png");
                        imgblink = Image.createImage("/blink.png");
			bg = Image.createImage("/bg.png");
			hand1 = Image.createImage("/hand1.png");
			hand2 = Image.createImage("/hand2.png");
			hen1 = Image.createImage("/hen1.png");
                        hen2 = Image.createImage("/hen2.png");
                        hen3 = Image.createImage("/hen3.png");
                        hen4 = Image.createImage("/hen4.png");
                        hen5 = Image.createImage("/hen5.png");
                        egg = Image.createImage("/egg.png");
                        chik2 = Image.createImage("/chik2.png");
                        chik3 = Image.createImage("/chik3.png");
                        
                        smallmurgi = Image.createImage("/smallmurgi.png");
                        p2 = Image.createImage("/2.png");
                        p3 = Image.createImage("/3.png");
                        p4 = Image.createImage("/4.png");
                        p1 = Image.createImage("/1.png");
                        pr2 = Image.createImage("/press2.png");
                        pr8 = Image.createImage("/press8.png");
                        
                    }
		catch(Exception e)	
                { }
            
                    // Gain is set here, on each start, before any play call.
                    sound1.setGain(255);
                    sound2.setGain(255);
                    sound3.setGain(255);


            // Intro starts in state 0, the loading bar.
            display.setCurrent(intro);
            
                    // A new FieldMover is needed because java.util.Timer will not schedule a
                    // TimerTask that has already been scheduled.
                    mover = new FieldMover(this);
                    // One game or menu step runs every 80 ms, starting at once. startApp runs
                    // again on each resume, so the last run's timer is cancelled first.
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(mover, 0, 80);
    }
    
    
    /**
     * Draws the splash, title, menu, help and top-score screens according to state, and collects
     * menu keys. Through tick it applies those keys, and it hands the display to GameCanvas when
     * state becomes 10.
     */
    public static class Intro extends FullCanvas
    {
        private final ChickenRun owner;

        public Intro(ChickenRun owner)
        {
            this.owner = owner;
        }
        
    /**
     * Several branches also change state or fields, so each paint takes part in the menu state
     * machine as well as drawing.
     */
    public void paint(Graphics g)
        {
            DirectUtils.getDirectGraphics(g);
            // count advances on every Intro paint whatever the state; only state 0 reads it.
            owner.count++;
            
		if(owner.state==0)
		{
                    owner.splashgate++;
                    g.setColor( 255, 0, 0);

                    // The red bar is the 105 px track, and the black fill grows 5 px per paint. On
                    // the sixth paint it is 30 px wide, count passes 5 and the title takes over.
                    g.fillRect(15,86,105,8);
                    g.setColor(0, 0, 0);
                    g.fillRect(15,86,owner.count*5,8);
                    // Holding splashgate at 0 here keeps tick from leaving the splash early.
                    owner.splashgate=0;
                    if(owner.count>5)
		        {

			owner.state=1;
			owner.count=0;
                        owner.splashgate=0;
		        }
				// The intro image is drawn after the bar, on top of it.
				g.drawImage(owner.imgintro,0,0,20);
		}
        else if(owner.state==1)
        {
            g.drawImage(owner.imgintro,0,0,20);
            // introcnt runs 1..11 and then wraps to 0. The blink image is skipped when introcnt is
            // 5 or 10, so it goes out twice in every 11 paints.
            owner.introcnt++;
            if(owner.introcnt%5!=0)
            {
            g.drawImage(owner.imgblink,2,57,20);
            }
            if(owner.introcnt>10)
            {
                owner.introcnt=0;
            }
            // Setting 5 on each title paint opens the gate that tick checks before showing the
            // menu.
            owner.splashgate=5;
        }
		else if(owner.state==2)
                    {    
	                    // The splash images are dropped on entering the menu; startApp reloads
	                    // them if the splash is shown again.
	                    owner.imgintro = null;
                            owner.imgblink = null;
                            // Resetting page makes each help screen open on page 0.
                            owner.page=0;
                            g.setColor(255, 255, 255);
                            
                            g.fillRect(0, 0, getWidth(), getHeight());
	                    g.setColor(0xffcc00);	
                            // The highlight bar sits on the selected row. Menu rows are 10 px
                            // apart from y 13, shifted by menushift.
                            g.fillRect(owner.selectx+3,owner.selecty,80,8);
                            g.setColor(0x000000);
                            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                        
                            // First-row label: Continue2play while game is 1 (a round is under
                            // way). Otherwise it reads Play Again after a finished round (gameend
                            // 1) or Start2play before the first round.
                            if(owner.gameend==1)
                            {
                                if(owner.game==1)
                                {
                                    g.drawString( "Continue2play", 8, 13+owner.menushift, 20);
                                }
                                else
                                {
                                    g.drawString( "Play Again", 8, 13+owner.menushift, 20);
                                }
                            }
                            if(owner.gameend!=1)
                            {
                                if(owner.game==1)
                                    {
                                        g.drawString( "Continue2play", 8, 13+owner.menushift, 20);
                                    }
                                else
                                {
                                    g.drawString( "Start2play", 8, 13+owner.menushift, 20);
                                }
                            }
                            // Rows are 10 px apart. With menushift -10 the first row sits at y 3
                            // and Exit at y 53, the lowest highlight position.
                            g.drawString( "Game2play", 8, 23+owner.menushift, 20);
                            g.drawString( "How2play", 8, 33+owner.menushift, 20);
                        // sound 0 is the on setting.
                        if(owner.sound==0)
                        {
                            g.drawString("Sound(on)", 8, 43+owner.menushift, 20);
                        }
                        else
                        {
                            g.drawString("Sound(off)", 8, 43+owner.menushift, 20);
                        }
                        g.drawString( "Top Score", 8, 53+owner.menushift, 20);
                        g.drawString( "Exit", 8, 63+owner.menushift, 20);


                        // imgmenu is drawn last on the menu, help and score screens, over the
                        // text.
                        g.drawImage(owner.imgmenu,0,0,20);
                        
		}
                        else if(owner.state==3)
                        {
                            g.setColor(255, 255, 255);
                            g.fillRect(0, 0, getWidth(), getHeight());
                            
                            // UP shows page 0 and DOWN shows page 1; pr8 and pr2 are images drawn
                            // as page hints.
                            if(owner.page==0)
                            {        
		                g.setColor(0x000000);
                                
                                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
		                g.drawString( "Game2play ", getWidth()/2, 13, g.HCENTER|g.TOP);
                                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                                g.drawString( "The gold-egg-laying", 3, 22, g.TOP|g.LEFT);
                                g.drawString( "hen has escaped! ", 3, 32, g.TOP|g.LEFT);
                                g.drawString( "Catch the eggs, if", 3, 42, g.TOP|g.LEFT);
                                g.drawImage(owner.pr8,getWidth()/2,55,g.HCENTER|g.TOP);
                            }
                            else if(owner.page==1)
                            {
		                g.setColor(0x000000);
                                
                                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                                g.drawImage(owner.pr2,getWidth()/2,13,g.HCENTER|g.TOP);
                                g.drawString( "the eggs hatch,catch", 3, 25, g.TOP|g.LEFT);
                                g.drawString( "the chicks. But don't ", 3, 35, g.TOP|g.LEFT);
                                g.drawString( "bump into the hen.", 3, 45, g.TOP|g.LEFT);
                            }

                            g.drawImage(owner.imgmenu,0,0,20);
		        }
                        else if(owner.state==4)
                        {
                            g.setColor(255, 255, 255);
                            g.fillRect(0, 0, getWidth(), getHeight());
                            
                            if(owner.page==0)
                            {        
		                g.setColor(0x000000);
                                
                                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
		                g.drawString( "How2play", getWidth()/2, 13, g.HCENTER|g.TOP);
                                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                                g.drawString( "To go ahead:Key 2.", 3, 22, g.TOP|g.LEFT);
                                g.drawString( "To go back:Key 8.", 3, 32, g.TOP|g.LEFT);
                                g.drawString( "To go left:Key 4.", 3, 42, g.TOP|g.LEFT);
                                g.drawImage(owner.pr8,getWidth()/2,55,g.HCENTER|g.TOP);
                            }
                            else if(owner.page==1)
                            {
		                g.setColor(0x000000);
                                
                                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                                g.drawImage(owner.pr2,getWidth()/2,13,g.HCENTER|g.TOP);
                                g.drawString( "To go right:Key 6.", 3, 25, g.TOP|g.LEFT);
                                g.drawString( "Move your hand over", 3, 35, g.TOP|g.LEFT);
                                g.drawString( "object to collect it.", 3, 45, g.TOP|g.LEFT);
                            }

                            g.drawImage(owner.imgmenu,0,0,20);
		        }
                
                else if(owner.state==5)
                {
                    g.setColor(255, 255, 255);
                    g.fillRect(0, 0, getWidth(), getHeight());
		    g.setColor(0x000000);
                    
                                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                                        g.drawString( "The maximum booty ", getWidth()/2, 30, g.HCENTER|g.TOP);
                                // Shows the stored byte times 5, the same factor Gameover uses for
                                // the round's points; for example, a stored 25 shows 125. The
                                // store is read on every paint of this screen.
                                g.drawString( "collected is "+owner.HighScoreDisplayDB()*5+".", getWidth()/2, 40, g.HCENTER|g.TOP);

                                g.drawImage(owner.imgmenu,0,0,20);
                }
                
                else if(owner.state==6)
                {
                        // destroyApp is empty, so this branch ends the MIDlet through
                        // notifyDestroyed.
                        owner.destroyApp(false);
			owner.notifyDestroyed();
                }
                
                
                
                else if(owner.state==10)
                {
                    // Clearing gameend makes the next GameCanvas paint draw the lives count again.
                    if(owner.gameend==1)
                    {
                        owner.gameend = 0;
                    }
                    // From here on, FieldMover sees state 10 and repaints gamecanvas instead of
                    // calling tick.
                    owner.display.setCurrent(owner.gamecanvas);
                }
                
                }
                
		
	
        /**
         * On the menu, UP and DOWN move the highlight; on the help screens they flip pages. FIRE
         * and key code -6 only latch fire, which tick then acts on.
         */
        public void keyPressed(int keyCode)
        {
            
            switch(getGameAction(keyCode))
        {
		case UP:
			if(owner.state==2)
			{
                            // selectno (1..5) places the highlight at selecty 13..53, while itemno
                            // (1..6) picks the action. Six items fit five rows by shifting
                            // the list up 10 (menushift -10) on reaching item 6. The shift is
                            // undone only back at item 1, so while shifted selectno equals itemno-1.
                            if(owner.selectno>1)
                            {
				owner.selectno--;
				owner.selecty-=10;
                            }
                            if(owner.selectno<=1)
                            {
                                owner.selectno=1;
                            }
                            owner.itemno--;
                            if(owner.itemno<1)
                            {
                                owner.itemno=1;
                            }
                            if(owner.itemno==1)
                            {
                                owner.menushift=0;
                            }
			}
                        if(owner.state==3 || owner.state==4)
                        {
                            owner.page=0;
                        }
			break;
		// Example: from item 5 (selectno 5, selecty 53), DOWN leaves selectno at 5 and sets itemno
		// 6 and menushift -10, so the row at y 53 now shows Exit. UP then gives selectno 4,
		// selecty 43 and itemno 5, and y 43 shows Top Score.
		case DOWN:
			if(owner.state==2)
			{
				if(owner.selectno<=4)
                                {
					owner.selectno++;
					owner.selecty+=10;
				}
                            owner.itemno++;
                            if(owner.itemno>6)
                            {
                                owner.itemno=6;
                            }
                            if(owner.itemno==6)
                            {
                                owner.menushift=-10;
                            }
			}
                        // DOWN on a help screen shows page 1.
                        if(owner.state==3 || owner.state==4)
                        {
                            owner.page=1;
                        }
			break;
		case FIRE:
                        // fire stays 1 until tick consumes it, so a press between timer ticks is
                        // kept, and a second press before then adds nothing.
                        if(owner.fire==0)
                        {
                            owner.fire=1;
                        }
                        
			break;
                default:
                // Key code -6 acts like FIRE here.
                if(keyCode == -6)
                {
                    if(owner.fire==0)
                    {
                        owner.fire=1;
                    }
                }
			break;
				
	}	
            
        }
        
        /**
         * Called by FieldMover every 80 ms outside play. The else-if chain applies at most one
         * transition per tick, so one latched press either selects the highlighted item on the
         * menu or returns from the screen that item opened. itemno does not change on those
         * screens, so each screen's return branch matches the item that opened it.
         */
        public void tick()
        {
            

                        // splashgate is 5 only after state 1 has painted, so a press during
                        // the loading bar stays latched until then.
                        if(owner.fire==1 && owner.splashgate==5)
                        {
                            owner.state=2;
                            owner.splashgate=0;
                            owner.fire=0;
                        }
                        
                        else if(owner.fire==1 && owner.state==2 && owner.itemno==1)
                        {
                            // Item 1 starts or resumes play; the state 10 paint then switches the
                            // display.
                            owner.state=10;
                            owner.fire=0;
                        }
                        else if(owner.fire==1 && owner.state==2 && owner.itemno==2)
                        {
                            owner.state=3;
                            owner.fire=0;
                        }
                        else if(owner.fire==1 && owner.state==3 && owner.itemno==2)
                        {
                            owner.state=2;
                            owner.fire=0;
                        }
                        
                        else if(owner.fire==1 && owner.state==2 && owner.itemno==3)
                        {
                            owner.state=4;
                            owner.fire=0;
                        }
                        else if(owner.fire==1 && owner.state==4 && owner.itemno==3)
                        {
                            owner.state=2;
                            owner.fire=0;
                        }
                        
                        else if(owner.fire==1 && owner.state==2 && owner.itemno==4 && owner.sound==0)
                        {
                            // Because the chain uses else-if, one press flips sound exactly once,
                            // from 0 to 1 or from 1 to 0.
                            owner.sound=1;
                            owner.fire=0;
                        }
                        else if(owner.fire==1 && owner.state==2 && owner.itemno==4 && owner.sound==1)
                        {
                            owner.sound=0;
                            owner.fire=0;
                        }
                        
                        else if(owner.fire==1 && owner.state==2 && owner.itemno==5)
                        {
                            owner.state=5;
                            owner.fire=0;
                        }
                        else if(owner.fire==1 && owner.state==5 && owner.itemno==5)
                        {
                            owner.state=2;
                            owner.fire=0;
                        }
                        
                        else if(owner.fire==1 && owner.state==2 && owner.itemno==6)
                        {
                            owner.state=6;
                        }
                // This repaint animates the loading bar and the blinking title, since the timer
                // calls tick every 80 ms.
                repaint();
        }
        
    }
    
    


    /**
     * Shows the game-over picture and the round's points, saves a better score, and returns to the
     * menu on FIRE or key code -6.
     */
    public static class Gameover extends FullCanvas 
    {
        private final ChickenRun owner;

        public Gameover(ChickenRun owner) 
        {
            this.owner = owner;
            // PlayAgain runs first. It nulls imggameover, which the load below then sets, and it
            // leaves ec and cc for paint.
            owner.PlayAgain();
            // game 0 makes the menu offer Play Again instead of Continue2play.
            owner.game=0;
            // The catch and hit tones are stopped first, so they do not overlap the game-over
            // tone.
            if(owner.sound==0)
                {
                    owner.sound1.stop();
                    owner.sound2.stop();
                    owner.sound3.stop();
                    owner.sound3.play(1);
                }
            try
		{
			owner.imggameover = Image.createImage("/gameover.png");
		}
		catch(Exception e)	{ }
        }
        
        /**
         * Recomputes the score from ec and cc on each paint. If the score beats the stored byte,
         * it is saved, and highscorecheck then keeps later paints of this screen from writing
         * again.
         */
        public void paint(Graphics g)
        {
            owner.score = owner.ec*2+owner.cc;
            owner.topscore = owner.HighScoreDisplayDB();
            if(owner.topscore < owner.score && owner.highscorecheck)
            {
                owner.highscoretext  = owner.HighScore(owner.score);                  
                owner.highscorecheck = false;
            }
                                        g.drawImage(owner.imggameover,0,0,20);
                                        g.setColor(0xffffff);

                                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                                        // Points are 5 per score unit: ec*10+cc*5 = 5*(ec*2+cc).
                                        // Example: 3 eggs and 4 chicks give score 10, shown as 50.
                                        g.drawString("Your score is "+(owner.ec*10+owner.cc*5)+".",getWidth()/2, 52, g.HCENTER|g.TOP);
                
	}
        public void keyPressed(int keyCode)
        {
            
            switch(getGameAction(keyCode))
		{
			case FIRE:
                        // ec and cc are kept until here so paint can show the score; clearing them
                        // readies the next round.
                        owner.ec=0;
                        owner.cc=0;
                        // state 2 returns to the menu, where gameend is still 1, so the first row
                        // reads Play Again.
                        owner.state=2;
			owner.display.setCurrent(owner.intro);
				break;
                default:
                if(keyCode == -6)
                {
                    owner.ec=0;
                    owner.cc=0;
                    owner.state=2;
                    owner.display.setCurrent(owner.intro);
                }  
			break;
		}	
            
        }
    }
    /********************************ENDOF GAMEOVER**************************************/

    
    public static class GameCanvas extends FullCanvas
    {
        private final ChickenRun owner;

        /**
         * Built once by the ChickenRun constructor, so these settings apply once at launch;
         * PlayAgain sets them again for later rounds.
         */
        public GameCanvas( ChickenRun owner)
        {
            this.owner = owner;
            owner.highscorecheck = true;
            owner.highscoretext  = false;
        }
        
        /**
         * Runs one frame of play, in this order: draw the field, maybe lay an egg, age and move
         * each egg or chick, move the hen, move the hand or scroll, derive move, resolve hand
         * collisions, check for the end of the round, then draw the score and lives. move is
         * derived after the eggs and hen have moved, so they follow the field's scroll one frame
         * late.
         */
        public void paint(Graphics g)
        {
            
        // game 1 makes the menu show Continue2play if key code -6 leaves the round.
        owner.game=1;
	// gametime counts painted frames; at one frame per 80 ms tick, 3000 frames is about 240 s.
	owner.gametime++;
        owner.dg = DirectUtils.getDirectGraphics(g);
	
	// The background image is drawn at x 0 and does not scroll; only the bars and props placed
	// from bgx move.
	g.drawImage(owner.bg,0,owner.bgy,20);
        g.setColor(255, 255, 255);
	// White bars at bgx-115 and bgx+209 mark the field's left and right ends, and the rows at y 0
	// and y 63 frame the top and bottom.
	g.fillRect(owner.bgx-115,0,2,65);
        
	g.fillRect(owner.bgx+209,0,2,65);
        
	g.fillRect(0,0,96,2);
        
	g.fillRect(0,65-2,96,2);
	
                    // Props are offset from bgx, so they scroll with the field.
                    g.drawImage(owner.p1,owner.bgx-100,owner.bgy+15,20);
                
                    g.drawImage(owner.p2,owner.bgx-50,owner.bgy+10,20);
                
                    g.drawImage(owner.p3,owner.bgx+50,owner.bgy+15,20);
                
                    g.drawImage(owner.p4,owner.bgx+100,owner.bgy+40,20);
                
                    g.drawImage(owner.p2,owner.bgx+134,owner.bgy+12,20);
                    
                    
                    
		// A lay attempt happens when cnt is 20 at frame start, about once per 20-frame walk cycle;
		// spacing refusals and hen hits reset cnt and shift that timing.
		if(owner.cnt==20)
		{
			// The chain below starts at the slot after the last one tried.
			owner.eggno++;
			
			if(owner.eggno==1)
			{
				if(owner.egg1==0)
				{
					owner.egg1=1;
					owner.t1=0;
					// New eggs appear at henx+6, heny+8, offset from the hen sprite's corner.
					owner.eggx1 = owner.henx+6;
					owner.eggy1 = owner.heny+8;
				}
				else if(owner.egg1!=0)
				{
					// When this slot is taken, eggno moves on, so the next if tries the following
					// slot in the same pass.
					owner.eggno++;
				}
			}
			if(owner.eggno==2)
			{
				if(owner.egg2==0)
				{
					owner.egg2=1;
					owner.t2=0;
					owner.eggx2 = owner.henx+6;
					owner.eggy2 = owner.heny+8;
				}
				else if(owner.egg2!=0)
				{
					owner.eggno++;
				}
			}
			if(owner.eggno==3)
			{
				if(owner.egg3==0)
				{
					owner.egg3=1;
					owner.t3=0;
					owner.eggx3 = owner.henx+6;
					owner.eggy3 = owner.heny+8;
				}
				else if(owner.egg3!=0)
				{
					owner.eggno++;
				}
			}
			if(owner.eggno==4)
			{
				if(owner.egg4==0)
				{
					owner.egg4=1;
					owner.t4=0;
					owner.eggx4 = owner.henx+6;
					owner.eggy4 = owner.heny+8;
				}
				else if(owner.egg4!=0)
				{
					owner.eggno++;
				}
			}
			if(owner.eggno==5)
			{
				if(owner.egg5==0)
				{
					owner.egg5=1;
					owner.t5=0;
					owner.eggx5 = owner.henx+6;
					owner.eggy5 = owner.heny+8;
				}
				else if(owner.egg5!=0)
				{
					owner.eggno++;
				}
			}
			if(owner.eggno==6)
			{
				if(owner.egg6==0)
				{
					owner.egg6=1;
					owner.t6=0;
					owner.eggx6 = owner.henx+6;
					owner.eggy6 = owner.heny+8;
				}
				
			}
			if(owner.eggno==7)
			{
				if(owner.egg7==0)
				{
					owner.egg7=1;
					owner.t7=0;
					owner.eggx7 = owner.henx+6;
					owner.eggy7 = owner.heny+8;
				}
				else if(owner.egg7!=0)
				{
					owner.eggno++;
				}
			}
			if(owner.eggno==8)
			{
				if(owner.egg8==0)
				{
					owner.egg8=1;
					owner.t8=0;
					owner.eggx8 = owner.henx+6;
					owner.eggy8 = owner.heny+8;
					// Slot 8 wraps eggno to 0, so the next attempt starts again at slot 1.
					owner.eggno=0;
				}
				else if(owner.egg8!=0)
				{
					owner.eggno=0;
				}
			}
		}
		
			// The laying frame is t1 1, when the egg is only checked for spacing and not drawn.
			// After that the egg shows until t1 15, hatches through t1 24, and then the chick runs
			// until it leaves the field or is caught.
			if(owner.egg1==1)
			{
				owner.t1++;
				// Compares eggy1 with every other slot's eggy, whether or not that slot is active.
				// The egg is refused if any other y lies within eggy1-10..eggy1+7; for example,
				// eggy1 30 is refused by any eggy from 20 to 37.
				if(owner.t1==1)
				{
                                    if((owner.eggy1>owner.eggy2-8 && owner.eggy1<owner.eggy2+11) || (owner.eggy1>owner.eggy3-8 && owner.eggy1<owner.eggy3+11) || (owner.eggy1>owner.eggy4-8 && owner.eggy1<owner.eggy4+11) || (owner.eggy1>owner.eggy5-8 && owner.eggy1<owner.eggy5+11) || (owner.eggy1>owner.eggy6-8 && owner.eggy1<owner.eggy6+11) || (owner.eggy1>owner.eggy7-8 && owner.eggy1<owner.eggy7+11) || (owner.eggy1>owner.eggy8-8 && owner.eggy1<owner.eggy8+11))
					{
						owner.t1=0;
						owner.egg1=0;
						// cnt 18 reaches 20 at the start of the frame after next, so the hen
						// retries laying soon instead of waiting a full cycle.
						owner.cnt=18;
                                                // The refused slot is parked at y -20.
                                                owner.eggy1=20-40;
                                        }
                                }
				else if(owner.t1>1 && owner.t1<=15)
			{
					// While it is an egg, it shifts 5 px with last frame's scroll, matching bgx's
					// 5 px step, so it stays in place on the field.
					if(owner.move==1)
                                            owner.eggx1+=5;
                                        else if(owner.move==2)
                                            owner.eggx1-=5;
                                        g.drawImage(owner.egg,owner.eggx1,owner.eggy1,20);
			}
				else if((owner.t1>15 && owner.t1<=18) || (owner.t1>20 && owner.t1<=24))
			{
				// Hatching shows chik2 on frames 16..18 and 21..24, and chik3 on frames 19..20.
				g.drawImage(owner.chik2,owner.eggx1,owner.eggy1,20);
			}
			else if(owner.t1>18 && owner.t1<=20)
			{
				g.drawImage(owner.chik3,owner.eggx1,owner.eggy1,20);
			}
				else if(owner.t1>24)
			{
					// The chick runs right 3 px a frame, with the step adjusted for last frame's
					// scroll.
					if(owner.move==0)
                                            owner.eggx1+=3;
                        else if(owner.move==1)
                                            owner.eggx1+=6;
                        else if(owner.move==2)
                                            owner.eggx1-=2;
                        // The slot is freed once the chick passes bgx+200, near the right edge
                        // bar, and parked at y -20.
                        if(owner.eggx1>owner.bgx+200)
                        {
				owner.t1=0;
				owner.egg1=0;
				owner.eggy1=0-20;
                        }
				g.drawImage(owner.chik3,owner.eggx1,owner.eggy1,20);
			}
			}
		
			// Slot 2 follows slot 1's timing, but its sprites are drawn mirrored through dg and
			// its chick runs left. It is freed once eggx2 falls below bgx-115, the left edge bar.
			if(owner.egg2==1)
			{
				owner.t2++;
				if(owner.t2==1)
				{
                                    if((owner.eggy2>owner.eggy1-8 && owner.eggy2<owner.eggy1+11) || (owner.eggy2>owner.eggy3-8 && owner.eggy2<owner.eggy3+11) || (owner.eggy2>owner.eggy4-8 && owner.eggy2<owner.eggy4+11) || (owner.eggy2>owner.eggy5-8 && owner.eggy2<owner.eggy5+11) || (owner.eggy2>owner.eggy6-8 && owner.eggy2<owner.eggy6+11) || (owner.eggy2>owner.eggy7-8 && owner.eggy2<owner.eggy7+11) || (owner.eggy2>owner.eggy8-8 && owner.eggy2<owner.eggy8+11))
					{
						owner.t2=0;
						owner.egg2=0;
						owner.cnt=18;
                                                 owner.eggy2=20-40;
                                        }
                                }
				else if(owner.t2>1 && owner.t2<=15)
			{
				if(owner.move==1)
					{
                                            owner.eggx2+=5;
                                        }
				else if(owner.move==2)
					{
                                            owner.eggx2-=5;
                                        }
                                        g.drawImage(owner.egg,owner.eggx2,owner.eggy2,20);
			}
				else if((owner.t2>15 && owner.t2<=18) || (owner.t2>20 && owner.t2<=24))
			{
				owner.dg.drawImage(owner.chik2,owner.eggx2,owner.eggy2,20,DirectGraphics.FLIP_HORIZONTAL);
			}
			else if(owner.t2>18 && owner.t2<=20)
			{
				owner.dg.drawImage(owner.chik3,owner.eggx2,owner.eggy2,20,DirectGraphics.FLIP_HORIZONTAL);
			}
				else if(owner.t2>24)
			{
					if(owner.move==0)
					{
						owner.eggx2-=3;
					}
					else if(owner.move==1)
					{
						owner.eggx2+=2;
					}
					else if(owner.move==2)
					{
						owner.eggx2-=6;
					}
				if(owner.eggx2<owner.bgx-115)
				{
				owner.t2=0;
				owner.egg2=0;
				owner.eggy2=0-20;
                                }
 				owner.dg.drawImage(owner.chik3,owner.eggx2,owner.eggy2,20,DirectGraphics.FLIP_HORIZONTAL);                          
			}
			}
		
					
			// Slot 3 behaves like slot 1: an unmirrored chick that runs right.
			if(owner.egg3==1)
			{
				owner.t3++;
				if(owner.t3==1)
				{
                                    if((owner.eggy3>owner.eggy2-8 && owner.eggy3<owner.eggy2+11) || (owner.eggy3>owner.eggy1-8 && owner.eggy3<owner.eggy1+11) || (owner.eggy3>owner.eggy4-8 && owner.eggy3<owner.eggy4+11) || (owner.eggy3>owner.eggy5-8 && owner.eggy3<owner.eggy5+11) || (owner.eggy3>owner.eggy6-8 && owner.eggy3<owner.eggy6+11) || (owner.eggy3>owner.eggy7-8 && owner.eggy3<owner.eggy7+11) || (owner.eggy3>owner.eggy8-8 && owner.eggy3<owner.eggy8+11))
					{
						owner.t3=0;
						owner.egg3=0;
						owner.cnt=18;
                                                 owner.eggy3=20-40;
					}
                                }
				else if(owner.t3>1 && owner.t3<=15)
			{
				if(owner.move==1)
					{
                                            owner.eggx3+=5;
                                        }
				else if(owner.move==2)
					{
                                            owner.eggx3-=5;
                                        }
                                        g.drawImage(owner.egg,owner.eggx3,owner.eggy3,20);
			}
				else if((owner.t3>15 && owner.t3<=18) || (owner.t3>20 && owner.t3<=24))
			{
				g.drawImage(owner.chik2,owner.eggx3,owner.eggy3,20);
			}
			else if(owner.t3>18 && owner.t3<=20)
			{
				g.drawImage(owner.chik3,owner.eggx3,owner.eggy3,20);
			}
				else if(owner.t3>24)
			{
				if(owner.move==0)
				{
					owner.eggx3+=3;
				}
				else if(owner.move==1)
				{
					owner.eggx3+=6;
				}
				else if(owner.move==2)
				{
					owner.eggx3-=2;
				}
				if(owner.eggx3>owner.bgx+200)
				{
					owner.t3=0;
					owner.egg3=0;
					owner.eggy3=0-20;
                                }
								g.drawImage(owner.chik3,owner.eggx3,owner.eggy3,20);
			}
			}
		
			// Slot 4 behaves like slot 1.
			if(owner.egg4==1)
			{
				owner.t4++;
				if(owner.t4==1)
				{
                                    if((owner.eggy4>owner.eggy2-8 && owner.eggy4<owner.eggy2+11) || (owner.eggy4>owner.eggy3-8 && owner.eggy4<owner.eggy3+11) || (owner.eggy4>owner.eggy1-8 && owner.eggy4<owner.eggy1+11) || (owner.eggy4>owner.eggy5-8 && owner.eggy4<owner.eggy5+11) || (owner.eggy4>owner.eggy6-8 && owner.eggy4<owner.eggy6+11) || (owner.eggy4>owner.eggy7-8 && owner.eggy4<owner.eggy7+11) || (owner.eggy4>owner.eggy8-8 && owner.eggy4<owner.eggy8+11))
					{
						owner.t4=0;
						owner.egg4=0;
						owner.cnt=18;
                                                 owner.eggy4=20-40;
                                        }
                                }
				else if(owner.t4>1 && owner.t4<=15)
			{
				if(owner.move==1)
					{
                                            owner.eggx4+=5;
                                        }
				else if(owner.move==2)
					{
                                            owner.eggx4-=5;
                                        }
                                        g.drawImage(owner.egg,owner.eggx4,owner.eggy4,20);
			}
				else if((owner.t4>15 && owner.t4<=18) || (owner.t4>20 && owner.t4<=24))
			{
				g.drawImage(owner.chik2,owner.eggx4,owner.eggy4,20);
			}
			else if(owner.t4>18 && owner.t4<=20)
			{
				g.drawImage(owner.chik3,owner.eggx4,owner.eggy4,20);
			}
				else if(owner.t4>24)
			{
				if(owner.move==0)
				{
					owner.eggx4+=3;
				}
				else if(owner.move==1)
				{
					owner.eggx4+=6;
				}
				else if(owner.move==2)
				{
					owner.eggx4-=2;
				}
				if(owner.eggx4>owner.bgx+200)
				{
					owner.t4=0;
					owner.egg4=0;
					owner.eggy4=0-20;
				}
				g.drawImage(owner.chik3,owner.eggx4,owner.eggy4,20);
			}
			}
		
			// Slot 5 behaves like slot 2: a mirrored chick that runs left.
			if(owner.egg5==1)
			{
				owner.t5++;
				if(owner.t5==1)
				{
                                    if((owner.eggy5>owner.eggy2-8 && owner.eggy5<owner.eggy2+11) || (owner.eggy5>owner.eggy3-8 && owner.eggy5<owner.eggy3+11) || (owner.eggy5>owner.eggy4-8 && owner.eggy5<owner.eggy4+11) || (owner.eggy5>owner.eggy1-8 && owner.eggy5<owner.eggy1+11) || (owner.eggy5>owner.eggy6-8 && owner.eggy5<owner.eggy6+11) || (owner.eggy5>owner.eggy7-8 && owner.eggy5<owner.eggy7+11) || (owner.eggy5>owner.eggy8-8 && owner.eggy5<owner.eggy8+11))
					{
						owner.t5=0;
						owner.egg5=0;
						owner.cnt=18;
                                                 owner.eggy5=20-40;
                                        }
                                }
				else if(owner.t5>1 && owner.t5<=15)
			{
				if(owner.move==1)
					{
                                            owner.eggx5+=5;
                                        }
				else if(owner.move==2)
					{
                                            owner.eggx5-=5;
                                        }
                                        g.drawImage(owner.egg,owner.eggx5,owner.eggy5,20);
			}
				else if((owner.t5>15 && owner.t5<=18) || (owner.t5>20 && owner.t5<=24))
			{
				owner.dg.drawImage(owner.chik2,owner.eggx5,owner.eggy5,20,DirectGraphics.FLIP_HORIZONTAL);
			}
			else if(owner.t5>18 && owner.t5<=20)
			{
				owner.dg.drawImage(owner.chik3,owner.eggx5,owner.eggy5,20,DirectGraphics.FLIP_HORIZONTAL);
			}
				else if(owner.t5>24)
			{
				if(owner.move==0)
				{
					owner.eggx5-=3;
				}
				else if(owner.move==1)
				{
					owner.eggx5+=2;
				}
				else if(owner.move==2)
				{
					owner.eggx5-=6;
				}
				if(owner.eggx5<owner.bgx-115)
				{
					owner.t5=0;
					owner.egg5=0;
					owner.eggy5=0-20;
                                }
                                owner.dg.drawImage(owner.chik3,owner.eggx5,owner.eggy5,20,DirectGraphics.FLIP_HORIZONTAL);                          
			}
			}
		
			// Slot 6 behaves like slot 1.
			if(owner.egg6==1)
			{
				owner.t6++;
				if(owner.t6==1)
				{
                                    if((owner.eggy6>owner.eggy2-8 && owner.eggy6<owner.eggy2+11) || (owner.eggy6>owner.eggy3-8 && owner.eggy6<owner.eggy3+11) || (owner.eggy6>owner.eggy4-8 && owner.eggy6<owner.eggy4+11) || (owner.eggy6>owner.eggy5-8 && owner.eggy6<owner.eggy5+11) || (owner.eggy6>owner.eggy1-8 && owner.eggy6<owner.eggy1+11) || (owner.eggy6>owner.eggy7-8 && owner.eggy6<owner.eggy7+11) || (owner.eggy6>owner.eggy8-8 && owner.eggy6<owner.eggy8+11))
					{
						owner.t6=0;
						owner.egg6=0;
						owner.cnt=18;
                                                 owner.eggy6=20-40;
                                        }
                                }
				else if(owner.t6>1 && owner.t6<=15)
			{
				if(owner.move==1)
					{
                                            owner.eggx6+=5;
                                        }
				else if(owner.move==2)
					{
                                            owner.eggx6-=5;
                                        }
                                        g.drawImage(owner.egg,owner.eggx6,owner.eggy6,20);
			}
				else if((owner.t6>15 && owner.t6<=18) || (owner.t6>20 && owner.t6<=24))
			{
				g.drawImage(owner.chik2,owner.eggx6,owner.eggy6,20);
			}
			else if(owner.t6>18 && owner.t6<=20)
			{
				g.drawImage(owner.chik3,owner.eggx6,owner.eggy6,20);
			}
				else if(owner.t6>24)
			{
				if(owner.move==0)
				{
					owner.eggx6+=3;
				}
				else if(owner.move==1)
				{
					owner.eggx6+=6;
				}
				else if(owner.move==2)
				{
					owner.eggx6-=2;
				}
				if(owner.eggx6>owner.bgx+200)
				{
					owner.t6=0;
					owner.egg6=0;
					owner.eggy6=0-20;
                                }
								g.drawImage(owner.chik3,owner.eggx6,owner.eggy6,20);
			}
			}
		
			
			// Slot 7 behaves like slot 2.
			if(owner.egg7==1)
			{
				owner.t7++;
				if(owner.t7==1)
				{
                                    if((owner.eggy7>owner.eggy2-8 && owner.eggy7<owner.eggy2+11) || (owner.eggy7>owner.eggy3-8 && owner.eggy7<owner.eggy3+11) || (owner.eggy7>owner.eggy4-8 && owner.eggy7<owner.eggy4+11) || (owner.eggy7>owner.eggy5-8 && owner.eggy7<owner.eggy5+11) || (owner.eggy7>owner.eggy6-8 && owner.eggy7<owner.eggy6+11) || (owner.eggy7>owner.eggy1-8 && owner.eggy7<owner.eggy1+11) || (owner.eggy7>owner.eggy8-8 && owner.eggy7<owner.eggy8+11))
					{
						owner.t7=0;
						owner.egg7=0;
						owner.cnt=18;
                                                 owner.eggy7=20-40;
                                        }
                                }
				else if(owner.t7>1 && owner.t7<=15)
			{
				if(owner.move==1)
					{
                                            owner.eggx7+=5;
                                        }
				else if(owner.move==2)
					{
                                            owner.eggx7-=5;
                                        }
                                        g.drawImage(owner.egg,owner.eggx7,owner.eggy7,20);
			}
				else if((owner.t7>15 && owner.t7<=18) || (owner.t7>20 && owner.t7<=24))
			{
				owner.dg.drawImage(owner.chik2,owner.eggx7,owner.eggy7,20,DirectGraphics.FLIP_HORIZONTAL);
			}
			else if(owner.t7>18 && owner.t7<=20)
			{
				owner.dg.drawImage(owner.chik3,owner.eggx7,owner.eggy7,20,DirectGraphics.FLIP_HORIZONTAL);
			}
				else if(owner.t7>24)
			{
				if(owner.move==0)
				{
					owner.eggx7-=3;
				}
				else if(owner.move==1)
				{
					owner.eggx7+=2;
				}
				else if(owner.move==2)
				{
					owner.eggx7-=6;
				}
				if(owner.eggx7<owner.bgx-115)
				{
				owner.t7=0;
				owner.egg7=0;
				owner.eggy7=0-20;
                                }
                                owner.dg.drawImage(owner.chik3,owner.eggx7,owner.eggy7,20,DirectGraphics.FLIP_HORIZONTAL);                          
			}
			}
		
			// Slot 8 behaves like slot 2.
			if(owner.egg8==1)
			{
				owner.t8++;
				if(owner.t8==1)
				{
                                    if((owner.eggy8>owner.eggy2-8 && owner.eggy8<owner.eggy2+11) || (owner.eggy8>owner.eggy3-8 && owner.eggy8<owner.eggy3+11) || (owner.eggy8>owner.eggy4-8 && owner.eggy8<owner.eggy4+11) || (owner.eggy8>owner.eggy5-8 && owner.eggy8<owner.eggy5+11) || (owner.eggy8>owner.eggy6-8 && owner.eggy8<owner.eggy6+11) || (owner.eggy8>owner.eggy7-8 && owner.eggy8<owner.eggy7+11) || (owner.eggy8>owner.eggy1-8 && owner.eggy8<owner.eggy1+11))
					{
						owner.t8=0;
						owner.egg8=0;
						owner.cnt=18;
                                                 owner.eggy8=20-40;
                                        }
                                }
				if(owner.t8>1 && owner.t8<=15)
			{
				if(owner.move==1)
					{
                                            owner.eggx8+=5;
                                        }
				else if(owner.move==2)
					{
                                            owner.eggx8-=5;
                                        }
                                        g.drawImage(owner.egg,owner.eggx8,owner.eggy8,20);
			}
				else if((owner.t8>15 && owner.t8<=18) || (owner.t8>20 && owner.t8<=24))
			{
				owner.dg.drawImage(owner.chik2,owner.eggx8,owner.eggy8,20,DirectGraphics.FLIP_HORIZONTAL);
			}
			else if(owner.t8>18 && owner.t8<=20)
			{
				owner.dg.drawImage(owner.chik3,owner.eggx8,owner.eggy8,20,DirectGraphics.FLIP_HORIZONTAL);
			}
				else if(owner.t8>24)
			{
				if(owner.move==0)
				{
					owner.eggx8-=3;
				}
				else if(owner.move==1)
				{
					owner.eggx8+=2;
				}
				else if(owner.move==2)
				{
					owner.eggx8-=6;
				}
				if(owner.eggx8<owner.bgx-115)
				{
					owner.t8=0;
					owner.egg8=0;
					owner.eggy8=0-20;
                                }
                                owner.dg.drawImage(owner.chik3,owner.eggx8,owner.eggy8,20,DirectGraphics.FLIP_HORIZONTAL);
        
			}
			}
		
		
		
		
			// When cnt reaches 5, a new direction is picked and cnt jumps to 6. Frames with cnt
			// 6..25 walk the hen, and at 25 cnt drops to 4, so each direction lasts 20 frames and
			// the hen moves on each frame after the first four of a round.
			owner.cnt++;
			if(owner.cnt==5)
			{
                            // Pick a new random walking direction for the hen.
                            owner.mRandom = new Random();
                            // nextInt()%8 lies in -7..7, and the sign flip below folds it to 0..7;
                            // for example, -13 % 8 = -5, giving 5.
                            owner.dirhenran = owner.mRandom.nextInt()%8;
                            if(owner.dirhenran<0)
                            {
                                owner.dirhenran=-owner.dirhenran;
                            }
				// Picks 0 and 1 set only xdir, picks 2 and 3 set only ydir, and picks 4..7 set
				// both; an axis that is not set keeps its old value.
				if(owner.dirhenran==0)
				{
					owner.xdir=0;
				}
				else if(owner.dirhenran==1)
				{
					owner.xdir=1;
				}
				else if(owner.dirhenran==2)
				{
					owner.ydir=0;
				}
				else if(owner.dirhenran==3)
				{
					owner.ydir=1;
				}
				else if(owner.dirhenran==4)
				{
					owner.xdir=0;
					owner.ydir=1;
				}
				else if(owner.dirhenran==5)
				{
					owner.xdir=0;
					owner.ydir=0;
				}
				else if(owner.dirhenran==6)
				{
					owner.xdir=1;
					owner.ydir=1;
				}
				else if(owner.dirhenran==7)
				{
					owner.xdir=1;
					owner.ydir=0;
				}
				owner.cnt=6;
			}
			if(owner.cnt>=6 && owner.cnt<=25)
			{
				// The horizontal walk draws hen3, mirrored when going left.
				if(owner.dirhenran==0 || owner.dirhenran==1)
				{
					if(owner.xdir==0)
					{
					// Moving right, the hen steps 4 px, or 6 px when the field moved right last
					// frame and 1 px when it moved left.
					if(owner.move==0)
					{
						owner.henx+=4;
					}
					else if(owner.move==1)
					{
						owner.henx+=6;
					}
					else if(owner.move==2)
					{
						owner.henx+=1;
					}
					// henx bounces between 10 and 75. Both checks run after the step, so the hen
					// can pass a limit by up to one step before turning.
					if(owner.henx>=75)
					{
						owner.xdir=1;
					}
					if(owner.henx<=10)
					{
						owner.xdir=0;
					}
						g.drawImage(owner.hen3,owner.henx, owner.heny, 20);
					}
					else if(owner.xdir==1)
					{
					// Moving left, the hen steps 4 px left, or 6 px left when the field moved left
					// last frame, and 1 px right when the field moved right.
					if(owner.move==0)
					{
						owner.henx-=4;
					}
					else if(owner.move==1)
					{
                                            owner.henx+=1;
					}
					else if(owner.move==2)
					{
						owner.henx-=6;
					}
					if(owner.henx>=75)
					{
						owner.xdir=1;
					}
					if(owner.henx<=10)
					{
						owner.xdir=0;
					}
						owner.dg.drawImage(owner.hen3,owner.henx, owner.heny,20,DirectGraphics.FLIP_HORIZONTAL);
					}
				}
				else if(owner.dirhenran==2 || owner.dirhenran==3)
				{
					// The vertical walk ignores the scroll and draws hen1 going down and hen5
					// going up.
					if(owner.ydir==0)
					{
						owner.heny+=4;
						// The vertical bounce goes down until heny reaches height-25 and up until
						// it drops below 0.
						if(owner.heny>=getHeight()-25)
						{
							owner.ydir=1;
						}
							g.drawImage(owner.hen1,owner.henx, owner.heny, 20);
					}
					else if(owner.ydir==1)
					{
						owner.heny-=4;
						if(owner.heny<0)
						{
							owner.ydir=0;
						}
							g.drawImage(owner.hen5,owner.henx, owner.heny, 20);
					}
				}
				else if(owner.dirhenran==4 || owner.dirhenran==5 || owner.dirhenran==6 || owner.dirhenran==7)
				{
					// The diagonal walk moves 3 px across (5 or 1 with scroll) and 3 px down or
					// 3..4 px up. It draws hen2 going down and hen4 going up, mirrored when going
					// left.
					if(owner.xdir==0 && owner.ydir==0)
					{
					if(owner.move==0)
					{
						owner.henx+=3;
					}
					else if(owner.move==1)
					{
						owner.henx+=5;
					}
					else if(owner.move==2)
					{
						owner.henx+=1;
					}
					if(owner.henx>=75)
					{
						owner.xdir=1;
					}
					if(owner.henx<=10)
					{
						owner.xdir=0;
					}
						owner.heny+=3;
						if(owner.heny>=getHeight()-25)
						{
							owner.ydir=1;
						}
                            g.drawImage(owner.hen2,owner.henx, owner.heny, 20);
					}
					else if(owner.xdir==0 && owner.ydir==1)
					{
					if(owner.move==0)
					{
						owner.henx+=3;
					}
					else if(owner.move==1)
					{
						owner.henx+=5;
					}
					else if(owner.move==2)
					{
						owner.henx+=1;
					}
					if(owner.henx>=75)
					{
						owner.xdir=1;
					}
					if(owner.henx<=10)
					{
						owner.xdir=0;
					}
						owner.heny-=4;
						if(owner.heny<0)
						{
							owner.ydir=0;
						}
						g.drawImage(owner.hen4,owner.henx, owner.heny, 20);
					}
					else if(owner.xdir==1 && owner.ydir==0)
					{
					if(owner.move==0)
					{
						owner.henx-=3;
					}
					else if(owner.move==1)
					{
                                            owner.henx+=1;
					}
					else if(owner.move==2)
					{
						owner.henx-=5;
					}
					if(owner.henx>=75)
					{
						owner.xdir=1;
					}
					if(owner.henx<=10)
					{
						owner.xdir=0;
					}
						owner.heny+=3;
						if(owner.heny>=getHeight()-25)
						{
							owner.ydir=1;
						}
                            owner.dg.drawImage(owner.hen2,owner.henx, owner.heny,20,DirectGraphics.FLIP_HORIZONTAL);
					}
					else if(owner.xdir==1 && owner.ydir==1)
					{
					if(owner.move==0)
					{
						owner.henx-=3;
					}
					else if(owner.move==1)
					{
                                            owner.henx+=1;
					}
					else if(owner.move==2)
					{
						owner.henx-=5;
					}
					if(owner.henx>=75)
					{
						owner.xdir=1;
					}
					if(owner.henx<=10)
					{
						owner.xdir=0;
					}
                                            owner.heny-=3;
                                            if(owner.heny<0)
						{
                                                    owner.ydir=0;
						}
                            owner.dg.drawImage(owner.hen4,owner.henx, owner.heny,20,DirectGraphics.FLIP_HORIZONTAL);
					}
				}
				// Dropping to 4 makes the next frame's increment reach 5 and pick a new direction.
				if(owner.cnt==25)
				{
					owner.cnt=4;
				}
			}
		
                        // The hand moves 5 px a frame while a direction flag is set.
                        if(owner.up==1)
			{
				// handy is tested before the step, so handy can reach -5.
				if(owner.handy>=0)
				{
					owner.handy-=5;
					owner.handy2=owner.handy+10;
				}
			}
		
			if(owner.down==1)
			{
				// Likewise, going down, handy can reach at most height-10.
				if(owner.handy<=getHeight()-15)
				{
					owner.handy+=5;
					owner.handy2=owner.handy+10;
				}
			}
		
			// At x 12 or less the hand stops and the field scrolls instead, with bgx growing by 5
			// while handx >= bgx-100. With handx 10 that stops at bgx 115, where the left edge bar
			// at bgx-115 reaches screen x 0.
			if(owner.left==1)
			{
				if(owner.handx>12)
				{
					owner.handx-=5;
				}
				else if(owner.handx<=12)
				{
					if(owner.handx>=owner.bgx-100)
					{
						owner.bgx+=5;
					}
				}
			}
		
			// At the right, the hand stops at or just past width-15, and bgx shrinks by 5 while
			// handx <= bgx+195.
			if(owner.right==1)
			{
				if(owner.handx<getWidth()-15)
				{
					owner.handx+=5;
				}
				else if(owner.handx>=getWidth()-15)
				{
					if(owner.handx<=owner.bgx+195)
					{
						owner.bgx-=5;
					}
				}
			}
			// move records this frame's scroll for the next frame's eggs, chicks and hen; oldbgx
			// is updated only when bgx changed.
			if(owner.oldbgx<owner.bgx)
			{
				owner.move=1;
				owner.oldbgx=owner.bgx;
			}
			else if(owner.oldbgx>owner.bgx)
			{
				owner.move=2;
				owner.oldbgx=owner.bgx;
			}
			else
			{
				owner.move=0;
			}
			// Hen hit box: handx within henx-7..henx+11 and handy within heny-10..heny+10. The
			// test is skipped while uhblink is 1, during the flicker that follows a hit.
			if(owner.handx>=owner.henx-7 && owner.handx<=owner.henx+11 && owner.handy>=owner.heny-10 && owner.handy<=owner.heny+10 && owner.uhblink==0)
				{
					g.drawImage(owner.hand2,owner.handx, owner.handy, 20);
					// A hit costs one life, sends the hand back to 45,55 and starts the flicker.
					owner.lives--;
					owner.handx=45;
					owner.handy=55;
					owner.handy2=owner.handy+10;
                                        owner.uhblink=1;
                                        // cnt 4 makes the hen pick a new direction on the next
                                        // frame.
                                        owner.cnt=4;
                                        // sound 0 means on; the other tones are stopped first so
                                        // they do not overlap this one.
                                        if(owner.sound==0)
                                        {
                                            owner.sound1.stop();
                                            owner.sound2.stop();
                                            owner.sound3.stop();
                                            owner.sound2.play(1);
                                        }
				}
			else if(owner.handx>=owner.eggx1-10 && owner.handx<=owner.eggx1+3 && owner.eggy1>owner.handy-6 && owner.eggy1<owner.handy2 && owner.egg1!=0)
				{
                                    // A catch needs an overlap on two frames in a row
                                    // (overlapcnt reaches 2). Any frame without an overlap clears
                                    // overlapcnt in the final else. Only the first overlapping slot, in slot order,
                                    // counts in a frame.
                                    owner.overlapcnt++;
					// The branch above matched when handx is within eggx1-10..eggx1+3 and eggy1
					// within handy-5..handy+9; with the hand at 45,55 that is eggx1 42..55 and
					// eggy1 50..64.
					if(owner.overlapcnt==2)
					{
						owner.overlapcnt=0;
						owner.eggx1=0-50;
						owner.eggy1=0-50;
                                                owner.egg1=0;
						// A t1 of 15 or less means it was still an egg, which counts in ec (2
						// score units); later it was a chick, which counts in cc (1 unit).
						if(owner.t1<=15)
						{
							owner.ec++;
						}
						else if(owner.t1>15)
						{
							owner.cc++;
                                }
						owner.t1=0;
                                        if(owner.sound==0)
                                        {
                                            owner.sound1.stop();
                                            owner.sound2.stop();
                                            owner.sound3.stop();
                                            owner.sound1.play(1);
                                        }
                              }
					// hand2 is drawn on each overlapping frame, including the first one, which
					// does not catch yet.
					g.drawImage(owner.hand2,owner.handx, owner.handy, 20);
				}
			else if(owner.handx>=owner.eggx2-10 && owner.handx<=owner.eggx2+3 && owner.eggy2>owner.handy-6 && owner.eggy2<owner.handy2 && owner.egg2!=0)
				{
                                    owner.overlapcnt++;
					if(owner.overlapcnt==2)
					{
					owner.overlapcnt=0;
					owner.eggx2=0-50;
					owner.eggy2=0-50;
					owner.egg2=0;
					if(owner.t2<=15)
					{
						owner.ec++;
					}
					else if(owner.t2>15)
					{
						owner.cc++;
					}
					owner.t2=0;
                                        if(owner.sound==0)
                                        {
                                            owner.sound1.stop();
                                            owner.sound2.stop();
                                            owner.sound3.stop();
                                            owner.sound1.play(1);
                                        }
					}
					g.drawImage(owner.hand2,owner.handx, owner.handy, 20);
				}
			else if(owner.handx>=owner.eggx3-10 && owner.handx<=owner.eggx3+3 && owner.eggy3>owner.handy-6 && owner.eggy3<owner.handy2 && owner.egg3!=0)
				{
                                    owner.overlapcnt++;
					if(owner.overlapcnt==2)
					{
					owner.overlapcnt=0;
					owner.eggx3=0-50;
					owner.eggy3=0-50;
					owner.egg3=0;
					if(owner.t3<=15)
					{
						owner.ec++;
					}
					else if(owner.t3>15)
					{
						owner.cc++;
					}
					owner.t3=0;
                                        if(owner.sound==0)
                                        {
                                            owner.sound1.stop();
                                            owner.sound2.stop();
                                            owner.sound3.stop();
                                            owner.sound1.play(1);
                                        }
					}
					g.drawImage(owner.hand2,owner.handx, owner.handy, 20);
				}
			else if(owner.handx >= owner.eggx4-10 && owner.handx<=owner.eggx4+3 && owner.eggy4>owner.handy-6 && owner.eggy4<owner.handy2 && owner.egg4!=0)
				{
                                    owner.overlapcnt++;
					if(owner.overlapcnt==2)
					{
						owner.overlapcnt=0;
						owner.eggx4=0-50;
						owner.eggy4=0-50;
                                                owner.egg4=0;
						if(owner.t4<=15)
						{
							owner.ec++;
						}
						else if(owner.t4>15)
						{
							owner.cc++;
						}
						owner.t4=0;
                                        if(owner.sound==0)
                                        {
                                            owner.sound1.stop();
                                            owner.sound2.stop();
                                            owner.sound3.stop();
                                            owner.sound1.play(1);
                                        }
					}
					g.drawImage(owner.hand2,owner.handx, owner.handy, 20);
				}
			else if(owner.handx >= owner.eggx5-10 && owner.handx<=owner.eggx5+3 && owner.eggy5>owner.handy-6 && owner.eggy5<owner.handy2 && owner.egg5!=0)
				{
                                    owner.overlapcnt++;
					if(owner.overlapcnt==2)
					{
						owner.overlapcnt=0;
						owner.eggx5=0-50;
						owner.eggy5=0-50;
                                                owner.egg5=0;
						if(owner.t5<=15)
						{
							owner.ec++;
						}
						else if(owner.t5>15)
						{
							owner.cc++;
						}
						owner.t5=0;
                                        if(owner.sound==0)
                                        {
                                            owner.sound1.stop();
                                            owner.sound2.stop();
                                            owner.sound3.stop();
                                            owner.sound1.play(1);
                                        }
					}
					g.drawImage(owner.hand2,owner.handx, owner.handy, 20);
				}
			else if(owner.handx >= owner.eggx6-10 && owner.handx<=owner.eggx6+3 && owner.eggy6>owner.handy-6 && owner.eggy6<owner.handy2 && owner.egg6!=0)
				{
                                    owner.overlapcnt++;
					if(owner.overlapcnt==2)
					{
						owner.overlapcnt=0;
						owner.eggx6=0-50;
						owner.eggy6=0-50;
                                                owner.egg6=0;
						if(owner.t6<=15)
						{
							owner.ec++;
						}
						else if(owner.t6>15)
						{
							owner.cc++;
						}
						owner.t6=0;
                                        if(owner.sound==0)
                                        {
                                            owner.sound1.stop();
                                            owner.sound2.stop();
                                            owner.sound3.stop();
                                            owner.sound1.play(1);
                                        }
					}
					g.drawImage(owner.hand2,owner.handx, owner.handy, 20);
				}
			else if(owner.handx >= owner.eggx7-10 && owner.handx<=owner.eggx7+3 && owner.eggy7>owner.handy-6 && owner.eggy7<owner.handy2 && owner.egg7!=0)
				{
                                    owner.overlapcnt++;
					if(owner.overlapcnt==2)
					{
						owner.overlapcnt=0;
						owner.eggx7=0-50;
						owner.eggy7=0-50;
                                                owner.egg7=0;
						if(owner.t7<=15)
						{
							owner.ec++;
						}
						else if(owner.t7>15)
						{
							owner.cc++;
						}
						owner.t7=0;
                                        if(owner.sound==0)
                                        {
                                            owner.sound1.stop();
                                            owner.sound2.stop();
                                            owner.sound3.stop();
                                            owner.sound1.play(1);
                                        }
					}
					g.drawImage(owner.hand2,owner.handx, owner.handy, 20);
				}
			else if(owner.handx >= owner.eggx8-10 && owner.handx<=owner.eggx8+3 && owner.eggy8>owner.handy-6 && owner.eggy8<owner.handy2 && owner.egg8!=0)
				{
                                    owner.overlapcnt++;
					if(owner.overlapcnt==2)
					{
						owner.overlapcnt=0;
						owner.eggx8=0-50;
						owner.eggy8=0-50;
                                                owner.egg8=0;
						if(owner.t8<=15)
						{
							owner.ec++;
						}
						else if(owner.t8>15)
						{
							owner.cc++;
						}
						owner.t8=0;
                                        if(owner.sound==0)
                                        {
                                            owner.sound1.stop();
                                            owner.sound2.stop();
                                            owner.sound3.stop();
                                            owner.sound1.play(1);
                                        }
					}
					g.drawImage(owner.hand2,owner.handx, owner.handy, 20);
                                }
			else
			{
                            // No hen or egg overlap this frame, so the two-frame catch count
                            // starts over.
                            owner.overlapcnt=0;
                            if(owner.uhblink==1)
                            {
                                owner.blinkcnt++;
                                // During the flicker, the hand is drawn on blink frames 1, 3, 5
                                // and 7 only. Blinks advance only on frames that reach this else,
                                // and at 8 the hen can hit the hand again.
                                if(owner.blinkcnt==1 || owner.blinkcnt==3 || owner.blinkcnt==5 || owner.blinkcnt==7)
                                {
                                    g.drawImage(owner.hand1, owner.handx, owner.handy, 20);
                                }
                                if(owner.blinkcnt==8)
                                {
                                    owner.uhblink=0;
                                    owner.blinkcnt=0;
                                }
                            }
                            else
                            {
				g.drawImage(owner.hand1,owner.handx, owner.handy, 20);
                            }
                        }
		
		// The round ends with no lives left, after 3000 frames, or once ec*2+cc reaches 124; for
		// example, 62 eggs, or 40 eggs and 44 chicks.
		if(owner.lives==0 || owner.gametime==3000 || ( (owner.ec*2)+(owner.cc)>=62*2) )
			{
				// End's Gameover constructor runs PlayAgain now, which sets state to 0, so
				// FieldMover stops repainting this canvas. gameend is set after End returns, which
				// overrides PlayAgain's 0, and the rest of this paint still runs.
				owner.End();
				owner.gameend=1;
			}
		
			g.setColor(255, 255, 255);
                        
                        // The score box widens for one, two and three digits of ec+cc.
                        if(owner.ec+owner.cc<10)
                        {
	                    g.drawRect(10,0,10,12);
                        }
                        else if(owner.ec+owner.cc>=10 && owner.ec+owner.cc<100)
                        {
	                    g.drawRect(10,0,17,12);
                        }
                        else if(owner.ec+owner.cc>=100)
                        {
                            g.drawRect(10,0,25,12);
                        }
  	          
	                            // Box for the lives count.
	                            g.drawRect(73,0,10,12);
   	         
			                    g.setColor(0xffff00);	
		            
		            if(owner.ec+owner.cc<10)
                            {
                                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
				// The HUD shows ec+cc, the number of items caught, not the points.
				g.drawString(""+(owner.ec+owner.cc),12,3,g.LEFT|g.TOP);
                            }
                            else
                            {
                                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
				g.drawString(""+(owner.ec+owner.cc),12,3,g.LEFT|g.TOP);
                            }
		            
                        // After End, PlayAgain has already set lives back to 3, so the count is
                        // hidden.
                        if(owner.gameend!=1)
                        {
				g.drawString(""+owner.lives,75,3,g.LEFT|g.TOP);
                        }
	
	}
        
		/**
		 * Each direction key sets its own flag and clears the other three. Key code -6 goes to the
		 * menu and leaves the round's fields untouched, so menu item 1 resumes the round.
		 */
		public void keyPressed(int keyCode)
        {
            
            switch(getGameAction(keyCode))
		{
			case UP:
				owner.up=1;
				owner.down=0;
				owner.left=0;
				owner.right=0;
				break;
			case DOWN:
				owner.down=1;
				owner.up=0;
				owner.left=0;
				owner.right=0;
				break;
			case LEFT:
				owner.left=1;
				owner.down=0;
				owner.up=0;
				owner.right=0;
				break;
			case RIGHT:
				owner.right=1;
				owner.down=0;
				owner.left=0;
				owner.up=0;
				break;
		default:
                if(keyCode == -6)
                {
				owner.state=2;
				owner.display.setCurrent(owner.intro);
                }
			break;
		}	
            
        }
		
		/**
		 * Releasing any direction key clears all four flags, even if another direction key was
		 * pressed after it.
		 */
		public void keyReleased(int keyCode)
        {
            
            switch(getGameAction(keyCode))
		{
			case UP:
				owner.up=0;
				owner.down=0;
				owner.left=0;
				owner.right=0;
				break;
			case DOWN:
				owner.up=0;
				owner.down=0;
				owner.left=0;
				owner.right=0;
				break;
			case LEFT:
				owner.up=0;
				owner.down=0;
				owner.left=0;
				owner.right=0;
				break;
			case RIGHT:
				owner.up=0;
				owner.down=0;
				owner.left=0;
				owner.right=0;
				break;
		default:
                if(keyCode == -6)
                {
				// Releasing key code -6 also opens the menu.
				owner.state=2;
				owner.display.setCurrent(owner.intro);
                }
			break;
		}	
            
        }
        
        
    }
    
    
    /*********************************ENDOF CANVAS****************************************/

    // Timer tick: repaints the game while playing, otherwise advances the menu.
    static class FieldMover extends TimerTask 
    {
        private final ChickenRun owner;

        FieldMover(ChickenRun owner) 
        {
            this.owner = owner;
        }

        /**
         * State 10 is play. Every other state is the splash, the menu or a text screen, and
         * tick handles those. This runs on the Timer's own thread.
         */
        public void run() 
        {
            if (owner.state == 10) 
            {
                // repaint only queues a paint; the game logic runs later inside GameCanvas.paint
                // on the UI thread.
                owner.gamecanvas.repaint();
            }
            else 
            {
                // After a game over, PlayAgain has set state to 0, so ticks continue here while
                // the Gameover canvas is shown.
                owner.intro.tick();
            }
        }
		
    }
    
    public void soundStateChanged(Sound sound, int state) 
    {
        
    }
    
    
}
