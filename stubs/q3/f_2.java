package q3;

/** Stands in for the function type that j3 names q3.f_2: a() is its arity. */
public interface f_2<R> {
    int a();
}
