// Stand-in for an IOException that media3 throws.
package unnamed;

public class TransferException extends java.io.IOException {
}
