package app.checkers;

import r0.l_2;

import com.badlogic.gdx.scenes.scene2d.Touchable;

public  class SpriteFactory
{
    /**
     * Loads a new texture, applies position, size, origin, scale, enabled flag and state, then
     * adds the sprite to the stage. Each call loads its own texture, even for an image that was
     * already loaded.
     */
    public static z0.b_2 createSprite(x0.e_2 stage, String file, float x , float y, float width, float height, float scaleX, float scaleY, boolean enabled, Touchable btnstate){
        z0.b_2 sp = new z0.b_2(createTexture(file));

        sp.c0(x,y);
        sp.h0(width,height);
        sp.a0(sp.H()/2, sp.x()/2);
        sp.g0(scaleX,scaleY);
        sp.k0(enabled);
        sp.j0(btnstate);
        stage.n0(sp);

        return sp;

    }


    /**
     * Same steps as createSprite, plus a label. The menu tap handlers compare this label to pick
     * an action.
     */
    public static z0.b_2 createLabeledSprite(x0.e_2 stage, String file, float x , float y, float width, float height, float scaleX, float scaleY, boolean enabled, Touchable btnstate, String label){
        z0.b_2 sp = new z0.b_2(createTexture(file));
        sp.c0(x,y);
        sp.h0(width,height);
        sp.a0(sp.H()/2, sp.x()/2);
        sp.g0(scaleX,scaleY);
        sp.k0(enabled);
        sp.j0(btnstate);
        sp.Z(label);
        stage.n0(sp);

        return sp;

    }

    /**
     * One scale value is used for both axes.
     */
    public static z0.b_2 createScaledLabeledSprite(x0.e_2 stage, String file, float x , float y, float width, float height, float scale, boolean enabled, Touchable btnstate, String label){
        z0.b_2 sp = new z0.b_2(createTexture(file));

        sp.c0(x,y);
        sp.h0(width,height);
        sp.a0(sp.H()/2, sp.x()/2);
        sp.g0(scale,scale);
        sp.k0(enabled);
        sp.j0(btnstate);
        sp.Z(label);
        stage.n0(sp);

        return sp;

    }


    /**
     * Size is passed as both width and height, so this actor is always square.
     */
    public static z0.c_2 createAnimatedSprite(x0.e_2 stage, String file, s0.c_2 type, r0.b_2 effects, float x, float y, float size, boolean enabled, Touchable btnstate, boolean act, int runMode){

        z0.c_2 anim = new z0.c_2(file, new z0.c_2.a_2(type, effects));
        anim.c0(x,y);
        anim.h0(size,size);
        anim.a0(anim.H()/2, anim.x()/2);
        anim.k0(enabled);
        anim.j0(btnstate);
        anim.u0(act);
        anim.q0(runMode);
        stage.n0(anim);
        return anim;
    }

    /**
     * Every texture made here gets Linear in both filter arguments.
     */
    public static l_2 createTexture(String imgFile){
        l_2 t =new l_2(imgFile);
        t.i(l_2.a_2.Linear, l_2.a_2.Linear);
        return t;
    }
}
