package j3;

/** Stands in for what j3 names f_2.d: a frame's source position, which no frame here records, so none. */
public final class f_2 {
    private f_2() {
    }

    public static StackTraceElement d(a_2 frame) {
        return null;
    }
}
