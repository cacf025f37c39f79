// Stand-in for an IOException that media3 throws.
package unnamed;

public class ContainerException extends java.io.IOException {
}
