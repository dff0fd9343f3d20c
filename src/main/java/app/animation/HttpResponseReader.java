/*
 * Wraps an HttpURLConnection so a failed response can be turned into a readable message and the
 * connection released through close. getErrorMessage checks the status code and, for anything
 * outside 2xx, builds a message from the URL, the code and the error stream body that
 * readErrorStream collects line by line.
 */
package app.animation;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class HttpResponseReader implements Closeable {
    public final HttpURLConnection connection;

    public HttpResponseReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    public static String readErrorStream(HttpURLConnection connection) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getErrorStream()));

        StringBuilder stringBuilder = new StringBuilder();
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                // Each line gets a trailing newline, so a body of two lines ends with a newline
                // after each.
                stringBuilder.append(line).append('\n');
            }
        } finally {
            // ignored
            try {
                reader.close();
            } catch (Exception e) {
            }
        }
        return stringBuilder.toString();
    }

    public String getErrorMessage() {
        boolean successful;
        try {
            // Integer division groups the status by hundreds, so 204 gives 2 and counts as success
            // while 404 gives 4.
            successful = connection.getResponseCode() / 100 == 2;
        } catch (IOException e) {
            successful = false;
        } catch (NullPointerException e) {
            com.airbnb.lottie.utils.Logger.warning("get error failed ", e);
            return e.getMessage();
        }
        if (successful) {
            return null;
        }
        try {
            return "Unable to fetch " + connection.getURL() + ". Failed with "
                    + connection.getResponseCode() + "\n" + readErrorStream(connection);
        } catch (IOException | NullPointerException e) {
            com.airbnb.lottie.utils.Logger.warning("get error failed ", e);
            return e.getMessage();
        }
    }

    @Override
    public void close() {
        connection.disconnect();
    }
}
