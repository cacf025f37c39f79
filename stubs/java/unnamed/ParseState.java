package unnamed;

/**
 * Stand-in for jsoup's HtmlTreeBuilderState (package-private there): the states a fragment parse
 * sets.
 */
public enum ParseState {
    Initial, InTemplate
}
