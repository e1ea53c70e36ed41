/*
 * TimerTask that advances the canvas's script on each tick while the static running flag is set.
 */
package game;

import java.util.TimerTask;

public class CiTimer extends TimerTask {

	private CiCanvas canvas;
	
	public CiTimer(CiCanvas canvas) 
	{
		this.canvas = canvas;
	}
	
	public void run() {
		
		if(canvas.isTimerRunning)
		{
			canvas.moveScreen();
		}
		
	}

	

}
