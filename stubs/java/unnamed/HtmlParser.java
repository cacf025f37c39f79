package unnamed;

import java.io.Reader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for jsoup's HtmlTreeBuilder (renamed internal; the tokenizer is not rebuilt):
 * the state a fragment parse sets up, and the root it builds under.
 */
public class HtmlParser {

    public Object state;
    public Object namespace;
    public boolean fragmentMode;
    public Object settings;
    public FormElement formElement;
    public Element treeBuilder;
    public Reader input;
    public String baseUri;
    public final List openElements = new ArrayList();
    public final ArrayDeque<Object> stack = new ArrayDeque<>();

    /**
     * The input is kept but never read, so the root stays empty; jsoup parses it into nodes.
     */
    public void parseInput(Reader input, String baseUri, Object errors) {
        this.input = input;
        this.baseUri = baseUri;
        this.treeBuilder = new Element(new TagInfo("#root"), baseUri, null);
    }

    public void setState(Object state) {
        this.state = state;
    }

    public TagInfo createElement(String name, Object settings) {
        return new TagInfo(name);
    }

    public void updateStack() {
    }

    public void finish() {
    }
}
