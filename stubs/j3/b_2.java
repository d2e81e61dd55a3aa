package j3;

/** Stands in for what j3 names b_2.e: the continuation a frame holds once its intercepted one is released. */
public final class b_2 implements h3.d_2<Object> {
    public static final b_2 e = new b_2();

    private b_2() {
    }

    @Override
    public h3.g_2 getContext() {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public void d(Object result) {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public String toString() {
        return "This continuation is already complete";
    }
}
