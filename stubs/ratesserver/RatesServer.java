// Stand-in for the currency rates server the app names (www.floatrates.com, daily rates per US
// dollar): a tiny HTTP server on loopback that answers every GET with one rates file in the same
// JSON format. The app's setting pref_currencyServer (default: R.string.currency_server_url,
// http://127.0.0.1:8766/daily/usd.json) points JsonCurrencySource at it.
// Run alone: java -cp target/classes ratesserver.RatesServer [port] [rates.json]
package ratesserver;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class RatesServer implements Runnable {
    public static final int DEFAULT_PORT = 8766;

    private final ServerSocket socket;
    private volatile File ratesFile;

    public RatesServer(int port, File ratesFile) throws IOException {
        this.socket = new ServerSocket(port, 8, InetAddress.getLoopbackAddress());
        this.ratesFile = ratesFile;
    }

    /** Starts serving on a daemon thread; port 0 picks a free port (see getPort). */
    public static RatesServer start(int port, File ratesFile) throws IOException {
        RatesServer server = new RatesServer(port, ratesFile);
        Thread thread = new Thread(server, "rates-server");
        thread.setDaemon(true);
        thread.start();
        return server;
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/daily/usd.json";
    }

    public void setRatesFile(File ratesFile) {
        this.ratesFile = ratesFile;
    }

    public void stop() throws IOException {
        socket.close();
    }

    @Override
    public void run() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                InputStream in = client.getInputStream();
                // read the request head up to the blank line
                for (int last = 0, c, n = 0; (c = in.read()) != -1 && n < 8192; n++) {
                    if (c == '\n' && last == '\n') break;
                    if (c != '\r') last = c;
                }
                byte[] body;
                String status;
                File file = ratesFile;
                if (file != null && file.isFile()) {
                    body = Files.readAllBytes(file.toPath());
                    status = "200 OK";
                } else {
                    body = "not found".getBytes(StandardCharsets.UTF_8);
                    status = "404 Not Found";
                }
                OutputStream out = client.getOutputStream();
                out.write(("HTTP/1.0 " + status + "\r\nContent-Type: application/json; charset=utf-8\r\n"
                        + "Content-Length: " + body.length + "\r\nConnection: close\r\n\r\n")
                        .getBytes(StandardCharsets.UTF_8));
                out.write(body);
                out.flush();
            } catch (IOException e) {
                // a closed socket ends the loop; a broken client is dropped
            }
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File file = new File(args.length > 1 ? args[1] : "src/main/res/raw/usd");
        RatesServer server = new RatesServer(port, file);
        System.out.println("rates server: " + server.getUrl() + " serving " + file);
        server.run();
    }
}
