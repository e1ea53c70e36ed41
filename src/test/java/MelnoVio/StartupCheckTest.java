package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.sm.adslib.GetAds;
import com.sun.net.httpserver.HttpServer;

import InneractiveSDK.IADView;

import java.nio.file.Files;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import stats.StatsServer;

public class StartupCheckTest {

	private HttpServer server;
	private String[] jad;

	@BeforeClass
	public static void emulatorHomeOfItsOwn() throws Exception {
		// MicroEmulator keeps file RMS under user.home
		System.setProperty("user.home", Files.createTempDirectory("phone").toString());
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private void startServer(String answer, String iof) throws Exception {
		int port = Phone.freePort();
		StatsServer.posts = 0;
		server = StatsServer.start(answer, port);
		jad = new String[] { "STATS: http://localhost:" + port + "/stats", "IOF: " + iof };
	}

	/** Waits for the menu, then for its top banner to come from the given ad source. */
	private void assertMenuWithBannersFrom(String link) throws Exception {
		assertNotNull("the menu is shown", Phone.waitFor(MainCanvas.class));
		for (int i = 0; i < 50 && !link.equals(MainCanvas.topAddURL); i++)
			Thread.sleep(100);
		assertEquals(link, MainCanvas.topAddURL);
	}

	@Test
	public void anApprovalIsStoredAndTheNextStartSendsNoPost() throws Exception {
		startServer("Yes", "Yes");
		Phone.start(jad, "--rms", "file");
		assertEquals(1, StatsServer.posts);
		assertEquals("Yes", Configuration.Get("CheckADD"));
		assertMenuWithBannersFrom(GetAds.LINK);

		MainCanvas.topAddURL = "";
		Phone.start(jad, "--rms", "file");
		assertEquals("no POST after an approval", 1, StatsServer.posts);
		assertMenuWithBannersFrom(GetAds.LINK);
	}

	@Test
	public void anyOtherAnswerStoresNothingAndKeepsTheInnerBanners() throws Exception {
		startServer("No", "Yes");
		Phone.start(jad);
		assertEquals(1, StatsServer.posts);
		assertEquals("", Configuration.Get("CheckADD"));
		assertMenuWithBannersFrom(IADView.LINK);
	}

	@Test
	public void iofNoApprovesWithoutAskingTheServer() throws Exception {
		startServer("No", "No");
		Phone.start(jad);
		assertEquals(0, StatsServer.posts);
		assertEquals("Yes", Configuration.Get("CheckADD"));
		assertMenuWithBannersFrom(GetAds.LINK);
	}
}
