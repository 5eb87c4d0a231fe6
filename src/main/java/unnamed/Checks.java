package unnamed;

public final class Checks {
    /**
     * Refuses a null argument, naming the parameter.
     */
    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
