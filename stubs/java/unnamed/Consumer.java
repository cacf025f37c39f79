// Stand-in for media3's util Consumer.
package unnamed;

public interface Consumer {
    void accept(Object value);
}
