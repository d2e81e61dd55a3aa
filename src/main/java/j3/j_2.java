package j3;

import q3.n_2;

public abstract class j_2 extends c_2 implements q3.f_2<Object> {

    /**
     * Arity reported by a(); fixed at construction.
     */
    private final int h;

    public j_2(int arity, h3.d_2<Object> continuation) {
        super(continuation);
        this.h = arity;
    }

    @Override
    public int a() {
        return this.h;
    }

    @Override
    public String toString() {
        // Frames with a parent use the base "Continuation at" text. Only parentless ones are
        // rendered through n_2.d.
        if (h() != null) {
            return super.toString();
        }
        String rendered = n_2.d(this);
        q3.g_2.d(rendered, "renderLambdaToString(this)");
        return rendered;
    }
}
