/*
 * Builds scene2d actors in a single call each. The three Image builders create a texture from a
 * file path, apply position, size, a centred origin, scale, visibility and touchability,
 * optionally set a name, and add the image to the given group. createLabel does the same for text
 * with a given font and colour. Every builder returns the new actor, so callers such as
 * MainMenuScreen can keep a reference for later visibility changes.
 */
package app.checkers;
import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public  class SpriteFactory
{
    /**
     * Loads a new texture, applies position, size, origin, scale, visibility and touchability, then
     * adds the sprite to the parent group. Each call loads its own texture, even for an image that
     * was already loaded.
     */
    public static Image createSprite(Group parent, String file, float x , float y, float width, float height, float scaleX, float scaleY, boolean visible, Touchable touchable){
        Image sp = new Image(createTexture(file));

        sp.setPosition(x,y);
        sp.setSize(width,height);
        // A centred origin makes setScale and scale actions, such as the menu's 0.95 tap press,
        // shrink the image around its middle rather than its lower-left corner.
        sp.setOrigin(sp.getWidth()/2, sp.getHeight()/2);
        sp.setScale(scaleX,scaleY);
        sp.setVisible(visible);
        sp.setTouchable(touchable);
        parent.addActor(sp);

        return sp;

    }


    /**
     * Same steps as createSprite, plus a name. The menu tap handlers compare this name to pick
     * an action.
     */
    public static Image createLabeledSprite(Group parent, String file, float x , float y, float width, float height, float scaleX, float scaleY, boolean visible, Touchable touchable, String name){
        Image sp = new Image(createTexture(file));
        sp.setPosition(x,y);
        sp.setSize(width,height);
        sp.setOrigin(sp.getWidth()/2, sp.getHeight()/2);
        sp.setScale(scaleX,scaleY);
        sp.setVisible(visible);
        sp.setTouchable(touchable);
        sp.setName(name);
        parent.addActor(sp);

        return sp;

    }

    /**
     * Works like createLabeledSprite, but applies one scale value to both axes.
     */
    public static Image createScaledLabeledSprite(Group parent, String file, float x , float y, float width, float height, float scale, boolean visible, Touchable touchable, String name){
        Image sp = new Image(createTexture(file));

        sp.setPosition(x,y);
        sp.setSize(width,height);
        sp.setOrigin(sp.getWidth()/2, sp.getHeight()/2);
        sp.setScale(scale,scale);
        sp.setVisible(visible);
        sp.setTouchable(touchable);
        sp.setName(name);
        parent.addActor(sp);

        return sp;

    }


    /**
     * size is used for both width and height, giving a square box in which wrap and align place
     * the text. Each label gets a new LabelStyle.
     */
    public static Label createLabel(Group parent, String text, BitmapFont font, Color color, float x, float y, float size, boolean visible, Touchable touchable, boolean wrap, int align){

        Label label = new Label(text, new Label.LabelStyle(font, color));
        label.setPosition(x,y);
        label.setSize(size,size);
        label.setOrigin(label.getWidth()/2, label.getHeight()/2);
        label.setVisible(visible);
        label.setTouchable(touchable);
        label.setWrap(wrap);
        label.setAlignment(align);
        parent.addActor(label);
        return label;
    }

    /**
     * Texture(String) resolves the path as an internal file. Linear filtering for both
     * minification and magnification smooths the image when it is drawn at a size other than its
     * own.
     */
    public static Texture createTexture(String imgFile){
        Texture t =new Texture(imgFile);
        t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        return t;
    }
}
