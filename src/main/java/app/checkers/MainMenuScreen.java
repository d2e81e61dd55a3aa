package app.checkers;

import ludo.core.LudoGame;
import ludo.core.MenuScreen;

import l0.i_2;
import l0.l_2;
import l0.r_2;

import s0.f_2;

import x0.g_2;
import x0.h_2;

/**
 * Main menu. j() builds the scene, taps are routed by actor label, and the rules page opens as a
 * second scene that slides over the first.
 */
public  class MainMenuScreen extends l_2 implements r_2 {

    int screenState = 0;
    public h_2 game;
    private f_2 stage;
    private r0.l_2 backgroundTexture;
    /**
     * The scenes are static, so all instances share them. ruleScene being non-null is what marks
     * the rules page as built.
     */
    static  x0.e_2 mainScene;
    static  x0.e_2 ruleScene;

    boolean paused,ruleOpen;
  public static  z0.b_2 mainBackground;
  public static   z0.b_2 ruleButton;


    public MainMenuScreen(h_2 game)
    {

        this.game=game;
        this.mainScene = new x0.e_2();
        mainScene.a0(360,640);
        game.T(mainScene);

    }

    /**
     * While a rules scene exists, both inner branches close it. Only with no rules scene and
     * ruleOpen false does the key leave for MenuScreen.
     */
    @Override
    public boolean J(int key) {
        // back key or escape key
        if(key==4 || key == 111){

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
                    LudoGame.instance.c(new MenuScreen(game));
                else
                    closeRulePage();
            }
        }
        return false;
    }


    /**
     * Teardown resets ruleOpen, disposes mainScene, drops a rules page left open and releases
     * what j() made.
     */
    @Override
    public void N() {

        saveState();
        ruleOpen=false;
        disposeMainScene();
        ruleScene=null;
        stage.dispose();
        backgroundTexture.dispose();

    }
    public void saveState() {


    }

    /**
     * Acts only when ruleScene.u().f is 0. Otherwise the call does nothing.
     */
    public void closeRulePage(){
        if(ruleScene!=null){
            if(ruleScene.u().f==0){
                // Slides the page to x = -720, one full layout width, over 0.6 s. Disposal happens
                // in the runnable, after the move ends.
                ruleScene.j(y0.a_2.p(y0.a_2.i(-720,0,0.6f, u0.c_2.N),y0.a_2.k(new Runnable() {public void run () {
                    if(ruleScene!=null){
                        ruleScene.l();
                        ruleScene.S();
                        // Setting ruleScene to null lets showRulePage build a new page next time.
                        ruleScene=null;
                        // screenState becomes 5 only when an actor labelled "yes" is tapped on the
                        // rules page.
                        if(screenState == 5){
                            i_2.a.d();
                        }
                        // Undoes what showRulePage set: turns the cover sprite off and the rules
                        // button back on.
                        mainBackground.k0(false);
                        ruleButton.k0(true);
                    }

                    // ruleOpen is reset even when ruleScene was already null by the time this
                    // runs.
                    ruleOpen = false;
                }
                })));
            }
        }

    }

    /**
     * Builds the page only when none exists, so repeated calls never stack scenes.
     */
    public void showRulePage(){
        System.out.println(ruleOpen+"in    top of method  ");
        if(ruleScene==null){
            ruleScene = new x0.e_2();
            game.T(ruleScene);
            // Starts one layout width (720) to the right, then slides to x = 0 over 0.6 s.
            ruleScene.c0(720,0);
            ruleOpen=true;
            System.out.println(ruleOpen+"   is rule page ");

            // These two flags are the exact reverse of what closeRulePage restores.
            mainBackground.k0(true);

            ruleButton.k0(false);
            SpriteFactory.createLabeledSprite(ruleScene, "assert/shologutirules.png",0,0,720,1280,1.0f,1.0f,true, x0.i_2.disabled,"rule");

            // The back button sits at y = 1280 - 128 = 1152 and is 79.2 units square.
            SpriteFactory.createLabeledSprite(ruleScene, "assert/back.png",28.8f,1280-128,79.2f,79.2f,1.0f,1.0f,true, x0.i_2.enabled,"back");

            // The tap listener is added only after the slide-in ends, so taps during the animation
            // reach no handler from this class.
            ruleScene.j(y0.a_2.p(y0.a_2.i(0,0,0.6f, u0.c_2.O),y0.a_2.k(new Runnable() {public void run () {
                ruleScene.k(new g_2() {
                    @Override
                    public boolean i (x0.f_2 event, float x, float y, int pointer, int button) {
                        if (pointer == 0) { //first pointer only
                            final    x0.b_2 hit = ruleScene.M(x, y, true);
                            if (hit != null ) {
                                if (null != hit.y()){

                                    // Press feedback: scales to 0.95 over 0.1 s, back to 1 over
                                    // 0.1 s, and only then acts on the label.
                                    hit.j(y0.a_2.q(y0.a_2.m(0.95f, 0.95f, 0.1f),
                                            y0.a_2.m(1f, 1f, 0.1f), y0.a_2.k(new Runnable() {
                                        public void run () {
                                            if("yes".equals(hit.y())){
                                                screenState=5;
                                                closeRulePage();

                                            }else if("no".equals(hit.y()) || "back".equals(hit.y())){
                                               closeRulePage();
                                            }
                                        }

                                    })));




                                }

                            }
                        }
                        return false;
                    }
                });

            }
            })));
        }

    }

    @Override
    public void a() {
        paused=false;
    }

    @Override
    public void b() {
        paused=true;
    }

    @Override
    public void d(int width, int height) {

        game.j0().n( width, height);
        // 360 by 640 is half of the 720 by 1280 layout used for sprite positions.
        game.f0().a.e = 360;
        game.f0().a.f = 640;
        game.f0().c();
    }

    public void disposeMainScene() {
        if(mainScene!=null){
            mainScene.l();
            mainScene.S();
        }

    }


    @Override
    public void j() {

        stage = new f_2();

        // This texture is drawn directly in o(), apart from the scene's own bg.jpg sprite.
        backgroundTexture = new r0.l_2(i_2.e.a("assert/bg.jpg"));
        /*MAIN BACKGROUND*/
        SpriteFactory.createSprite(mainScene, "assert/bg.jpg",0,0,720,1280,1.0f,1.0f,true, x0.i_2.enabled);



        // The title's bottom edge is at y = 1280 - 512 = 768.
        SpriteFactory.createSprite(mainScene, "assert/sholotitle.png",18,1280-512,684,345.6f,1.0f,1.0f,true, x0.i_2.disabled);

        /*PLAY PAGE*/
        SpriteFactory.createScaledLabeledSprite(mainScene, "assert/computer.png", 36, 256, 295.2f ,345.6f, 1.0f, true, x0.i_2.enabled, "play");
        SpriteFactory.createScaledLabeledSprite(mainScene, "assert/local.png", 388.8f, 256, 295.2f ,345.6f , 1.0f, true, x0.i_2.enabled, "user");

        // A second bg.jpg sprite, labelled "bg", created hidden. While showRulePage shows it, it takes
        // the taps meant for the buttons under the rules page; closeRulePage hides it again.
        mainBackground = SpriteFactory.createLabeledSprite(mainScene, "assert/bg.jpg",0,0,720,1280,1.0f,1.0f,false, x0.i_2.enabled,"bg");
        // The rules button spans x = 626.4 to 705.6 (626.4 + 79.2).
        ruleButton = SpriteFactory.createLabeledSprite(mainScene, "assert/rulesbtn.png",626.4f,1164.8f,79.2f,79.2f,1.0f,1.0f,true, x0.i_2.enabled,"rulebtn");

        mainScene.k(new g_2() {
            @Override
            public boolean i (x0.f_2 event, float x, float y, int pointer, int button) {
                if (pointer == 0) { //first pointer only
                    final    x0.b_2 hit = mainScene.M(x, y, true);
                    if (hit != null ) {
                        if (null != hit.y()){

                            // Same press feedback as the rules page. The action runs after the 0.2
                            // s scale sequence.
                            hit.j(y0.a_2.q(y0.a_2.m(0.95f, 0.95f, 0.1f),
                                    y0.a_2.m(1f, 1f, 0.1f), y0.a_2.k(new Runnable() {
                                public void run () {
                                    if("play".equals(hit.y())) {
                                        // highScore is 0 for "play" and 1 for "user".
                                        // CheckersScreen gets the same arguments in both cases, so
                                        // this static is the only thing that separates the two
                                        // modes.
                                        LudoGame.highScore = 0;
                                        LudoGame.instance.c(new CheckersScreen(game, null));
                                    }
                                    else if("user".equals(hit.y()))
                                    {
                                        LudoGame.highScore = 1;
                                        LudoGame.instance.c(new CheckersScreen(game, null));
                                    }
                                    else if("rate".equals(hit.y())){
                                        // Both the platform and its rate URL must be non-null
                                        // before the URL is opened.
                                        if(LudoGame.platform!=null){
                                            if(LudoGame.platform.getRateUrl()!=null){
                                                i_2.f.a(LudoGame.platform.getRateUrl());
                                            }
                                        }
                                    }
                                    else if("share".equals(hit.y())){
                                        if(LudoGame.platform!=null)
                                            LudoGame.platform.share();

                                    }
                                    else if("sound_on".equals(hit.y())){
                                        // The label and icon are swapped together, so the next tap
                                        // takes the opposite branch.
                                        hit.Z("sound_off");
                                        r0.l_2 texture = app.board.SpriteFactory.loadTexture("assert/soff.png");
                                        s0.e_2 textureRegion = new s0.e_2(texture);
                                        ((z0.b_2) hit).q0(new a1.f_2(textureRegion));
                                        LudoGame.soundOn = true;

                                    }
                                    else if("sound_off".equals(hit.y())){
                                        hit.Z("sound_on");
                                        r0.l_2 texture = app.board.SpriteFactory.loadTexture("assert/son.png");
                                        s0.e_2 textureRegion = new s0.e_2(texture);
                                        ((z0.b_2) hit).q0(new a1.f_2(textureRegion));
                                        LudoGame.soundOn = false;
                                    }
                                    else if("rulebtn".equals(hit.y())){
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


        i_2.d.b(new l0.m_2(this,game));
        i_2.d.a(true);

        // Asks only for the bottom banner. Skipped when no platform is set.
        if(LudoGame.platform!=null){
            LudoGame.platform.showAds(false,true);
        }



    }

    @Override
    public void o ( float delta){

        i_2.g.d(0, 0, 0, 1);
        // clear the color buffer
        i_2.g.V(16384);

        stage.D();
        // Stretched to the window's current width and height each frame, so it fills the screen at
        // any aspect ratio.
        stage.i(backgroundTexture, 0, 0, i_2.b.getWidth(), i_2.b.getHeight());
        stage.g();

        game.P();
        game.a0();



    }






}
