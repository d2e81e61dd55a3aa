package x0;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Stands in for the libGDX Group that the files name x0.e_2: n0 addActor, M hit (the files take the hit
 * as an x0.b_2; any other hit, such as a group, has no name for them and comes back null), w0 children.
 */
public class e_2 extends Group implements Actor {
    public void n0(com.badlogic.gdx.scenes.scene2d.Actor actor) {
        addActor(actor);
    }

    public b_2 M(float x, float y, boolean touchable) {
        com.badlogic.gdx.scenes.scene2d.Actor hit = hit(x, y, touchable);
        return hit instanceof b_2 ? (b_2) hit : null;
    }

    public Items<com.badlogic.gdx.scenes.scene2d.Actor> w0() {
        return new Items<>(getChildren());
    }
}
