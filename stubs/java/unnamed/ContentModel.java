package unnamed;

/**
 * Stand-in for jsoup's TokeniserState (package-private there): the content models a fragment's
 * context can start the tokenizer in.
 */
public enum ContentModel {
    Data, Rcdata, Rawtext, ScriptData, PLAINTEXT
}
