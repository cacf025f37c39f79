package unnamed;

/** Stands in for jsoup's TokeniserState (package-private there): the tokenizer's content models. */
public enum ContentModel {
    Data, Rcdata, Rawtext, ScriptData, PLAINTEXT
}
