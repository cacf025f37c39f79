package unnamed;

/**
 * Stand-in for jsoup's FormElement (renamed internal): a form node.
 */
public class FormElement extends HtmlNode {
}
