/*
 * Full-screen canvas that plays a timed card-trick script. A CiTimer fires every five seconds and
 * calls moveScreen, which advances stage through the quotes, wraps the current quote into rows and
 * repaints. paint decides by stage what to draw: text alone, text with the dealt cards, or text
 * with the partner cards minus one, all over a black background between top and bottom banner ads.
 * Banner images and URLs are static fields refreshed by a background thread every 15 seconds and
 * through the GetAds callbacks. Key and pointer handlers move ad focus, open ad URLs, pause the
 * script or return to the main canvas.
 */
package game;

import MelnoVio.ApplicationMidlet;
import MelnoVio.CommanFunctions;
import MelnoVio.ConfigValue;
import MelnoVio.Constants;
import MelnoVio.MainCanvas;

import com.sm.adslib.AdsObserver;
import com.sm.adslib.GetAds;

import InneractiveSDK.IADView;

import java.io.IOException;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CiCanvas extends Canvas implements AdsObserver, CommandListener  {

	/**
	 * Set in the constructor; Card reads both values to decide whether to scale its images.
	 */
	static int screenHeight;
	static int screenWidth;
	private Card card;
	/**
	 * Index into quotes of the text on screen; it is -1 until the first timer tick, which fires at
	 * once and moves it to 0.
	 */
	private int stage = -1;
	private Timer timer;
	private CiTimer task;
	public Font boldfont;
	public Font font;
	private String[] quotes = 
		{
			"In a Moment,you will Enter a Magical World.....",
			"In Just a Moment.....",
			"You Will witness an amazing illusion.....",
			"An illusion of TOM HARLOWE.....",
			"Although this is a common PROGRAM.....",
			"You will see that.....",
			" I can thought the screen see your MIND.....",
			" Ready...",
			"You Can see 6 different cards",
			"Think on one",
			"Just Think on it", 
			"I will find the card on your Mind", 
			"GOT Your CARD ?",
			"Now Look Straight into my Eyes and think of your card",
			"I do not know you",
			"I could not see the card you have chosen", 
			"But I know exactly the card that is on your mind", 
			"Look", 
			"Your Card is gone.",
			
		};
	/**
	 * The current quote wrapped to screenWidth − 10; its row count also sets the gap between card
	 * rows in Card.
	 */
	public String[] appQuote;
	private int quoteY=0;
	/**
	 * CiTimer reads this on each tick and calls moveScreen only while it is true.
	 */
	public static boolean isTimerRunning = false;
	private ApplicationMidlet midlet;
	private Image backImage;
	private Command backCommand;
	/**
	 * 1 while paused by the left soft key, otherwise 0; paint derives isTimerRunning from it.
	 */
	private int paused = 0;
	///LOAD adds:
	private boolean topFocused, bottomFocused;
	public static Image  topAdd,bottomAdd;
	public static String  topAddURL = "", bottomAddURL = "";
	private int scaleThreshold = 176;
	public GetAds getAds = null;
	/**
	 * Starts at 1 so the first ad delivery fills the top banner; after that, deliveries alternate
	 * between bottom and top.
	 */
	private int adCount = 1;
	/**
	 * Offset last passed to drawBottom; pointerPressed reuses it so the tap area matches where the
	 * bottom ad was drawn.
	 */
	private static int bottomOffset; 
	public CiCanvas(ApplicationMidlet midlet) {
		this.midlet = midlet;
		setFullScreenMode(true);
		screenWidth = getWidth();
		screenHeight  = getHeight();
		boldfont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD | Font.STYLE_ITALIC, Font.SIZE_LARGE);
		font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		// Prepares stage 0's rows before the first tick; moveScreen repeats this step for each
		// later stage.
		appQuote = CommanFunctions.getTextRows(quotes[0], boldfont, (screenWidth-10));
		if(appQuote.length==1)
		{
			quoteY = (screenHeight/2);
		}
		else
		{
			// Centers the block vertically, e.g. three rows of a 20 px font on a 320 px screen
			// start at 160 − 30 = 130.
			quoteY=  (screenHeight/2) - (((appQuote.length)*boldfont.getHeight())/2);
		}
		
		task = new CiTimer(this);
		timer = new Timer();
		// With zero delay the first tick runs right away and moves stage from -1 to 0.
		timer.schedule(task, 0, 5000);

		// Created after the screen size and fonts are set, because Card reads the static size when
		// built and reads boldfont and appQuote when painting.
		card = new Card(0,0, this);
		getAds = new GetAds(ApplicationMidlet.midlet,
		ConfigValue.SmIdint, screenWidth, screenHeight, ConfigValue.OnOffPath,this); 
		try
		{
			
			topAdd = Image.createImage("/templateRes/topadd.png");
			bottomAdd =Image.createImage("/templateRes/bottamad.png");
			backImage =Image.createImage("/templateRes/back.png");
			
			// On screens wider than 176 px the placeholder banners are reloaded and stretched to
			// screenWidth − 40 wide by 10% of the height, capped at 40 px.
			if(screenWidth>scaleThreshold)
			{
				int height = CommanFunctions.getPercentage(screenHeight, 10);
				if(height>40)
				{
					height = 40;
				}
				topAdd = Image.createImage("/templateRes/topadd.png");
				topAdd = CommanFunctions.scale(topAdd, screenWidth-40, height);
				bottomAdd = Image.createImage("/templateRes/bottamad.png");
				bottomAdd = CommanFunctions.scale(bottomAdd, screenWidth-40, height);
			}
		}
		catch (IOException e) {}
			 
		loadAds();
		// Refresh the ads periodically
		 System.out.println("interIn Inner");
		 // The refresh loop asks for new ads every 15 s and ends only when the thread is
		 // interrupted.
		 new Thread(new Runnable()
			{
				public final void run()
				{
					while (true) 
					{
						try
						{
							Thread.sleep(15 * 1000);
						}
						catch (InterruptedException e) 
						{
							e.printStackTrace();
							break;
						}
						loadAds();
				}
			}}).start();
		 if(ApplicationMidlet.isNokiaAsha501())
		 {
			 backCommand = new Command("BACK",Command.BACK,1);
			 addCommand(backCommand);
			 setCommandListener(this);
		 }
	}
	private void loadAds()
	{
		// When the two strings match, ads come from GetAds and arrive later through adsReceived;
		// otherwise a new thread fetches two IADView banners, one for the top slot and one for the
		// bottom.
		if(ApplicationMidlet.isRFWP.equalsIgnoreCase(ApplicationMidlet.pasString))
		{
			getAds.getAdsBannerInThread(false);
			return;
		}
		new Thread(new Runnable()
		{
			public void run()
			{
				try
				{
					 // A null result keeps the current banner; an exception stops the update at
					 // that point and is swallowed.
					 Vector vec = IADView.getBannerAdData(ApplicationMidlet.midlet);
					 if(vec!=null)
					 {
						 topAdd = (Image) vec.elementAt(0);
						 System.out.println("topAdd  "+topAdd.getHeight());
						 topAddURL = (String) vec.elementAt(1);
					 }
					
					
					 vec = IADView.getBannerAdData(ApplicationMidlet.midlet);
					 if(vec!=null)
					 {
						 bottomAdd = (Image) vec.elementAt(0);
						 bottomAddURL = (String) vec.elementAt(1);
					 }
				}
				catch (Exception e)
				{
					
				}
				
			}
		}).start();
	}
	/**
	 * Only a vector holding an image and then a URL updates a banner. adCount advances on every
	 * call, even for a null or short vector, so a skipped delivery still switches the next target.
	 */
	public void adsReceived(Vector vec)
	{
		try
		{
			System.out.println("adsReceived "+vec);
			if(vec!=null && vec.size()>=2)
			{
				if(adCount%2!=0)
				{
					topAdd = (Image) vec.elementAt(0);
					topAddURL = (String) vec.elementAt(1);
					System.out.println("topAddURL recive "+topAddURL);
					
				}
				else
				{
					bottomAdd = (Image) vec.elementAt(0);
					bottomAddURL = (String) vec.elementAt(1);
					System.out.println("bottomAddURL recive "+bottomAddURL);
				}
			}
			repaint();
			adCount ++;
		}
		catch (Exception e) {}
	}
	public void adsReceivedError(int add)
	{
		
	}
	protected void paint(Graphics g) 
	{
		// a pause holds until the left soft key; Back stops the show and this restarts it
		isTimerRunning = (paused == 0);
		// each repaint of a stage draws from the stage's own quoteY and rows
		int quoteY = this.quoteY;
		String[] appQuote = this.appQuote;
		// Centers three cards plus two 5 px gaps: on a 240 px screen with 52 px cards, x = (240 −
		// 166) / 2 = 37.
		card.setXcord((screenWidth -(card.getCardWidth()*3+10))/2);
		g.setColor(0);
		g.fillRect(0, 0, screenWidth, screenHeight);
		g.setColor(0xFFFFFF);
		
		// The bottom ad is drawn first and the top ad last, so the top banner lies over any text
		// or cards beneath it.
		drawBottom(g, 0);
		if(MainCanvas.isTouchEnable)
		{
			if(!ApplicationMidlet.isNokiaAsha501())
			{
				g.drawImage(backImage, screenWidth,  screenHeight, Graphics.RIGHT|Graphics.BOTTOM);
			}
		}
		else
		{
			g.setFont(font);
			// On devices without touch, the soft-key labels sit just above the bottom ad.
			g.drawString("Play/Pause", 0, screenHeight-bottomAdd.getHeight(), Graphics.LEFT|Graphics.BOTTOM);
			g.drawString("Back", screenWidth, screenHeight-bottomAdd.getHeight(), Graphics.RIGHT|Graphics.BOTTOM);
		}
		g.setFont(boldfont);
		
		// Stages 0–7 and 13–17 show text only; stages 8–12 add the dealt cards, and stage 18 shows
		// the partner set with one card missing.
		for(int i=0;i<8;i++)
		{
			if(stage==i)
			{
				for(int j=0;j<appQuote.length;j++)
				{
					g.drawString(appQuote[j], screenWidth/2, quoteY, Graphics.HCENTER|Graphics.TOP);
					quoteY+=(boldfont.getHeight())+2;
				}
			}
		}
		for(int i=8;i<13;i++)
		{
			if(stage==i)
			{
				// Puts the first card row so it ends 2 px above the text; Card's row step then
				// places the second row below the text.
				card.setYcord(quoteY-(card.getCardHeight()+2));
				for(int j=0;j<appQuote.length;j++)
				{
					g.drawString(appQuote[j], screenWidth/2, quoteY, Graphics.HCENTER|Graphics.TOP);
					quoteY+=(boldfont.getHeight());
				}
				card.doPaint(g);
			}
		}
		
		for(int i=13;i<18;i++)
		{
			if(stage==i)
			{
				for(int j=0;j<appQuote.length;j++)
				{
					g.drawString(appQuote[j], screenWidth/2, quoteY, Graphics.HCENTER|Graphics.TOP);
					quoteY+=(boldfont.getHeight())+2;
				}
			}
		}
		
		for(int i=18;i<19;i++)
		{
			if(stage==i)
			{
				card.setYcord(quoteY-(card.getCardHeight()+2));
				for(int j=0;j<appQuote.length;j++)
				{
					g.drawString(appQuote[j], screenWidth/2, quoteY, Graphics.HCENTER|Graphics.TOP);
					quoteY+=(boldfont.getHeight())+2;
				}
				card.doPaint2(g);
			}
		}
		
		if(topAdd!=null)
		{
			if(topFocused)
			{
				g.setColor(Constants.selectedAdsColorCode);
				g.fillRect(0,0, screenWidth, topAdd.getHeight()+5);
			}
			g.drawImage(topAdd,screenWidth/2, 1, Graphics.HCENTER|Graphics.TOP);
		}
	}
	/**
	 * Draws the bottom banner with its lower edge offset px above the screen bottom, with a green
	 * band behind it when it has focus.
	 */
	public void drawBottom(Graphics g, int offset)
	{
		bottomOffset = offset;
		if(bottomAdd!=null)
		{
			if(bottomFocused)
			{
				g.setColor(150,200,0);
				g.fillRect(0, screenHeight-(bottomAdd.getHeight()+offset+2), screenWidth, bottomAdd.getHeight()+4);
			}
			g.drawImage(bottomAdd, screenWidth/2, screenHeight-offset, Graphics.HCENTER|Graphics.BOTTOM);
		}
	}
	public void moveScreen() {
		// The last quote stays on screen and later ticks change nothing.
		if (stage == quotes.length - 1)
		{
			return;
		}
		stage++;
		appQuote = CommanFunctions.getTextRows(quotes[stage], boldfont, (screenWidth-10));
		if(appQuote.length==1)
		{
			quoteY = (screenHeight/2);
		}
		else
		{
			quoteY=  (screenHeight/2) - (((appQuote.length)*boldfont.getHeight())/2);
		}
		repaint();
	
	}
	/**
	 * Arrow keys only move ad focus: up selects the top banner, down the bottom one, and left or
	 * right clears focus. OK opens the focused banner's URL.
	 */
	public void keyPressed(int keyCode)
	{
		if (keyCode == Constants.LEFT_KEY)
		{
			topFocused = false;
			bottomFocused = false;
			return;
		}
		if (keyCode == Constants.RIGHT_KEY)
		{
			topFocused = false;
			bottomFocused = false;
			return;
		}
		
		if (keyCode == Constants.UP_KEY)
		{
			topFocused = true;
			bottomFocused = false;
			return;
		}
		if (keyCode == Constants.DOWN_KEY)
		{
			topFocused = false;
			bottomFocused = true;
			return;
		}
		
		// Toggles the pause; paint also sets isTimerRunning from paused, so the flag follows the
		// toggle on the next repaint.
		if (keyCode == Constants.LEFT_SOFT_KEY) {
			if(paused==0)
			{
				isTimerRunning = false;
				paused = 1;
			}
			else
			{
				isTimerRunning = true;
				paused = 0;
			}
			return;
		}
		else if(keyCode==Constants.RIGHT_SOFT_KEY)
		{
			// Stops the script before handing the display back to the main canvas.
			isTimerRunning = false;
			midlet.callMainCanvas();
		}
		else if(keyCode==Constants.OK_KEY)
		{
			if(topFocused)
			{
				if(topAdd!=null)
				{
					midlet.iOpenUrl(topAddURL);
					return;
				}
			}
			else if(bottomFocused)
			{ 
				if(bottomAdd!=null)
				{
					midlet.iOpenUrl(bottomAddURL);
				}
			}
		}
		
	}
	/**
	 * Taps trigger the same actions as keys: a tap inside the top or bottom banner opens its URL,
	 * and the bottom-right back image acts as the right soft key except on the Asha 501.
	 */
	public void pointerPressed(int x,int y)
	{
		if(topAdd!=null)
		{
			if(y>1 && y < topAdd.getHeight() && x > (screenWidth/2) - (topAdd.getWidth()/2) && x < (screenWidth/2) + topAdd.getWidth()/2)
			{
				ApplicationMidlet.midlet.iOpenUrl(topAddURL);
			}
		}
		if(bottomAdd!=null)
		{
		// The bottom hit area ends one back-image width short of the right edge, so a tap on back
		// does not also open the ad.
		if(y >  screenHeight-(bottomAdd.getHeight()+bottomOffset) && y < screenHeight-bottomOffset  && x < (screenWidth-backImage.getWidth()))
			{
				ApplicationMidlet.midlet.iOpenUrl(bottomAddURL);
			}
		}
		if(!ApplicationMidlet.isNokiaAsha501())
		{
			if(x>screenWidth - backImage.getWidth()  && x < screenWidth 
					&& y 	> screenHeight - backImage.getHeight() && y<screenHeight)
			{
				keyPressed(Constants.RIGHT_SOFT_KEY);
			}
		}
	}
	/**
	 * Same handling as adsReceived(Vector): it alternates the target banner and shares the same
	 * counter.
	 */
	public void adsReceived(Vector vec, GetAds getAds)
	{
System.out.println(" ads");
		
		
		try
		{
			System.out.println("adsReceived "+vec);
			if(vec!=null && vec.size()>=2)
			{
				if(adCount%2!=0)
				{
					topAdd = (Image) vec.elementAt(0);
					topAddURL = (String) vec.elementAt(1);
					System.out.println("topAddURL recive "+topAddURL);
					
				}
				else
				{
					bottomAdd = (Image) vec.elementAt(0);
					bottomAddURL = (String) vec.elementAt(1);
					System.out.println("bottomAddURL recive "+bottomAddURL);
				}
			}
			repaint();
			adCount ++;
		}
		catch (Exception e) {}
	}
	/**
	 * On the Asha 501 the BACK command replaces the on-screen back image.
	 */
	public void commandAction(Command command, Displayable arg1)
	{
		if(command==backCommand)
		{
			keyPressed(Constants.RIGHT_SOFT_KEY);
		}
	}

}
