/*
 * Runs the main menu on a shared stage, laid out in a 720 by 1280 coordinate space. show() must
 * run first, since it creates the batch and texture that render() draws and hide() disposes, along
 * with the sprites and the tap listener. Taps can open the rules page, and its life is tracked by
 * two pieces of state: ruleScene is non-null while the page exists, and ruleOpen is true until its
 * slide-out finishes. keyDown and the tap handlers read these to decide whether to close the page,
 * leave the menu, or exit once screenState reaches 5.
 */
package app.checkers;

import ludo.core.LudoGame;
import ludo.core.MenuScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.Input;

/**
 * Main menu. show() builds the scene, taps are routed by actor label, and the rules page opens as a
 * second scene that slides over the first.
 */
public  class MainMenuScreen extends InputAdapter implements Screen {

    /**
     * Starts at 0. A "yes" tap sets it to 5, and closeRulePage then exits the app when its
     * slide-out ends.
     */
    int screenState = 0;
    public Stage stage;
    private SpriteBatch spriteBatch;
    private Texture backgroundTexture;
    /**
     * These groups are static, so every instance shares them. Each constructor replaces mainScene,
     * and ruleScene is null whenever no rules page exists.
     */
    static  Group mainScene;
    static  Group ruleScene;

    /**
     * ruleOpen becomes true when showRulePage builds the page. It becomes false when
     * closeRulePage's slide-out completes or when hide runs.
     */
    boolean paused,ruleOpen;
  /**
   * Set in show(). Being static, they let the rules page callbacks reach the sprites of whichever
   * menu built them last.
   */
  public static  Image mainBackground;
  public static   Image ruleButton;


    public MainMenuScreen(Stage stage)
    {

        this.stage=stage;
        // 360,640 is the centre of the 720 by 1280 layout that all sprite positions here use, so
        // scaling or rotating the group pivots on the screen centre.
        this.mainScene = new Group();
        mainScene.setOrigin(360,640);
        stage.addActor(mainScene);

    }

    /**
     * If the rules page exists, back or escape starts its slide-out. If it does not, the key
     * replaces this screen with a new MenuScreen on the same stage. Returning false lets the
     * InputMultiplexer pass the key on to the stage as well.
     */
    @Override
    public boolean keyDown(int key) {
        // back key or escape key
        if(key==Input.Keys.BACK || key == Input.Keys.ESCAPE){

            if(ruleScene!=null){
                if(!ruleOpen){
                    closeRulePage();
                    System.out.println(" is ");
                }else{
                    closeRulePage();
                }
            }
            else{
                if(!ruleOpen)
                    LudoGame.instance.setScreen(new MenuScreen(stage));
                else
                    closeRulePage();
            }
        }
        return false;
    }


    /**
     * Teardown resets ruleOpen, disposes mainScene, drops a rules page left open and releases
     * what show() made.
     */
    @Override
    public void hide() {

        saveState();
        ruleOpen=false;
        disposeMainScene();
        ruleScene=null;
        spriteBatch.dispose();
        backgroundTexture.dispose();

    }
    public void saveState() {


    }

    /**
     * Acts only when ruleScene.getActions().size is 0. Otherwise the call does nothing.
     */
    public void closeRulePage(){
        if(ruleScene!=null){
            // A running action means the page is still sliding in or already sliding out. Skipping
            // here avoids starting a second slide and a second removal.
            if(ruleScene.getActions().size==0){
                // The page moves to x = -720, its full width past the left edge, over 0.6 seconds.
                // Only after that does the callback remove it.
                ruleScene.addAction(Actions.sequence(Actions.moveTo(-720,0,0.6f, Interpolation.swingIn),Actions.run(new Runnable() {public void run () {
                    // hide() may have dropped the page while it was sliding. In that case
                    // ruleScene is null and only ruleOpen is reset.
                    if(ruleScene!=null){
                        ruleScene.clear();
                        ruleScene.remove();
                        ruleScene=null;
                        if(screenState == 5){
                            Gdx.app.exit();
                        }
                        // Undoes what showRulePage changed: the blocking bg sprite is hidden and
                        // the rules button is shown again.
                        mainBackground.setVisible(false);
                        ruleButton.setVisible(true);
                    }

                    ruleOpen = false;
                }
                })));
            }
        }

    }

    public void showRulePage(){
        System.out.println(ruleOpen+"in    top of method  ");
        // Does nothing while a page already exists, so repeated rulebtn taps cannot stack pages.
        if(ruleScene==null){
            ruleScene = new Group();
            stage.addActor(ruleScene);
            // x = 720 puts the page just past the right edge of the 720-wide layout, and the slide
            // below brings it to 0.
            ruleScene.setPosition(720,0);
            ruleOpen=true;
            System.out.println(ruleOpen+"   is rule page ");

            mainBackground.setVisible(true);

            ruleButton.setVisible(false);
            // The rules image is Touchable.disabled, so ruleScene.hit skips it and only the named
            // back sprite can be returned.
            SpriteFactory.createLabeledSprite(ruleScene, "assert/shologutirules.png",0,0,720,1280,1.0f,1.0f,true, Touchable.disabled,"rule");

            // 1280 - 128 puts the back button's bottom at y = 1152, so its 79.2-unit square
            // reaches 1231.2.
            SpriteFactory.createLabeledSprite(ruleScene, "assert/back.png",28.8f,1280-128,79.2f,79.2f,1.0f,1.0f,true, Touchable.enabled,"back");

            // The tap listener is attached only when the 0.6-second slide-in ends, so taps during
            // the slide get no response from the page.
            ruleScene.addAction(Actions.sequence(Actions.moveTo(0,0,0.6f, Interpolation.swingOut),Actions.run(new Runnable() {public void run () {
                ruleScene.addListener(new InputListener() {
                    @Override
                    public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                        // Only the first finger is handled; other pointers are ignored.
                        if (pointer == 0) { //first pointer only
                            final    Actor hit = ruleScene.hit(x, y, true);
                            if (hit != null ) {
                                if (null != hit.getName()){

                                    // A named sprite shrinks to 95% and back, taking 0.1 s each
                                    // way, and its action then runs 0.2 s after the touch.
                                    hit.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.1f),
                                            Actions.scaleTo(1f, 1f, 0.1f), Actions.run(new Runnable() {
                                        public void run () {
                                            if("yes".equals(hit.getName())){
                                                screenState=5;
                                                closeRulePage();

                                            }else if("no".equals(hit.getName()) || "back".equals(hit.getName())){
                                               closeRulePage();
                                            }
                                        }

                                    })));




                                }

                            }
                        }
                        // Returning false means this listener receives no touchUp or drag events
                        // for the rest of this touch.
                        return false;
                    }
                });

            }
            })));
        }

    }

    @Override
    public void resume() {
        paused=false;
    }

    @Override
    public void pause() {
        paused=true;
    }

    @Override
    public void dispose() {
    }

    @Override
    public void resize(int width, int height) {

        // The camera is recentred after the viewport update so that the world point 360,640, the
        // middle of the layout, stays at the screen centre.
        stage.getViewport().update( width, height);
        stage.getCamera().position.x = 360;
        stage.getCamera().position.y = 640;
        stage.getCamera().update();
    }

    public void disposeMainScene() {
        if(mainScene!=null){
            mainScene.clear();
            mainScene.remove();
        }

    }


    @Override
    public void show() {

        spriteBatch = new SpriteBatch();

        // This texture is drawn directly in render(), apart from the scene's own bg.jpg sprite.
        backgroundTexture = new Texture(Gdx.files.internal("assert/bg.jpg"));
        /*MAIN BACKGROUND*/
        SpriteFactory.createSprite(mainScene, "assert/bg.jpg",0,0,720,1280,1.0f,1.0f,true, Touchable.enabled);



        // 1280 - 512 puts the title's bottom at y = 768, and with a height of 345.6 its top sits
        // at 1113.6.
        SpriteFactory.createSprite(mainScene, "assert/sholotitle.png",18,1280-512,684,345.6f,1.0f,1.0f,true, Touchable.disabled);

        /*PLAY PAGE*/
        SpriteFactory.createScaledLabeledSprite(mainScene, "assert/computer.png", 36, 256, 295.2f ,345.6f, 1.0f, true, Touchable.enabled, "play");
        // The buttons leave a gap of 388.8 - (36 + 295.2) = 57.6 units. This button ends at 684,
        // which is 36 units from the right edge and mirrors the left button's margin.
        SpriteFactory.createScaledLabeledSprite(mainScene, "assert/local.png", 388.8f, 256, 295.2f ,345.6f , 1.0f, true, Touchable.enabled, "user");

        // A second bg.jpg sprite, labelled "bg", created hidden. While showRulePage shows it, it takes
        // the taps meant for the buttons under the rules page; closeRulePage hides it again.
        mainBackground = SpriteFactory.createLabeledSprite(mainScene, "assert/bg.jpg",0,0,720,1280,1.0f,1.0f,false, Touchable.enabled,"bg");
        // 626.4 + 79.2 = 705.6, which leaves 14.4 units to the right edge. showRulePage hides this
        // button while the page is open.
        ruleButton = SpriteFactory.createLabeledSprite(mainScene, "assert/rulesbtn.png",626.4f,1164.8f,79.2f,79.2f,1.0f,1.0f,true, Touchable.enabled,"rulebtn");

        mainScene.addListener(new InputListener() {
            @Override
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                if (pointer == 0) { //first pointer only
                    // hit() checks children from the last added to the first and skips hidden or
                    // untouchable actors. The title is untouchable, so it is never returned.
                    final    Actor hit = mainScene.hit(x, y, true);
                    if (hit != null ) {
                        if (null != hit.getName()){

                            hit.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.1f),
                                    Actions.scaleTo(1f, 1f, 0.1f), Actions.run(new Runnable() {
                                public void run () {
                                    if("play".equals(hit.getName())) {
                                        // checkersMode is 0 for "play" and 1 for "user".
                                        // CheckersScreen gets the same arguments in both cases, so
                                        // this static is the only thing that separates the two
                                        // modes.
                                        LudoGame.checkersMode = 0;
                                        LudoGame.instance.setScreen(new CheckersScreen(stage, null));
                                    }
                                    else if("user".equals(hit.getName()))
                                    {
                                        LudoGame.checkersMode = 1;
                                        LudoGame.instance.setScreen(new CheckersScreen(stage, null));
                                    }
                                    else if("rate".equals(hit.getName())){
                                        // The rate link opens only when a platform exists and
                                        // returns a non-null URL. Otherwise the tap just plays the
                                        // press animation.
                                        if(LudoGame.platform!=null){
                                            if(LudoGame.platform.getRateUrl()!=null){
                                                Gdx.net.openURI(LudoGame.platform.getRateUrl());
                                            }
                                        }
                                    }
                                    else if("share".equals(hit.getName())){
                                        if(LudoGame.platform!=null)
                                            LudoGame.platform.share();

                                    }
                                    else if("sound_on".equals(hit.getName())){
                                        // The name and the texture are swapped together, so the
                                        // next tap on the same sprite takes the opposite branch.
                                        // The texture comes from app.board.SpriteFactory, not from
                                        // this package's SpriteFactory.
                                        hit.setName("sound_off");
                                        Texture texture = app.board.SpriteFactory.loadTexture("assert/soff.png");
                                        TextureRegion textureRegion = new TextureRegion(texture);
                                        ((Image) hit).setDrawable(new TextureRegionDrawable(textureRegion));
                                        LudoGame.soundMuted = true;

                                    }
                                    else if("sound_off".equals(hit.getName())){
                                        hit.setName("sound_on");
                                        Texture texture = app.board.SpriteFactory.loadTexture("assert/son.png");
                                        TextureRegion textureRegion = new TextureRegion(texture);
                                        ((Image) hit).setDrawable(new TextureRegionDrawable(textureRegion));
                                        LudoGame.soundMuted = false;
                                    }
                                    else if("rulebtn".equals(hit.getName())){
                                        showRulePage();
                                    }
                                }
                            })));
                        }

                    }
                }
                return false;
            }
        });


        // this comes before the stage so keyDown sees keys first. setCatchBackKey stops the
        // Android back key from closing the activity and delivers it to keyDown instead.
        Gdx.input.setInputProcessor(new InputMultiplexer(this,stage));
        Gdx.input.setCatchBackKey(true);

        if(LudoGame.platform!=null){
            // Passes false, true, the same pair that BannerAds.loadAds gives setAdsVisible.
            LudoGame.platform.showAds(false,true);
        }



    }

    @Override
    public void render ( float delta){

        Gdx.gl.glClearColor(0, 0, 0, 1);
        // clear the color buffer
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        spriteBatch.begin();
        // Gdx.graphics sizes are screen pixels and this batch keeps its default projection, so the
        // texture fills the window whatever the stage viewport does.
        spriteBatch.draw(backgroundTexture, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        spriteBatch.end();

        // The stage draws after the batch, so the scene sprites cover the full-window background.
        stage.act();
        stage.draw();



    }






}
