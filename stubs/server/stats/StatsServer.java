/*
 * Stand-in for the STATS on/off server, which can't be had here. Not part of the MIDlet.
 * Listens on localhost, prints each request it gets and answers each POST with one word.
 *
 *   java stubs/server/stats/StatsServer.java [answer] [port]     (defaults: Yes 8765)
 */
package stats;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

public class StatsServer {

	/** How many POSTs this server has answered. */
	public static int posts = 0;

	public static void main(String[] args) throws IOException {
		String answer = args.length > 0 ? args[0] : "Yes";
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 8765;
		start(answer, port);
		System.out.println("STATS stand-in on http://localhost:" + port + "/ answers " + answer);
	}

	public static HttpServer start(final String answer, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", exchange -> {
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			for (int c; (c = in.read()) != -1;)
				body.write(c);
			System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
			boolean post = exchange.getRequestMethod().equals("POST");
			if (post)
				posts++;
			byte[] reply = (post ? answer : "").getBytes("UTF-8");
			exchange.sendResponseHeaders(post ? 200 : 405, reply.length == 0 ? -1 : reply.length);
			OutputStream out = exchange.getResponseBody();
			out.write(reply);
			out.close();
		});
		server.start();
		return server;
	}
}
