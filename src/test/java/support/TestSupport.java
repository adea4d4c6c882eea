package support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.net.InetAddress;
import java.net.Socket;
import java.util.function.BooleanSupplier;

public class TestSupport {
    /** Starts the replacement server as README says, and waits until it listens. */
    public static Process startServer() throws Exception {
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/server/MakerServer.java")
                .redirectErrorStream(true).redirectOutput(new File("target/server.log")).start();
        until(() -> {
            try (Socket s = new Socket(InetAddress.getLoopbackAddress(), 14840)) {
                return true;
            } catch (Exception e) {
                return false;
            }
        });
        return server;
    }

    public static void stopServer(Process server) throws Exception {
        server.destroy();
        server.waitFor();
    }

    /** Runs the main looper until the condition holds, as work from other threads arrives. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }
}
