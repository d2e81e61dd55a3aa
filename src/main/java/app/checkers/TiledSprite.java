package app.checkers;
import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * A sprite that records its board row and column and its side. The constructor adds it to the
 * parent group, so constructing it is enough to put it on screen.
 */
public class TiledSprite extends Image {

    public int  boardCol;
    public int  boardRow;
    public int side;
    public int frameOffset;



    public TiledSprite( Texture texture , Group parent, Color color, int col, int row, int offSet, int side, float x , float y, float width, float height,float scale, boolean visible, Touchable touchable ){
        super(texture);
        this.boardCol = col;
        this.boardRow = row;
        this.side = side;
        this.frameOffset = offSet;

        setPosition(x,y);
        setSize(width,height);
        setOrigin(getWidth()/2, getHeight()/2);
        setScale(scale);
        setVisible(visible);
        setTouchable(touchable);
        setColor(color);
        parent.addActor(this);



    }


    /**
     * Only the tile indices change here. side and frameOffset keep their constructor values.
     */
    public void setTileIndex(int col, int row){
        this.boardCol=col;
        this.boardRow = row;

    }

}
