/*
 * Starts a resource server by running the python script on a free local port and polls it until it
 * answers 200. It then caches the base URL and publishes it as the stk.res.url system property.
 * Calls are synchronized and return the cached URL once it is set, so the server is launched once
 * per JVM.
 */
package flc.ast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;

/** Starts the stand-in resource server (stubs/resserver) once per test JVM and points StkResApi at it. */
public final class ResServer {

    private static String url;

    public static synchronized String start() throws Exception {
        if (url != null) return url;
        int port;
        // Port 0 lets the system choose a free port; the socket is closed before the script binds
        // it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Process process = new ProcessBuilder("python3", "stubs/resserver/server.py", String.valueOf(port))
                .redirectErrorStream(true).redirectOutput(new File(System.getProperty("java.io.tmpdir"), "resserver-" + port + ".log")).start();
        // Kills the child process when the JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        String base = "http://127.0.0.1:" + port + "/";
        // Up to 100 tries, sleeping 100 ms only after a refused connection, so the wait is about
        // ten seconds when the server never comes up.
        for (int i = 0; i < 100; i++) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(base).openConnection();
                if (connection.getResponseCode() == 200) {
                    url = base;
                    // The property is set only once the server has answered.
                    System.setProperty("stk.res.url", base);
                    return base;
                }
            } catch (java.io.IOException notYet) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("resource server did not start, see resserver-" + port + ".log in the temp folder");
    }
}
