package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for lifecycle-viewmodel's ViewModelInitializer (lifecycle 2.5; the served 2.3.1 has
 * none): the view-model class and the function that creates it from the extras.
 */
public class Initializer {
    public final Class clazz;
    public final Function1 creator;

    public Initializer(Class clazz, Function1 creator) {
        this.clazz = clazz;
        this.creator = creator;
    }
}
