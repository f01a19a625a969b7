// Stand-in for the in-house promo's link page (an outside server): a local HTTP server on
// 127.0.0.1 serving a page whose element ids are app packages and whose texts are the links
// promoted to them, the form that I_Lib reads.
package linkpage;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.sun.net.httpserver.HttpServer;

public class LinkPage implements AutoCloseable {
	private final HttpServer server;

	public LinkPage(Map<String, String> links) throws IOException {
		StringBuilder html = new StringBuilder("<!DOCTYPE html><html><body>\n");
		for (Map.Entry<String, String> link : links.entrySet()) {
			html.append("<p id=\"").append(escape(link.getKey())).append("\">").append(escape(link.getValue()))
					.append("</p>\n");
		}
		byte[] page = html.append("</body></html>\n").toString().getBytes(StandardCharsets.UTF_8);
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
			exchange.sendResponseHeaders(200, page.length);
			try (OutputStream body = exchange.getResponseBody()) {
				body.write(page);
			}
		});
		server.start();
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/links.html";
	}

	@Override
	public void close() {
		server.stop(0);
	}
}
