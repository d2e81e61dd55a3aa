package q3;

import java.util.Collections;

/** Stands in for what j3 names q3.n_2: d renders a function as a lambda of its arity. */
public final class n_2 {
    private n_2() {
    }

    public static String d(f_2<?> function) {
        return "(" + String.join(", ", Collections.nCopies(function.a(), "Object")) + ") -> Object";
    }
}
