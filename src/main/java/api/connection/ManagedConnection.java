/*
 * Contract for a connection that can be connected, disconnected, queried for its state and dumped
 * to a PrintWriter for diagnostics.
 */
package api.connection;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public interface ManagedConnection {
    void connect();

    void disconnect();

    void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr);

    boolean isConnected();
}
