package app.board;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Static helpers that load a texture, place and size an actor, and add it to a group or the stage.
 * Every call builds a new Texture.
 */
public class SpriteFactory {

    public static Image addSprite(String imagePath, float x, float y, float okdensity, float bgSize, float _okdensity, float _bgSize, Boolean visible, Touchable enabled, Group group) {
        Image actor = new Image(loadTexture(imagePath));
        actor.setPosition(x, y);
        actor.setVisible(visible);
        actor.setSize(okdensity, bgSize);
        actor.setTouchable(enabled);
        // setOrigin gets half of getWidth() and getHeight() as read after setSize has run.
        actor.setOrigin(actor.getWidth() / 2, actor.getHeight() / 2);
        actor.setScale(_okdensity, _bgSize);
        actor.setAlign(2);
        group.addActor(actor);
        return actor;
    }

    /**
     * Unlike addSprite, this sets the name with setName, which the menu listeners compare
     * against. The rotation argument goes to setScale.
     */
    public static Image addButton(String imagePath, float x, float y, float okdensity, float bgSize, float rotation, int bgIndex, boolean visible, Touchable enabled, Group group, String name) {
        DiceSprite button = new DiceSprite(loadTexture(imagePath), bgIndex);
        button.setPosition(x, y);
        button.setSize(okdensity, bgSize);
        button.setScale(rotation);
        button.setOrigin(button.getWidth() / 2, button.getHeight() / 2);
        button.setVisible(visible);
        button.setTouchable(enabled);
        button.setAlign(2);
        button.setName(name);
        group.addActor(button);
        return button;
    }

    /**
     * Same as addButton, except that no name is set and the button goes straight onto the stage.
     */
    public static Image addButtonToStage(String imagePath, float x, float y, float okdensity, float bgSize, float rotation, int bgIndex, boolean visible, Touchable enabled, Stage stage) {
        DiceSprite button = new DiceSprite(loadTexture(imagePath), bgIndex);
        button.setPosition(x, y);
        button.setSize(okdensity, bgSize);
        button.setScale(rotation);
        button.setOrigin(button.getWidth() / 2, button.getHeight() / 2);
        button.setVisible(visible);
        button.setTouchable(enabled);
        button.setAlign(2);
        stage.addActor(button);
        return button;
    }

    public static Image addIndexedSprite(Group group, String imagePath, float x, float y, float okdensity, float bgSize, float _okdensity, float bgIndex, boolean visible, Touchable enabled, int zIndex) {
        Image actor = new Image(loadTexture(imagePath));
        // setZIndex runs before the actor is added to the group, and no setAlign call is made here.
        actor.setZIndex(zIndex);
        actor.setPosition(x, y);
        actor.setSize(okdensity, bgSize);
        actor.setOrigin(actor.getWidth() / 2, actor.getHeight() / 2);
        actor.setScale(_okdensity, bgIndex);
        actor.setVisible(visible);
        actor.setTouchable(enabled);
        group.addActor(actor);
        return actor;
    }

    public static DiceSprite addAnimatedSprite(SlotGroup animationType, String imagePath, float x, float y, float okdensity, float bgSize, float _okdensity, float bgIndex, int rows, int cols, boolean visible, Touchable enabled, Group group) {
        // The group goes both to the DiceSprite constructor and to addActor below.
        DiceSprite sprite = new DiceSprite(loadTexture(imagePath), rows, cols, animationType, group);
        sprite.setPosition(x, y);
        sprite.setVisible(visible);
        sprite.setTouchable(enabled);
        sprite.setSize(okdensity, bgSize);
        sprite.setOrigin(sprite.getWidth() / 2, sprite.getHeight() / 2);
        sprite.setScale(_okdensity, bgIndex);
        group.addActor(sprite);
        return sprite;
    }

    public static Texture loadTexture(String path) {
        Texture texture = new Texture(path);
        // Linear filtering for both filter slots.
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return texture;
    }
}
