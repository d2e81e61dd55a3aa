/*
 * Makes a ContinuationImpl frame usable as a function object: it reports through FunctionBase the
 * arity given at construction, and it prints as a lambda only when it has no parent.
 */
package j3;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class SuspendLambda extends ContinuationImpl implements FunctionBase<Object> {

    /**
     * Arity reported by getArity(); fixed at construction.
     */
    private final int arity;

    public SuspendLambda(int arity, Continuation<Object> completion) {
        // The context comes from completion, as in ContinuationImpl.
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        // Frames with a parent use the base "Continuation at" text. Only parentless ones are
        // rendered through Reflection.renderLambdaToString.
        if (getCompletion() != null) {
            return super.toString();
        }
        String rendered = Reflection.renderLambdaToString(this);
        // A null from renderLambdaToString fails here, with the given expression text in the
        // message.
        Intrinsics.checkNotNullExpressionValue(rendered, "renderLambdaToString(this)");
        return rendered;
    }
}
