/*
 * Static helpers that create scene2d Images from texture files, place and size them, and attach
 * them to a group or the stage. Each helper loads its own Texture through loadTexture, centres the
 * origin after sizing so that scale actions pivot there, and returns the actor for the caller to
 * keep. Only addButton names its actor, which is what MenuScreen's listeners compare against.
 */
package app.board;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

public class SpriteFactory {

    /**
     * Returns a plain Image with no name, so MenuScreen's name-matching listeners would skip it.
     * Scale is applied per axis.
     */
    public static Image addSprite(String imagePath, float x, float y, float width, float height, float scaleX, float scaleY, Boolean visible, Touchable touchable, Group group) {
        Image actor = new Image(loadTexture(imagePath));
        actor.setPosition(x, y);
        actor.setVisible(visible);
        actor.setSize(width, height);
        actor.setTouchable(touchable);
        // setOrigin gets half of getWidth() and getHeight() as read after setSize has run.
        actor.setOrigin(actor.getWidth() / 2, actor.getHeight() / 2);
        actor.setScale(scaleX, scaleY);
        actor.setAlign(Align.top);
        group.addActor(actor);
        return actor;
    }

    /**
     * Unlike addSprite, this sets the name with setName, which the menu listeners compare
     * against. The rotation argument goes to setScale.
     */
    public static Image addButton(String imagePath, float x, float y, float width, float height, float scale, int index, boolean visible, Touchable touchable, Group group, String name) {
        // index is passed straight to the DiceSprite constructor.
        DiceSprite button = new DiceSprite(loadTexture(imagePath), index);
        button.setPosition(x, y);
        button.setSize(width, height);
        button.setScale(scale);
        // Example: a button 150.984 wide gets an origin x of 75.492, so MenuScreen's 0.95 pulse
        // shrinks it toward its centre.
        button.setOrigin(button.getWidth() / 2, button.getHeight() / 2);
        button.setVisible(visible);
        button.setTouchable(touchable);
        button.setAlign(Align.top);
        button.setName(name);
        group.addActor(button);
        return button;
    }

    /**
     * Same setup as addButton, but without setName, and attached straight to the stage instead of
     * to a group.
     */
    public static Image addButtonToStage(String imagePath, float x, float y, float width, float height, float scale, int index, boolean visible, Touchable touchable, Stage stage) {
        DiceSprite button = new DiceSprite(loadTexture(imagePath), index);
        button.setPosition(x, y);
        button.setSize(width, height);
        button.setScale(scale);
        button.setOrigin(button.getWidth() / 2, button.getHeight() / 2);
        button.setVisible(visible);
        button.setTouchable(touchable);
        button.setAlign(Align.top);
        stage.addActor(button);
        return button;
    }

    public static Image addIndexedSprite(Group group, String imagePath, float x, float y, float width, float height, float scaleX, float scaleY, boolean visible, Touchable touchable, int zIndex) {
        Image actor = new Image(loadTexture(imagePath));
        // setZIndex runs before the actor is added to the group, and no setAlign call is made here.
        actor.setZIndex(zIndex);
        actor.setPosition(x, y);
        actor.setSize(width, height);
        actor.setOrigin(actor.getWidth() / 2, actor.getHeight() / 2);
        actor.setScale(scaleX, scaleY);
        actor.setVisible(visible);
        actor.setTouchable(touchable);
        group.addActor(actor);
        return actor;
    }

    public static DiceSprite addAnimatedSprite(SlotGroup slotGroup, String imagePath, float x, float y, float width, float height, float scaleX, float scaleY, int index, int number, boolean visible, Touchable touchable, Group group) {
        // The group goes both to the DiceSprite constructor and to addActor below.
        DiceSprite sprite = new DiceSprite(loadTexture(imagePath), index, number, slotGroup, group);
        sprite.setPosition(x, y);
        sprite.setVisible(visible);
        sprite.setTouchable(touchable);
        sprite.setSize(width, height);
        sprite.setOrigin(sprite.getWidth() / 2, sprite.getHeight() / 2);
        sprite.setScale(scaleX, scaleY);
        group.addActor(sprite);
        return sprite;
    }

    public static Texture loadTexture(String path) {
        // Results are not cached: every call makes a separate Texture from an internal file path,
        // even for a path already loaded, and the caller owns it.
        Texture texture = new Texture(path);
        // Linear filtering for both minification and magnification keeps images smooth when the
        // StretchViewport scales the 720 by 1280 world.
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return texture;
    }
}
