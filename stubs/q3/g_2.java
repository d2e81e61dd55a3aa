package q3;

/** Stands in for the null checks that j3 names q3.g_2: b checks a value, d an expression's value. */
public final class g_2 {
    private g_2() {
    }

    public static void b(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void d(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
