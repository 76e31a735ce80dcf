/*
 * Serves files below the storage files path plus a given folder over a minimal HTTP loop on a
 * blocking ServerSocket. Subscribing to startServerAsync runs runServer on the subscribing thread.
 * That thread accepts connections until stopRequested is set. For each connection, handleRequest
 * reads one request line and resolves the file. It checks that the file lies inside the folder,
 * writes the response header and copies the file body for an OK status. Every requested file name
 * is emitted on startedSubject, which completes when the loop ends or errors if setup fails.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.StringTokenizer;

import javax.inject.Inject;
import io.reactivex.rxjava3.disposables.Disposable;

public class LocalFileServer implements HiltScreenComponent {

    @NonNull
    public final StoragePaths storage;

    @NonNull
    public final SubjectRelay<String> startedSubject;

    @Nullable
    public ServerSocket serverSocket;

    /**
     * Checked only between connections, so setting it takes effect after the next accepted
     * connection, not during a blocked accept.
     */
    public boolean stopRequested = false;

    @Inject
    public LocalFileServer(@NonNull StoragePaths storage){
        this.startedSubject = SubjectRelay.create();
        this.storage = storage;
    }

    /**
     * Called from doOnSubscribe, so the subscribing thread stays inside runServer for the whole
     * life of the server.
     */
    private void startServer(final @NonNull String pathToServe, final int serverPort, Disposable disposable)  throws Throwable {
        runServer(pathToServe, serverPort);
    }

    public final void runServer(@NonNull String pathToServe, int serverPort) {
        try {
            // A bind failure, such as a port already in use, lands in the outer catch and reaches
            // subscribers as onError.
            serverSocket = new ServerSocket(serverPort);
            while (!stopRequested) {
                try {
                    Socket socket = serverSocket.accept();
                    handleRequest(socket, pathToServe);
                } catch (SocketException e) {
                    // ignored, the loop goes on until stopped
                } catch (Exception e) {
                    ActivityLogger.getInstance().forClass(LocalFileServer.class).withThrowable(e).error("${883}");
                }
            }
            // Reached only after stopRequested is set, ending the stream of served file names.
            startedSubject.onComplete();
        } catch (Exception e) {
            startedSubject.onError(e);
        } finally {
            // Runs on every exit path, so getLocalPort returns null once the server has stopped.
            try {
                if (serverSocket != null) {
                    serverSocket.close();
                    serverSocket = null;
                }
            } catch (IOException e) {
                ActivityLogger.getInstance().forClass(LocalFileServer.class).withThrowable(e).error("${884}");
            }
        }
    }

    public final void handleRequest(@NonNull Socket client, @NonNull String pathToServe) {

        StringTokenizer requestLine = readRequestLine(client);

        // An empty tokenizer, caused by a timeout, end of stream or read error, means no response
        // is written.
        if (requestLine.countTokens() > 0) {
            ScanRecord request = HttpRequestParser.parse(requestLine);

            File fileToServe = resolveFile(pathToServe, request.getName());
            File baseFolder = new File(storage.getFilesPath() + "/" + pathToServe);
            // A file is servable only if it exists and its canonical path lies under the base
            // folder; a name such as ../x that leaves the folder gets a null file in the response
            // builder.
            boolean servable = fileToServe.exists() && isInsideFolder(baseFolder, fileToServe);
            HttpResponseBuilder response = new HttpResponseBuilder(
                    request, servable ? fileToServe : null);

            // The name is emitted even when the file is missing or outside the folder.
            startedSubject.onNext(fileToServe.getName());

            try {
                PrintStream output = new PrintStream(
                        new BufferedOutputStream(
                                client.getOutputStream()));
                output.print(response.getBuffer());

                // The body is copied only for an OK status; any other status sends just the
                // builder's buffer.
                if (HttpStatus.RESPONSE_OK.equals(response.getStatus())) {

                    InputStream fileInputStream = new FileInputStream(fileToServe);

                    FileUtils2.copyStream(fileInputStream, output);
                }

                // Closing the PrintStream closes the socket output stream, which also closes the
                // connection.
                output.close();
            } catch (Exception e) {
                ActivityLogger.getInstance().forClass(LocalFileServer.class).withThrowable(e).error("${885}");
            }
        }
    }

    /**
     * Serves files of the given folder on the given port.
     *
     * @return observable with file name send
     */
    @NonNull
    public Observable<String> startServerAsync(final @NonNull String pathToServe, final int httpServerPort) {
        // Subscribing starts the server synchronously, and termination or disposal runs stop. The
        // loop then exits after its next accepted connection.
        return startedSubject
                .doOnSubscribe((disposable) -> startServer(pathToServe, httpServerPort, disposable))
                .doFinally(this::stop);
    }

    @NonNull
    public final File resolveFile(@NonNull String pathToServe, @NonNull String uri) {
        // The uri becomes a child of files path + "/" + pathToServe with no normalisation;
        // containment is checked separately in isInsideFolder.
        return new File(storage.getFilesPath() + "/" + pathToServe, uri);
    }

    private static boolean isInsideFolder(@NonNull File folder, @NonNull File file) {
        try {
            String base = folder.getCanonicalPath();
            String target = file.getCanonicalPath();
            // Adding the separator stops a sibling such as /files/ab from matching base /files/a;
            // a canonicalisation error counts as outside.
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    @NonNull
    public final StringTokenizer readRequestLine(final @NonNull Socket client) {
        String readLine = "";
        StringTokenizer result = new StringTokenizer("");
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(client.getInputStream()));

            // A one-second read timeout keeps a silent client from stalling the accept loop. On
            // timeout the socket is closed and the empty tokenizer is returned.
            client.setSoTimeout(1000);
            try {
                readLine = bufferedReader.readLine();
            } catch (SocketTimeoutException e) {
                client.close();
            }
            // readLine returns null at end of stream, which also leaves the empty tokenizer.
            if (readLine != null) {
                result = new StringTokenizer(readLine);
            }
        } catch (IOException e) {
            ActivityLogger.getInstance().forClass(LocalFileServer.class).withThrowable(e).error("${886}");
        }

        return result;
    }

    public final void stop() {
        stopRequested = true;
    }

    @Nullable
    public Integer getLocalPort() {
        if (serverSocket != null) {
            return serverSocket.getLocalPort();
        } else {
            return null;
        }
    }
}
