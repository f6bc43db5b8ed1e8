package jutils.guiv2;

//Actions to perform both before and after a GUI element is used.
@Deprecated
public interface SidedRunnable {

    /**
     * Runs before the element's action; post() runs after it.
     */
    public void pre();

    public void post();

}
