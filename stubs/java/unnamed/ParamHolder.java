package unnamed;

/**
 * Stand-in for OkGo's Progress.Action lambda (OkGo is not served): the callback owner it targets.
 */
public class ParamHolder {

    public ContentDispatcher target;
}
