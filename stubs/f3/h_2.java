package f3;

/** Stands in for what j3 names f3.h_2: a(th) makes the failure result of th. */
public final class h_2 {
    private h_2() {
    }

    public static Object a(Throwable exception) {
        return new g_2.Failure(exception);
    }
}
