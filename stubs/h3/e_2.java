package h3;

/**
 * Stands in for the continuation interceptor that j3 names h3.e_2, the context entry under key b: A
 * wraps a continuation, F is handed the wrapper back once its frame is done.
 */
public interface e_2 extends g_2.b_2 {
    g_2.c_2 b = new g_2.c_2() {
    };

    <T> d_2<T> A(d_2<T> continuation);

    void F(d_2<?> continuation);

    @Override
    default g_2.c_2 getKey() {
        return b;
    }
}
