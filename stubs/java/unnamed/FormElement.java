package unnamed;

/**
 * Stand-in for jsoup's FormElement (renamed internal): a form element.
 */
public class FormElement extends Element {

    public FormElement(TagInfo tag, String baseUri, Object attributes) {
        super(tag, baseUri, attributes);
    }
}
