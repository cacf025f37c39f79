package unnamed;

/** Stands in for jsoup's HtmlTreeBuilderState (package-private there): the tree builder's insertion modes. */
public enum ParseState {
    Initial, InTemplate
}
