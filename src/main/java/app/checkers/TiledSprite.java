package app.checkers;

import r0.l_2;

import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * A sprite that records its tile row, tile column and frame range. The constructor adds it to the
 * stage, so constructing it is enough to put it on screen.
 */
public class TiledSprite extends z0.b_2 {

    public int  tileRow;
    public int  tileColumn;
    public int frameCount;
    public int frameOffset;



    public TiledSprite( l_2 texture , x0.e_2 stage, r0.b_2 effect, int tiledRow, int tiledColumn, int offSet, int frameCount, float x , float y, float width, float height,float rotation, boolean enabled, Touchable btnstate ){
        super(texture);
        this.tileRow = tiledRow;
        this.tileColumn = tiledColumn;
        this.frameCount = frameCount;
        this.frameOffset = offSet;

        c0(x,y);
        h0(width,height);
        a0(H()/2, x()/2);
        f0(rotation);
        k0(enabled);
        j0(btnstate);
        X(effect);
        stage.n0(this);



    }


    /**
     * Only the tile indices change here. frameCount and frameOffset keep their constructor values.
     */
    public void setTileIndex(int rowIndex, int columnIndex){
        this.tileRow=rowIndex;
        this.tileColumn = columnIndex;

    }

}
