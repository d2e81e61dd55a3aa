package h3;

/** Stands in for the coroutine context that j3 names h3.g_2: a(key) gives the entry held under that key, or null. */
public interface g_2 {
    b_2 a(c_2 key);

    /** An entry of a context; on its own it is a context that holds just itself. */
    interface b_2 extends g_2 {
        c_2 getKey();

        @Override
        default b_2 a(c_2 key) {
            return key == getKey() ? this : null;
        }
    }

    /** A key of a context. */
    interface c_2 {
    }
}
