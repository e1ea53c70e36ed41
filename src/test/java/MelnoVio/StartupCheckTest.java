/*
 * Tests the start-up approval against a local HTTP server. A Yes answer is stored under CheckADD
 * and the menu then uses the GetAds banners. Any other answer stores nothing and keeps the IADView
 * banners, and IOF No approves without a POST. Each test starts its server on a free port and
 * builds its JAD lines from it; After stops the server.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sm.adslib.GetAds;
import com.sun.net.httpserver.HttpServer;

import InneractiveSDK.IADView;

import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.lcdui.Canvas;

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
		// posts is static, so it is reset before each server starts counting.
		StatsServer.posts = 0;
		server = StatsServer.start(answer, port);
		jad = new String[] { "STATS: http://localhost:" + port + "/stats", "IOF: " + iof };
	}

	/** Waits for the menu, then for its top banner to come from the given ad source. */
	private void assertMenuWithBannersFrom(String link) throws Exception {
		assertNotNull("the menu is shown", Phone.waitFor(MainCanvas.class));
		// The banner link is set on another thread, so this polls for up to 5 seconds.
		for (int i = 0; i < 50 && !link.equals(MainCanvas.topAddURL); i++)
			Thread.sleep(100);
		assertEquals(link, MainCanvas.topAddURL);
	}

	@Test
	public void anApprovalIsStoredAndTheNextStartSendsNoPost() throws Exception {
		startServer("Yes", "Yes");
		// --rms file keeps the record store on disk, so the second start sees the stored approval.
		Phone.start(jad, "--rms", "file");
		assertMenuWithBannersFrom(GetAds.LINK);
		assertEquals(1, StatsServer.posts);
		assertEquals("Yes", Configuration.Get("CheckADD"));

		// Cleared so that the second wait passes only once the second start has set the link
		// again.
		MainCanvas.topAddURL = "";
		Phone.start(jad, "--rms", "file");
		assertEquals("no POST after an approval", 1, StatsServer.posts);
		assertMenuWithBannersFrom(GetAds.LINK);
	}

	@Test
	public void anyOtherAnswerStoresNothingAndKeepsTheInnerBanners() throws Exception {
		startServer("No", "Yes");
		Phone.start(jad);
		assertMenuWithBannersFrom(IADView.LINK);
		assertEquals(1, StatsServer.posts);
		// Nothing stored reads back as an empty string.
		assertEquals("", Configuration.Get("CheckADD"));
	}

	@Test
	public void iofNoApprovesWithoutAskingTheServer() throws Exception {
		startServer("No", "No");
		Phone.start(jad);
		assertMenuWithBannersFrom(GetAds.LINK);
		assertEquals(0, StatsServer.posts);
		assertEquals("Yes", Configuration.Get("CheckADD"));
	}

	@Test
	public void theLoadingScreenShowsWhileTheServerIsAskedAndWaitsThroughACall() throws Exception {
		CountDownLatch release = new CountDownLatch(1);
		AtomicBoolean answered = new AtomicBoolean();
		int port = Phone.freePort();
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		// The handler holds its answer until released (at most 10 s), so the MIDlet runs and shows
		// the loading screen while its POST is pending.
		server.createContext("/", exchange -> {
			try {
				release.await(10, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
			}
			answered.set(true);
			exchange.sendResponseHeaders(200, 2);
			exchange.getResponseBody().write("No".getBytes());
			exchange.close();
		});
		server.start();
		Phone.start(new String[] { "STATS: http://localhost:" + port + "/stats" });
		assertFalse("the MIDlet starts before the server answers", answered.get());
		LoadingCanvas loading = Phone.waitFor(LoadingCanvas.class);
		assertTrue("the loading screen is shown", loading.isShown());

		// a call hides the loading screen for a moment
		Method hide = Canvas.class.getDeclaredMethod("hideNotify"), show = Canvas.class.getDeclaredMethod("showNotify");
		hide.setAccessible(true);
		show.setAccessible(true);
		hide.invoke(loading);
		Thread.sleep(1000);
		show.invoke(loading);
		// Once released, the answer "No" must still lead on to the menu with the inner banners.
		release.countDown();
		assertMenuWithBannersFrom(IADView.LINK);
	}
}
