// Stand-in for the research server that the plug-in posts program runs and survey answers to:
// see README.md. It listens on this machine only.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

/**
 * Takes the form posts to /CodeBlocks/logProgRun.php and /CodeBlocks/logSurvey.php, appends one
 * line a post to its file (the path, then each field decoded, new lines written as \n), prints
 * it, and answers OK.
 */
public class ResearchServer {

	private final HttpServer server;
	private final Path file;

	public ResearchServer(int port, Path file) throws IOException {
		this.file = file;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/CodeBlocks/logProgRun.php", this::record);
		server.createContext("/CodeBlocks/logSurvey.php", this::record);
	}

	public void start() {
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	private void record(HttpExchange exchange) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		StringBuilder record = new StringBuilder(exchange.getRequestURI().getPath());
		for (String field : body.split("&")) {
			String[] pair = field.split("=", 2);
			String value = pair.length > 1 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "";
			record.append(' ').append(URLDecoder.decode(pair[0], StandardCharsets.UTF_8)).append('=').append(value.replace("\n", "\\n"));
		}
		synchronized (this) {
			Files.writeString(file, record + "\n", StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
		}
		System.out.println("[Research] " + record);
		byte[] answer = "OK".getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, answer.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(answer);
		}
	}

	//arguments: the port, and the file (research-log.txt when none is given)
	public static void main(String[] args) throws IOException {
		ResearchServer server = new ResearchServer(Integer.parseInt(args[0]), Path.of(args.length > 1 ? args[1] : "research-log.txt"));
		server.start();
		System.out.println("[Research] Listening on 127.0.0.1:" + server.getPort() + ", writing to " + server.file);
	}
}
