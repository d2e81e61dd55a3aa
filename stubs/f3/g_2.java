package f3;

/**
 * Stands in for the result type that j3 names f3.g_2: a(value) is the result of a value, which is the
 * value itself, and a failure is a Failure holding what was thrown. e is its companion.
 */
public final class g_2 {
    public static final a_2 e = new a_2();

    private g_2() {
    }

    public static Object a(Object value) {
        return value;
    }

    public static final class a_2 {
        private a_2() {
        }
    }

    public static final class Failure {
        public final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public String toString() {
            return "Failure(" + exception + ")";
        }
    }
}
