package h3;

/** Stands in for the continuation type that j3 names h3.d_2: d resumes it with a result. */
public interface d_2<T> {
    g_2 getContext();

    void d(Object result);
}
