package app.board;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import r0.Texture;
import x0.e_2;
import x0.h_2;
import z0.b_2;

/**
 * Static helpers that load a texture, place and size an actor, and add it to a group or the stage.
 * Every call builds a new Texture.
 */
public class SpriteFactory {

    public static b_2 addSprite(String imagePath, float x, float y, float okdensity, float bgSize, float _okdensity, float _bgSize, Boolean visible, Touchable enabled, e_2 group) {
        b_2 actor = new b_2(loadTexture(imagePath));
        actor.c0(x, y);
        actor.k0(visible);
        actor.h0(okdensity, bgSize);
        actor.j0(enabled);
        // a0 gets half of H() and x() as read after h0 has run.
        actor.a0(actor.H() / 2, actor.x() / 2);
        actor.g0(_okdensity, _bgSize);
        actor.p0(2);
        group.n0(actor);
        return actor;
    }

    /**
     * Unlike addSprite, this sets the name with Z, which the menu listeners compare against. The
     * rotation argument goes to f0.
     */
    public static b_2 addButton(String imagePath, float x, float y, float okdensity, float bgSize, float rotation, int bgIndex, boolean visible, Touchable enabled, e_2 group, String name) {
        DiceSprite button = new DiceSprite(loadTexture(imagePath), bgIndex);
        button.c0(x, y);
        button.h0(okdensity, bgSize);
        button.f0(rotation);
        button.a0(button.H() / 2, button.x() / 2);
        button.k0(visible);
        button.j0(enabled);
        button.p0(2);
        button.Z(name);
        group.n0(button);
        return button;
    }

    /**
     * Same as addButton, except that no name is set and the button goes straight onto the stage.
     */
    public static b_2 addButtonToStage(String imagePath, float x, float y, float okdensity, float bgSize, float rotation, int bgIndex, boolean visible, Touchable enabled, h_2 stage) {
        DiceSprite button = new DiceSprite(loadTexture(imagePath), bgIndex);
        button.c0(x, y);
        button.h0(okdensity, bgSize);
        button.f0(rotation);
        button.a0(button.H() / 2, button.x() / 2);
        button.k0(visible);
        button.j0(enabled);
        button.p0(2);
        stage.T(button);
        return button;
    }

    public static b_2 addIndexedSprite(e_2 group, String imagePath, float x, float y, float okdensity, float bgSize, float _okdensity, float bgIndex, boolean visible, Touchable enabled, int zIndex) {
        b_2 actor = new b_2(loadTexture(imagePath));
        // e0 runs before the actor is added to the group, and no p0 call is made here.
        actor.e0(zIndex);
        actor.c0(x, y);
        actor.h0(okdensity, bgSize);
        actor.a0(actor.H() / 2, actor.x() / 2);
        actor.g0(_okdensity, bgIndex);
        actor.k0(visible);
        actor.j0(enabled);
        group.n0(actor);
        return actor;
    }

    public static DiceSprite addAnimatedSprite(SlotGroup animationType, String imagePath, float x, float y, float okdensity, float bgSize, float _okdensity, float bgIndex, int rows, int cols, boolean visible, Touchable enabled, e_2 group) {
        // The group goes both to the DiceSprite constructor and to n0 below.
        DiceSprite sprite = new DiceSprite(loadTexture(imagePath), rows, cols, animationType, group);
        sprite.c0(x, y);
        sprite.k0(visible);
        sprite.j0(enabled);
        sprite.h0(okdensity, bgSize);
        sprite.a0(sprite.H() / 2, sprite.x() / 2);
        sprite.g0(_okdensity, bgIndex);
        group.n0(sprite);
        return sprite;
    }

    public static Texture loadTexture(String path) {
        Texture texture = new Texture(path);
        // Linear filtering for both filter slots.
        texture.i(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return texture;
    }
}
