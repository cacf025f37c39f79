/*
 * Wraps a string and reports the fixed type code 1852994675 through Typed.
 */
package unnamed;

public final class TaggedString implements Typed {

    public final String value;

    public TaggedString(String value) {
        this.value = value;
    }

    @Override
    public int getType() {
        return 1852994675;
    }
}
