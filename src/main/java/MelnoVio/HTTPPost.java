/*
 * Sends one POST to the URL in ConfigValue.OnOffPath, with the body "SMID=" followed by
 * ConfigValue.SmIdint, and returns the answer's body as text with surrounding whitespace trimmed.
 * instanse() creates one shared instance on first use and hands it out after that. Any IOException
 * reaches the caller.
 */
package MelnoVio;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/** Asks the on/off server (STATS in the JAD) whether the ads are approved. */
public class HTTPPost {

	private static HTTPPost instance;

	public static HTTPPost instanse() {
		if (instance == null)
			instance = new HTTPPost();
		return instance;
	}

	/** POSTs this MIDlet's SMID to ConfigValue.OnOffPath and returns the answer's body. */
	public String HttpByPost() throws IOException {
		HttpConnection connection = null;
		InputStream in = null;
		OutputStream out = null;
		try {
			connection = (HttpConnection) Connector.open(ConfigValue.OnOffPath);
			connection.setRequestMethod(HttpConnection.POST);
			connection.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			// The body is form-encoded, so an SmIdint of 42 is sent as "SMID=42".
			byte[] body = ("SMID=" + ConfigValue.SmIdint).getBytes();
			out = connection.openOutputStream();
			out.write(body);
			out.close();
			// Nulling out stops the finally block from closing the stream a second time.
			out = null;
			in = connection.openInputStream();
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			int c;
			while ((c = in.read()) != -1)
				answer.write(c);
			return new String(answer.toByteArray()).trim();
		} finally {
			if (out != null)
				out.close();
			if (in != null)
				in.close();
			if (connection != null)
				connection.close();
		}
	}
}
