package unnamed;

/**
 * create takes options for the instance; resolve takes only the class.
 */
public interface ServiceFactory {
    <U extends SearchBase> U create(Class<U> klass, CreationExtras options);

    <U extends SearchBase> U resolve(Class<U> klass);
}
