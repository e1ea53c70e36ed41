package MelnoVio;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.device.DeviceFactory;

/** Starts the MIDlet in MicroEmulator's Headless on the 240x320 device, as its users start it. */
public class Phone {

	/** What MicroEmulator said: platform requests (the URLs a MIDlet opens) and errors. */
	public static final List<String> messages = new Vector<String>();

	static {
		// messages is a Vector, so adds from the emulator's threads are synchronized.
		Message.addListener((level, title, text, throwable) -> messages.add(title + ": " + text));
	}

	/** A port nothing listens on. */
	public static int freePort() throws IOException {
		// Port 0 lets the system pick a free port. The socket closes on return, leaving that port
		// unused.
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	/**
	 * Starts ApplicationMidlet with the built JAD, its lines replaced by the given "Key: value" lines,
	 * and the given extra MicroEmulator arguments (Headless keeps RMS in memory unless told --rms file).
	 */
	public static ApplicationMidlet start(String[] jadLines, String... args) throws IOException {
		File jad = File.createTempFile("MindReader", ".jad");
		jad.deleteOnExit();
		try (BufferedReader in = new BufferedReader(new FileReader(System.getProperty("jad")));
				FileWriter out = new FileWriter(jad)) {
			// A line is replaced when it starts with a replacement's key (the text up to and
			// including the first ':'). Replacements whose key is not in the JAD are not added. A
			// replacement with no ':' has an empty key and replaces every line.
			for (String line; (line = in.readLine()) != null;) {
				for (String replacement : jadLines)
					if (line.startsWith(replacement.substring(0, replacement.indexOf(':') + 1)))
						line = replacement;
				out.write(line + "\n");
			}
		}
		// The extra arguments go before the fixed ones and the MIDlet class name.
		List<String> params = new ArrayList<String>(Arrays.asList(args));
		params.addAll(Arrays.asList("--appclassloader", "system", "-d", "org/microemu/device/large/device.xml",
				"--propertiesjad", jad.getPath(), "MelnoVio.ApplicationMidlet"));
		// This is cleared so that a start which fails returns null instead of the previous run's
		// MIDlet.
		ApplicationMidlet.midlet = null;
		Headless.main(params.toArray(new String[0]));
		return ApplicationMidlet.midlet;
	}

	/** Waits up to 5 seconds for the display to show a screen of that class. */
	public static <T extends Displayable> T waitFor(Class<T> screen) throws InterruptedException {
		// After 5 seconds (50 x 100 ms) the result is null if no screen is current. cast throws
		// ClassCastException if a screen of another class is current.
		for (int i = 0; i < 50 && !screen.isInstance(ApplicationMidlet.display.getCurrent()); i++)
			Thread.sleep(100);
		return screen.cast(ApplicationMidlet.display.getCurrent());
	}

	/** Waits up to 5 seconds for MicroEmulator to say something that contains text. */
	public static boolean said(String text) throws InterruptedException {
		for (int i = 0; i < 50; i++) {
			// Iterating over a copy lets messages keep arriving while the loop runs.
			for (String message : messages.toArray(new String[0]))
				if (message.contains(text))
					return true;
			Thread.sleep(100);
		}
		return false;
	}

	/** Presses a key on the phone's keypad and waits until the screen has handled it. */
	public static void press(int key) throws InterruptedException {
		MIDletBridge.getMIDletAccess(ApplicationMidlet.midlet).getDisplayAccess().keyPressed(key);
		// The empty task runs after the queued key event, so returning means the key was handled.
		run(() -> { });
	}

	/** Taps the screen and waits until the screen has handled it. */
	public static void tap(int x, int y) throws InterruptedException {
		MIDletBridge.getMIDletAccess(ApplicationMidlet.midlet).getDisplayAccess().pointerPressed(x, y);
		run(() -> { });
	}

	/** Runs code on the phone's event thread, after the events before it, and waits up to 5 seconds for it. */
	public static void run(Runnable code) throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		ApplicationMidlet.display.callSerially(() -> {
			code.run();
			done.countDown();
		});
		// The result of await is ignored: after 5 seconds this returns even if the code has not
		// run.
		done.await(5, TimeUnit.SECONDS);
	}

	/** Waits up to 5 seconds for the MIDlet to be destroyed. */
	public static boolean destroyed(ApplicationMidlet app) throws InterruptedException {
		// The MIDlet counts as destroyed once the emulator's current MIDlet is no longer app.
		for (int i = 0; i < 50 && MIDletBridge.getCurrentMIDlet() == app; i++)
			Thread.sleep(100);
		return MIDletBridge.getCurrentMIDlet() != app;
	}

	/** What the phone's display shows now, as the MIDlet last painted it. */
	public static Image shown() {
		return DeviceFactory.getDevice().getDeviceDisplay().getDisplayImage();
	}

	public static Image screen() {
		// This is a blank mutable image the size of the device display, for painting into.
		return Image.createImage(240, 320);
	}

	/** Every pixel of a screen, row by row. */
	public static int[] pixels(Image screen) {
		int[] rgb = new int[240 * 320];
		// The scan length of 240 stores the image row by row, so pixel (x, y) is at index y * 240
		// + x.
		screen.getRGB(rgb, 0, 240, 0, 0, 240, 320);
		return rgb;
	}

	/** The colour of one pixel, without alpha. */
	public static int pixel(Image image, int x, int y) {
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		// The mask drops alpha, so 0xff2060c0 becomes 0x2060c0.
		return rgb[0] & 0xffffff;
	}
}
