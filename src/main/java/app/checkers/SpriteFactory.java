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
     * Loads a new texture, applies position, size, origin, scale, enabled flag and state, then
     * adds the sprite to the stage. Each call loads its own texture, even for an image that was
     * already loaded.
     */
    public static Image createSprite(Group stage, String file, float x , float y, float width, float height, float scaleX, float scaleY, boolean enabled, Touchable btnstate){
        Image sp = new Image(createTexture(file));

        sp.setPosition(x,y);
        sp.setSize(width,height);
        sp.setOrigin(sp.getWidth()/2, sp.getHeight()/2);
        sp.setScale(scaleX,scaleY);
        sp.setVisible(enabled);
        sp.setTouchable(btnstate);
        stage.addActor(sp);

        return sp;

    }


    /**
     * Same steps as createSprite, plus a label. The menu tap handlers compare this label to pick
     * an action.
     */
    public static Image createLabeledSprite(Group stage, String file, float x , float y, float width, float height, float scaleX, float scaleY, boolean enabled, Touchable btnstate, String label){
        Image sp = new Image(createTexture(file));
        sp.setPosition(x,y);
        sp.setSize(width,height);
        sp.setOrigin(sp.getWidth()/2, sp.getHeight()/2);
        sp.setScale(scaleX,scaleY);
        sp.setVisible(enabled);
        sp.setTouchable(btnstate);
        sp.setName(label);
        stage.addActor(sp);

        return sp;

    }

    /**
     * One scale value is used for both axes.
     */
    public static Image createScaledLabeledSprite(Group stage, String file, float x , float y, float width, float height, float scale, boolean enabled, Touchable btnstate, String label){
        Image sp = new Image(createTexture(file));

        sp.setPosition(x,y);
        sp.setSize(width,height);
        sp.setOrigin(sp.getWidth()/2, sp.getHeight()/2);
        sp.setScale(scale,scale);
        sp.setVisible(enabled);
        sp.setTouchable(btnstate);
        sp.setName(label);
        stage.addActor(sp);

        return sp;

    }


    /**
     * Size is passed as both width and height, so this actor is always square.
     */
    public static Label createAnimatedSprite(Group stage, String file, BitmapFont type, Color effects, float x, float y, float size, boolean enabled, Touchable btnstate, boolean act, int runMode){

        Label anim = new Label(file, new Label.LabelStyle(type, effects));
        anim.setPosition(x,y);
        anim.setSize(size,size);
        anim.setOrigin(anim.getWidth()/2, anim.getHeight()/2);
        anim.setVisible(enabled);
        anim.setTouchable(btnstate);
        anim.setWrap(act);
        anim.setAlignment(runMode);
        stage.addActor(anim);
        return anim;
    }

    /**
     * Every texture made here gets Linear in both filter arguments.
     */
    public static Texture createTexture(String imgFile){
        Texture t =new Texture(imgFile);
        t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        return t;
    }
}
