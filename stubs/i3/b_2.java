package i3;

/** Stands in for what j3 names i3.b_2: c() is the marker a frame returns when it suspends. */
public final class b_2 {
    private static final Object SUSPENDED = new Object() {
        @Override
        public String toString() {
            return "COROUTINE_SUSPENDED";
        }
    };

    private b_2() {
    }

    public static Object c() {
        return SUSPENDED;
    }
}
