// Stand-in for media3's PgsParser.CueBuilder.
package unnamed;

public class CueBuilder {
}
