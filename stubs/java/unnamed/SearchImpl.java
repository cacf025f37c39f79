// Stand-in for androidx.loader's LoaderViewModel (package-private): the ViewModel its factory makes.
package unnamed;

public class SearchImpl extends SearchBase {
}
