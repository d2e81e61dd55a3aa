package app.checkers;
import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * A sprite that records its tile row, tile column and frame range. The constructor adds it to the
 * stage, so constructing it is enough to put it on screen.
 */
public class TiledSprite extends Image {

    public int  tileRow;
    public int  tileColumn;
    public int frameCount;
    public int frameOffset;



    public TiledSprite( Texture texture , Group stage, Color effect, int tiledRow, int tiledColumn, int offSet, int frameCount, float x , float y, float width, float height,float rotation, boolean enabled, Touchable btnstate ){
        super(texture);
        this.tileRow = tiledRow;
        this.tileColumn = tiledColumn;
        this.frameCount = frameCount;
        this.frameOffset = offSet;

        setPosition(x,y);
        setSize(width,height);
        setOrigin(getWidth()/2, getHeight()/2);
        setScale(rotation);
        setVisible(enabled);
        setTouchable(btnstate);
        setColor(effect);
        stage.addActor(this);



    }


    /**
     * Only the tile indices change here. frameCount and frameOffset keep their constructor values.
     */
    public void setTileIndex(int rowIndex, int columnIndex){
        this.tileRow=rowIndex;
        this.tileColumn = columnIndex;

    }

}
