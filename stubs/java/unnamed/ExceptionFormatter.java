package unnamed;

/** Stands in for a step the WebDAV backup takes on its folder url before using it; its work is unknown: none. */
public class ExceptionFormatter {

    public static void prepare(String url) {
    }
}
