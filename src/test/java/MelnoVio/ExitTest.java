/*
 * With IOF set to No the MIDlet is approved without asking the server. Four Down presses from
 * Start reach the fifth button, and OK there must destroy the MIDlet.
 */
package MelnoVio;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ExitTest {

	@Test
	public void exitOnTheMenuAfterAnApprovalHandsTheEndAdOnToExisMainApp() throws Exception {
		ApplicationMidlet app = Phone.start(new String[] { "IOF: No" });
		Phone.waitFor(MainCanvas.class);
		for (int i = 0; i < 4; i++)
			Phone.press(Constants.DOWN_KEY);
		Phone.press(Constants.OK_KEY);
		assertTrue("the MIDlet is destroyed", Phone.destroyed(app));
	}
}
