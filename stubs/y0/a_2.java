package y0;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** Stands in for the libGDX Actions that the files name y0.a_2: each short member hands on to one real one. */
public class a_2 {
    public static Action p(Action first, Action second) {
        return Actions.sequence(first, second);
    }

    public static Action q(Action first, Action second, Action third) {
        return Actions.sequence(first, second, third);
    }

    public static Action j(Action first, Action second) {
        return Actions.parallel(first, second);
    }

    public static Action k(Runnable runnable) {
        return Actions.run(runnable);
    }

    public static Action c(float duration) {
        return Actions.delay(duration);
    }

    public static Action m(float x, float y, float duration) {
        return Actions.scaleTo(x, y, duration);
    }

    public static Action n(float x, float y, float duration, Interpolation interpolation) {
        return Actions.scaleTo(x, y, duration, interpolation);
    }

    public static Action h(float x, float y, float duration) {
        return Actions.moveTo(x, y, duration);
    }

    public static Action i(float x, float y, float duration, Interpolation interpolation) {
        return Actions.moveTo(x, y, duration, interpolation);
    }

    public static Action g(Action action) {
        return Actions.forever(action);
    }

    public static Action e(float duration) {
        return Actions.fadeIn(duration);
    }

    public static Action f(float duration) {
        return Actions.fadeOut(duration);
    }
}
