// Stand-in for media3's RtspMessageChannel.Sender.
package unnamed;

public class SocketWriter {
    public java.io.OutputStream stream;

    // Writes the message lines, each ended by CRLF.
    public void write(java.util.List lines) {
        StringBuilder message = new StringBuilder();
        for (Object line : lines) {
            message.append(line).append("\r\n");
        }
        // Write failures are silently dropped.
        try {
            this.stream.write(message.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
        }
    }
}
