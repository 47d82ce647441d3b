package ir.tapsell.plus;

public class ClassChecker {

    /**
     * Whether the named class can be loaded, i.e. whether the library that holds it is in the app.
     */
    public static boolean isClassAvailable(String className) {
        // forName also runs the class's static initializers. A null name throws
        // NullPointerException, and errors other than ClassNotFoundException pass to the caller.
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
