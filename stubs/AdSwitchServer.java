/*
 * Stand-in for the ad-switch server that HTTPPost asks whether ads are on. Not part of the MIDlet.
 * Run: java stubs/AdSwitchServer.java PORT [WORD]. It listens on 127.0.0.1:PORT, prints the body
 * of each POST and answers every request with WORD (default Yes).
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

public class AdSwitchServer {

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "Yes");
		System.out.println("Ad switch on 127.0.0.1:" + args[0]);
	}

	public static HttpServer start(int port, final String word) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			for (int b; (b = in.read()) != -1;) {
				body.write(b);
			}
			if ("POST".equals(exchange.getRequestMethod())) {
				System.out.println(body.toString("UTF-8"));
			}
			byte[] answer = word.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, answer.length);
			OutputStream out = exchange.getResponseBody();
			out.write(answer);
			out.close();
		});
		server.start();
		return server;
	}
}
