package x0;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;

/**
 * Stands in for the libGDX Actor's short members that the files call; x0.b_2 (Actor), x0.e_2 (Group)
 * and z0.Label implement it, and each member hands on to the real Actor member of the same object.
 */
public interface Actor {
    private com.badlogic.gdx.scenes.scene2d.Actor actor() {
        return (com.badlogic.gdx.scenes.scene2d.Actor) this;
    }

    default void c0(float x, float y) {
        actor().setPosition(x, y);
    }

    default void h0(float width, float height) {
        actor().setSize(width, height);
    }

    default void a0(float originX, float originY) {
        actor().setOrigin(originX, originY);
    }

    default void g0(float scaleX, float scaleY) {
        actor().setScale(scaleX, scaleY);
    }

    default void f0(float scale) {
        actor().setScale(scale);
    }

    default void e0(float degrees) {
        actor().setRotation(degrees);
    }

    default void e0(int index) {
        actor().setZIndex(index);
    }

    default void T(float degrees) {
        actor().rotateBy(degrees);
    }

    default void k0(boolean visible) {
        actor().setVisible(visible);
    }

    default void j0(Touchable touchable) {
        actor().setTouchable(touchable);
    }

    default void Z(String name) {
        actor().setName(name);
    }

    default String y() {
        return actor().getName();
    }

    default float I() {
        return actor().getX();
    }

    default float K() {
        return actor().getY();
    }

    default float H() {
        return actor().getWidth();
    }

    default float x() {
        return actor().getHeight();
    }

    default void j(Action action) {
        actor().addAction(action);
    }

    default void k(EventListener listener) {
        actor().addListener(listener);
    }

    default Items<Action> u() {
        return new Items<>(actor().getActions());
    }

    default void S() {
        actor().remove();
    }

    default void l() {
        actor().clear();
    }

    default void m() {
        actor().clearActions();
    }

    default void X(Color color) {
        actor().setColor(color);
    }

    /** What u() and w0() give: f is the count, get(i) an entry. */
    final class Items<T> {
        public final int f;
        private final Array<T> items;

        Items(Array<T> items) {
            this.items = items;
            this.f = items.size;
        }

        public T get(int index) {
            return items.get(index);
        }
    }
}
