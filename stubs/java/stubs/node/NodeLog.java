/*
 * STAND-IN (not part of the product): the node stand-in's own log, the file TongLink.sys in its log
 * directory, written as the stand-in works.
 */
package stubs.node;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Appends one dated line per event to TongLink.sys. */
public class NodeLog {
    public static final String FILE = "TongLink.sys";
    public final Path dir;

    public NodeLog(Path dir) throws IOException {
        this.dir = Files.createDirectories(dir.toAbsolutePath().normalize());
    }

    public synchronized void write(String line) {
        String text = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + " " + line + "\n";
        try {
            Files.write(dir.resolve(FILE), text.getBytes(Charset.defaultCharset()),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            // a log line that cannot be written is dropped
        }
    }
}
