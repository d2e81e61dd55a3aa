package j3;

/** Stands in for what j3 names g_2.b: the hook told each time a frame is resumed; nothing listens here. */
public final class g_2 {
    private g_2() {
    }

    public static void b(h3.d_2<?> frame) {
    }
}
