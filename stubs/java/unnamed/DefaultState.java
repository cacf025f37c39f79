package unnamed;

/**
 * Plain object a stateless pool factory hands out (Glide internal, renamed).
 */
public class DefaultState {
}
