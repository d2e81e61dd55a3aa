/*
 * Builds and runs one Ludo match screen in scene2d for a given mode and board type. show() first
 * resets the shared layout and turn values through initConstants. It then places the board,
 * highlights, hands, bases, labels and dice, and creates paths and SlotGroups only for the colors
 * that board uses. A tap on the dice runs rollDice, which shows a rolling animation and after 0.4
 * s stores a roll in MoveAnimator.remainingSteps and passes control to a per-color controller or
 * action. Most state lives in public static fields, so it is shared across the program rather than
 * per instance. The quit and settings panels slide in and set inputLocked, which makes render skip
 * stage.act() until a named panel button is pressed.
 */
package app.board;

import java.util.ArrayList;
import java.util.Random;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.Input;

import ludo.core.LudoGame;

/**
 * Extends InputAdapter so it can sit first in the InputMultiplexer that show() installs, and
 * implements Screen so the screen lifecycle (show, render, resize, pause, resume, hide) drives it.
 */
public class GameScreen extends InputAdapter implements Screen
{
   /**
    * Created fresh in each show() with a 720 by 1280 world and disposed in hide(), so it is valid
    * only between those two calls.
    */
   Stage stage;
   private SpriteBatch batch;
   private Texture background;

   /**
    * Set in initConstants to 0.1 and 47; nothing in this class reads them after that.
    */
   public static float	animSpeed;
   public static float	pawnOffset;

   /**
    * Layout coordinates in the 720 by 1280 stage world, filled by initConstants on every show().
    * leftColumnX and leftRowY place the dice and the first hand, and the row and column pairs
    * place the four hands.
    */
   public static float 		 leftColumnX;
   public static float 		 leftRowY;
   public static float 		 rightColumnX;
   public static float 		 rightRowY;
   public static float 		 boardCenterX;
   public static float 		 boardCenterY;
   public static float 		 yellowLabelX;
   public static float 		 rightSideX;
   public static float 		 rightBaseY;
   public static float 		 topRightX;
   public static float 		 topRowY;
   public static float 		 topLeftX;
   public static float 		 diceWidth;
   public static float 		 diceHeight;
   public static float 		 homeAreaMarginY;

   /**
    * One pawn group per color, indexed by the color ids 1 red, 2 green, 3 yellow, 4 blue.
    * initConstants nulls all four and show() creates only the ones the board type uses, so the
    * others stay null during a game.
    */
   public static SlotGroup 		 pawnRed;
   public static SlotGroup 		 pawnYellow;
   public static SlotGroup 		 pawnGreen;
   public static SlotGroup 		 pawnBlue;
   public static DiceSprite 	 pickedPiece;
   /**
    * The dice sprite at leftColumnX, leftRowY. Its listener calls rollDice, and after each roll
    * its drawable is replaced with the face for MoveAnimator.lastRoll.
    */
   public static Image          diceImage;

   /**
    * Pulsing highlights, one per color corner; only redShadow starts visible.
    */
   public static Image          redShadow;
   public static Image          yellowShadow;
   public static Image          greenShadow;
   public static Image          blueShadow;
   public static Image          delayActor;
   public static Image          yellowBase;
   public static Image          redBase;
   public static Image          greenBase;
   public static Image          blueBase;

   /**
    * The four animated pointer hands; hideHands hides all of them at once.
    */
   public static Image          handOne;
   public static Image          handTwo;
   public static Image          handThree;
   public static Image          handFour;

   /**
    * A 3000 by 3000 overlay starting at -300, -300, so it covers the whole 720 by 1280 world; it
    * is shown while a panel is open and hidden again when the panel closes.
    */
   public static Image          blackRect;
   public static Image 		 resultPanel;
   /**
    * mode and boardType are static, so the constructor's values apply to every reader, and the
    * most recently constructed screen wins. boardType selects which colors play and which
    * controller each color uses.
    */
   public static int		 mode;
   public static int		 boardType;
   /**
    * While true, render skips stage.act(), so every action (slides, fades, the dice delay) is
    * frozen. Input events still reach the stage, because they come through the InputMultiplexer
    * and not through act().
    */
   public static boolean       inputLocked;

   /**
    * TOFFSETY is subtracted from most y coordinates in show() to move the whole layout down;
    * baseWidth and baseHeight are the size of each colored base sprite.
    */
   public static float 		 TOFFSETY;
   public static float 		 baseWidth;
   public static float 		 baseHeight;
   public static float 		 w;
   public static float 		 h;
   /**
    * One shared generator for every dice roll.
    */
   public static Random random = new Random();
   /**
    * group holds the board sprites, the dice and the buttons; panels are separate groups added
    * later to the stage.
    */
   public static Group group;
   public static Group effectGroup;
   public static Group quitGroup;
   public static Group settingsGroup;
   public static Group root;
   /**
    * Per-color move paths from PathFactory.createPath, made in show() only for the colors in play;
    * the others keep whatever value they already had.
    */
   public static ArrayList<Vector2> redPath;
   public static ArrayList<Vector2> greenPath;
   public static ArrayList<Vector2> yellowPath;
   public static ArrayList<Vector2> bluePath;
   /**
    * The color id whose turn it is, 1 to 4 with the same numbering as the SlotGroups; rollDice and
    * findCapture branch on it.
    */
   public static int                           activePlayer;
   /**
    * The rolling-dice animation; it exists only between a tap and the end of that roll's delayed
    * step, where it is removed and set back to null.
    */
   static FrameAnimation anim;
   /**
    * The path chosen by captureToken for the captured piece's color.
    */
   static ArrayList<Vector2> activePath;
   /**
    * turn and pawnsToWin are reset to 1 and 4 by initConstants.
    */
   public static int turn;
   public static int pawnsToWin;
   // the number a pawn has when it is home, at the end of its home column
   public static int targetIndex = 57;

   // Panel state
   boolean isQuitPanelOpen = false;
   /**
    * Records which panel button asked to leave the game: 1 is the quit panel's yes, 5 is the
    * settings panel's quit. The close methods read it after the slide-out to decide whether to
    * switch to MenuScreen.
    */
   int    pendingPop = 0;

   /**
    * Writes the static mode and boardType through this, so the values do not belong to this
    * instance alone.
    */
   GameScreen(int mode, int boardType)
   {
      this.mode      = mode;
      this.boardType = boardType;
   }

   /**
    * Needs show() to have run first, because the four hands are created there and are null before
    * that.
    */
   public static void hideHands()
   {
      handOne.setVisible( false );
      handTwo.setVisible( false );
      handThree.setVisible( false );
      handFour.setVisible( false );
   }

   /**
    * Looks for a capture for the color in activePlayer by trying opponents in a fixed order. The first
    * non-null result wins. The result is null when nothing is found, or when activePlayer is outside
    * 1..4 on boards other than 1.
    */
   public static DiceSprite findCapture(DiceSprite piece)
   {
      // Keeps the result of the last takeCapture call tried; it stays null when activePlayer
      // matches no branch.
      DiceSprite found = null;
      if(boardType==1)
      {
         // Board 1 plays only red and yellow, so there is a single opponent. activePlayer 3 checks
         // red and any other value checks yellow, both with the 26, 26 pair that the four-color
         // branches use between red and yellow.
         if(activePlayer==3)
            return MatchFinder.takeCapture( piece, 26, 26, pawnRed);
         else
            return MatchFinder.takeCapture( piece, 26, 26, pawnYellow);
      }
      else
      {
         // Each offset pair sums to 52 (39 + 13, 26 + 26, 13 + 39). Opponents are tried in the
         // color order that follows activePlayer: 1 tries green, yellow, blue; 2 tries yellow, blue,
         // red; and so on around the four colors.
         if ( activePlayer == 1 )
         {
            // Each condition assigns found before testing it, so the next opponent is tried only
            // when the previous call returned null. For example, if green yields a piece, yellow
            // and blue are never checked.
            if ( ((  found = MatchFinder.takeCapture( piece, 39 ,  13, pawnGreen )) == null ) )
               if ( ((  found = MatchFinder.takeCapture( piece, 26 ,  26, pawnYellow ))== null ) )
                  found = MatchFinder.takeCapture( piece, 13,  39, pawnBlue );
         }
         else if ( activePlayer == 2 )
         {
            if ( ((  found = MatchFinder.takeCapture( piece, 39 ,  13, pawnYellow ))== null ) )
               if ( ((  found = MatchFinder.takeCapture( piece, 26 ,  26, pawnBlue ))== null ) )
                  found = MatchFinder.takeCapture( piece, 13,  39, pawnRed );
         }
         else if ( activePlayer == 3 )
         {
            if ( ((  found = MatchFinder.takeCapture( piece, 39 ,  13, pawnBlue ))== null ) )
               if ( ((  found = MatchFinder.takeCapture( piece, 26 ,  26, pawnRed ))== null ) )
                  found = MatchFinder.takeCapture( piece, 13,  39, pawnGreen );
         }
         else if ( activePlayer == 4 )
         {
            if ( ((  found = MatchFinder.takeCapture( piece, 39 ,  13, pawnRed ))== null ) )
               if ( ((  found = MatchFinder.takeCapture( piece, 26 ,  26, pawnGreen ))== null ) )
                  found = MatchFinder.takeCapture( piece, 13,  39, pawnYellow );
         }
      }
      // Either the first capture found or null.
      return found;
   }

   public static void rollDice()
   {

      // play() returns an id for this one playback, and setVolume uses that id to set just this
      // sound to 0.6.
      if(!LudoGame.soundMuted)
         LudoGame.rollingSound.setVolume(LudoGame.rollingSound.play(), 0.6f);
      if ( diceImage != null )
         diceImage.setVisible( false );

      // The animation is built only when none exists, so a tap during a roll does not stack a
      // second animation. Its four textures are loaded from disk on every roll and disposed when
      // the roll resolves.
      if ( anim == null )
      {
         final Texture r1 = new Texture(Gdx.files.internal("dice/r1.png"));
         final Texture r2 = new Texture(Gdx.files.internal("dice/r2.png"));
         final Texture r3 = new Texture(Gdx.files.internal("dice/r3.png"));
         final Texture r4 = new Texture(Gdx.files.internal("dice/r4.png"));
         final TextureRegion[] r = new TextureRegion[] { new TextureRegion(r1), new TextureRegion(r2), new TextureRegion(r3), new TextureRegion(r4) };
         // Drawn 25 units below and left of the dice and 165.6 units square, so it covers and
         // overhangs the 95 by 96 dice.
         anim = new FrameAnimation(r, 0.1f, Animation.PlayMode.LOOP, diceImage.getX() - 25, diceImage.getY() - 25, 165.6f, 165.6f);
         GameScreen.group.addActor(anim);
      }
      // The 0.4 s delay runs as a stage action, so it only advances while render calls
      // stage.act(); if inputLocked is set during a roll, the roll result waits until it is
      // cleared.
      diceImage.addAction( Actions.sequence(
              Actions.delay(0.4f),
              Actions.run(new Runnable()
              {
                 public void run()
                 {
                    // The activePlayer color's SlotGroup being not visible limits the roll to 4..6,
                    // because nextInt(3) + 4 gives 4, 5 or 6. Otherwise the roll is 1..6.
                    // Short-circuit evaluation means only the activePlayer color's group is read, so
                    // groups for colors not in this game may be null.
                    MoveAnimator.remainingSteps = (activePlayer == 1 && !pawnRed.visible|| (activePlayer == 3 && !pawnYellow.visible) || activePlayer == 2 && !pawnGreen.visible || activePlayer == 4 && !pawnBlue.visible) ? random.nextInt( 3 ) + 4 : random.nextInt( 6 ) + 1;

                    // When a 6 comes up and the activePlayer group's hasDoubleSix(6) is true, the roll
                    // is redrawn from 1..5, so that turn can never show a 6.
                    if ( (activePlayer == 1 && MoveAnimator.remainingSteps == 6 && pawnRed.hasDoubleSix( MoveAnimator.remainingSteps )) || (activePlayer == 3 && MoveAnimator.remainingSteps == 6 && pawnYellow.hasDoubleSix( MoveAnimator.remainingSteps )) || (activePlayer == 2 && MoveAnimator.remainingSteps == 6 && pawnGreen.hasDoubleSix( MoveAnimator.remainingSteps )) || (activePlayer == 4 && MoveAnimator.remainingSteps == 6 && pawnBlue.hasDoubleSix( MoveAnimator.remainingSteps )))
                    {
                       MoveAnimator.remainingSteps = random.nextInt( 5 ) + 1;
                    }
                    // The order of these checks matters. Color 1 always goes to
                    // LaneOneController. The board-specific pairs (board 1 color 3; board 5
                    // colors 2 and 3; board 6 colors 2, 3 and 4) must be tested before the generic
                    // color 3, 2 and 4 branches. These are exactly the colors flagged isComputer
                    // in show().
                    if ( activePlayer == 1 )
                    {
                       LaneOneController.deploy();
                    }
                    else if ( boardType == 1 && activePlayer == 3 )
                    {
                       SlotTwoAction.perform();
                    }
                    else if ( boardType == 5 && activePlayer == 2 )
                    {
                       SlotOneAction.perform();
                    }
                    else if ( boardType == 5 && activePlayer == 3 )
                    {
                       SlotTwoAction.perform();
                    }
                    else if ( boardType == 6 && activePlayer == 2 )
                    {
                       SlotOneAction.perform();
                    }
                    else if ( boardType == 6 && activePlayer == 3 )
                    {
                       SlotTwoAction.perform();
                    }
                    else if ( boardType == 6 && activePlayer == 4 )
                    {
                       SlotThreeAction
                               .perform();
                    }
                    else if ( activePlayer == 3 )
                    {
                       LaneThreeController.deploy();
                    }
                    else if ( activePlayer == 2 )
                    {
                       LaneTwoController.deploy();
                    }
                    else if ( activePlayer == 4 )
                    {
                       LaneFourController.deploy();
                    }
                    // The handler is called before MoveAnimator.lastRoll is updated, so during that
                    // call it still holds the previous roll.
                    MoveAnimator.lastRoll = MoveAnimator.remainingSteps;
                    // Removes the animation from group and disposes each frame texture loaded
                    // above; setting anim to null lets the next rollDice build a new set.
                    if ( anim != null )
                    {
                       anim.remove();
                       for ( Object frame : anim.animation.getKeyFrames() )
                          ((TextureRegion) frame).getTexture().dispose();
                       anim = null;
                    }
                    if ( diceImage == null )
                    {
                       diceImage = SpriteFactory.addSprite( "dice/" + MoveAnimator.lastRoll + ".png", diceImage.getX(), diceImage.getY(), 36.0f, 39.68f, 1.0f, 1.0f, true, Touchable.enabled, group );
                    }
                    else
                    {
                       // Shows the face that matches the roll: a roll of 4 loads dice/4.png.
                       diceImage.setDrawable( new TextureRegionDrawable( new TextureRegion( SpriteFactory.loadTexture( "dice/" + MoveAnimator.lastRoll + ".png" ))));
                    }
                    if ( diceImage != null )
                       diceImage.setVisible( true );
                 }
              })));
      // Runs right away, before the delayed step, so any further taps on the dice are ignored
      // until something enables it again.
      diceImage.setTouchable( Touchable.disabled );
   }

   // Switches the active path to the color of the given piece
   public static void captureToken(DiceSprite piece)
   {
      // Plays the capture sound at half volume for this playback only, unless sound is muted.
      if(!LudoGame.soundMuted)
         LudoGame.cutSound.setVolume(LudoGame.cutSound.play(), 0.5f);
      // Color ids are 1 red, 2 green, 3 yellow, 4 blue, matching the SlotGroup ids in show(). Any
      // other id leaves activePath as it was.
      int color = piece.slotGroup.position;
      if ( color == 1 )
         activePath = redPath;
      else if ( color == 2 )
         activePath = greenPath;
      else if ( color == 3 )
         activePath = yellowPath;
      else if ( color == 4 )
         activePath = bluePath;
   }

   // Back or Escape
   @Override
   public boolean keyDown(int keycode)
   {
      // Worked cases: with the settings panel open, Back closes it. With nothing open, Back opens
      // the quit panel. With the quit panel open, settingsGroup is null and isQuitPanelOpen is
      // true, so neither branch runs and Back does nothing; that panel closes only through its own
      // buttons.
      if ( keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE )
      {
         if ( settingsGroup != null && isQuitPanelOpen )
         {
            closeSettingsPanel();
         }
         else if ( !isQuitPanelOpen )
         {
            // Setting the flag here as well as in openQuitPanel makes a second Back during the
            // slide-in fall through both branches.
            isQuitPanelOpen = true;
            openQuitPanel();
         }
      }
      // Returning false lets the InputMultiplexer pass the same key on to the stage.
      return false;
   }

   // Leaving the game releases what show() made; show() makes them again when a game is shown.
   @Override public void hide()
   {
      stage.dispose();
      batch.dispose();
      background.dispose();
   }

   public void openQuitPanel()
   {
      // Only one quit panel at a time: a second call while it is sliding in, shown, or sliding out
      // returns at once.
      if ( quitGroup != null )
         return;

      isQuitPanelOpen = true;

      quitGroup = new Group();
      // x = 720 is the width of the world, so the panel starts just past the right edge.
      quitGroup.setPosition( 720, 0 ); // Start off screen
      stage.addActor( quitGroup );

      quitGroup.clearActions();
      // Blocks taps on the board group, which includes the dice and the setting button, while the
      // panel is up; blackRect dims everything below the panel.
      group.setTouchable(Touchable.disabled);
      blackRect.setVisible(true);
      // The panel background is untouchable, so quitGroup.hit never returns it even though it has
      // a name; only the yes, no and close buttons can be hit.
      SpriteFactory.addButton( "assert/panelquit.png", 44.28f, 448f, 631.44f, 435.2f, 1.0f, 1, true, Touchable.disabled, quitGroup, "quitpanel" );

      SpriteFactory.addButton( "assert/Yyes.png", 93.6f, 480f, 241.92f, 89.98399f, 1.0f, 1, true,
              Touchable.enabled,
              quitGroup, "yes" );
      SpriteFactory.addButton( "assert/Nno.png", 381.59998f, 480f, 241.92f, 89.98399f, 1.0f, 1, true,
              Touchable.enabled,
              quitGroup, "no" );
      SpriteFactory.addButton( "assert/close.png", 583.2f, 780.80005f, 60.48f, 60.48f, 1.0f, 1, true,
              Touchable.enabled,
              quitGroup, "close" );

      // Slides the panel to x = 0 over 0.9 s with an overshoot, then runs the setup below once it
      // is in place.
      quitGroup.addAction(
              Actions.sequence(
                      Actions.moveTo(0f, 0f, 0.9f, Interpolation.swingOut),
                      Actions.run( new Runnable()
                      {
                         @Override
                         public void run()
                         {
                            // Freezes stage.act() from here on, so the board's shadows and hands
                            // stop animating behind the panel.
                            inputLocked = true;

                            // The listener is attached only after the slide-in finishes, so taps
                            // during the slide reach nothing in the panel. inputLocked stays true
                            // until a named button is hit, and while it is true, render skips
                            // stage.act().
                            quitGroup.addListener( new InputListener()
                            {
                               @Override
                               public boolean touchDown(InputEvent ev, float x, float y,
                                                int p, int bt)
                               {
                                  // Only the first pointer counts, so a second finger cannot press
                                  // a button at the same time.
                                  if ( p == 0 )
                                  {
                                     // The listener gets x, y in quitGroup's own coordinates, and
                                     // quitGroup sits at 0, 0 after the slide, so they match stage
                                     // coordinates.
                                     final Actor hit = quitGroup.hit( x, y, true );
                                     if ( hit != null && hit.getName() != null )
                                     {
                                        // Must be cleared before the press animation is queued:
                                        // while inputLocked is true stage.act() does not run, so
                                        // the scale and the Runnable after it would never execute.
                                        inputLocked = false;
                                        hit.addAction(
                                                Actions.sequence(
                                                        Actions.scaleTo( 0.95f, 0.95f, 0.1f ),
                                                        Actions.scaleTo( 1.0f, 1.0f, 0.1f ),
                                                        Actions.run( new Runnable()
                                                        {
                                                           @Override
                                                           public void run()
                                                           {
                                                              // yes records pendingPop 1 and then closes; no and
                                                              // close only close; any other named actor returns
                                                              // without closing the panel.
                                                              if ( "yes".equals( hit.getName() ) )
                                                              {
                                                                 pendingPop = 1;
                                                              }
                                                              else if ( !"no".equals( hit.getName() ) && !"close".equals( hit.getName() ) )
                                                              {
                                                                 return;
                                                              }
                                                              closeQuitPanel();
                                                           }
                                                        } ) ) );
                                     }
                                  }
                                  // Returning false means this listener gets no touchUp or
                                  // touchDragged for the same press.
                                  return false;
                               }
                            } );
                         }
                      } ) ) );
   }

   public void closeQuitPanel()
   {
      // Refuses while the panel still has running actions, such as its slide-in, so a repeated
      // call cannot queue two slide-outs. Unlike closeSettingsPanel it does not clear inputLocked;
      // its caller in this file, the button handler, has already cleared it, which the slide-out
      // needs in order to advance.
      if ( quitGroup == null || quitGroup.getActions().size != 0 )
         return;
      // Slides left off screen to x = -720 over 0.6 s, then removes the panel's actors and the
      // group itself from the stage.
      quitGroup.addAction(
              Actions.sequence(
                      Actions.moveTo(-720f, 0f, 0.6f, Interpolation.swingIn),
                      Actions.run( new Runnable()
                      {
                         @Override
                         public void run()
                         {
                            if ( quitGroup != null )
                            {
                               quitGroup.clear();
                               quitGroup.remove();
                               quitGroup = null;
                               // pendingPop 1 comes from the yes button; the switch to a new
                               // MenuScreen waits until the slide-out has finished.
                               if ( pendingPop == 1 )
                               {
                                  LudoGame.instance.setScreen( new MenuScreen() );
                                  inputLocked = false;
                                  group.setTouchable( Touchable.enabled );
                               }
                               group.setTouchable( Touchable.enabled );
                               blackRect.setVisible( false );
                            }
                            // Cleared outside the null check, so the flag is reset even if the
                            // panel was already gone.
                            isQuitPanelOpen = false;
                         }
                      } ) ) );
   }

   public void closeSettingsPanel()
   {

      // Same guard as closeQuitPanel: nothing happens when the panel is missing or still moving.
      if ( settingsGroup == null || settingsGroup.getActions().size != 0 )
         return;
      // Cleared before the slide-out is queued, because on the Back key path inputLocked is still
      // true and the slide action would otherwise never run.
      inputLocked = false;
      settingsGroup.addAction(
              Actions.sequence(
                      Actions.moveTo(-720f, 0f, 0.6f, Interpolation.swingIn),
                      Actions.run( new Runnable()
                      {
                         @Override
                         public void run()
                         {
                            if (settingsGroup != null)
                            {

                               settingsGroup.clear();
                               settingsGroup.remove();
                               settingsGroup = null;
                               // pendingPop 5 comes from the settings panel's quit button and
                               // leads back to a new MenuScreen.
                               if ( pendingPop == 5 )
                               {
                                  LudoGame.instance.setScreen( new MenuScreen() );
                                  group.setTouchable(	Touchable.enabled );
                               }
                               group.setTouchable(	Touchable.enabled );
                               blackRect.setVisible( false );
                            }
                            isQuitPanelOpen = false;
                         }
                      } ) ) );
   }


   public void openSettingsPanel()
   {

      // Only one settings panel at a time. The setting button lives in group, which openQuitPanel
      // makes untouchable, so a tap cannot open settings over the quit panel.
      if ( settingsGroup != null )
         return;

      // Shares the quit panel's open flag, which is how keyDown routes Back to closeSettingsPanel.
      isQuitPanelOpen = true;

      settingsGroup = new Group();
      settingsGroup.setPosition( 720, 0 ); // Start off screen
      stage.addActor( settingsGroup );

      settingsGroup.clearActions();
      group.setTouchable(Touchable.disabled);
      blackRect.setVisible(true);
      // Untouchable background, as in the quit panel, so hit() returns only the buttons placed on
      // it.
      SpriteFactory.addButton( "assert/settingui.png", 35.28f, 448f, 649.44f, 448f, 1.0f, 1, true,     Touchable.disabled, settingsGroup, "quitpanel"
      );

      // Rate and quit buttons sit side by side at y = 512, with close at the top right corner of
      // the panel.
      SpriteFactory.addButton( "assert/rateus.png", 180f, 512f, 122.4f, 122.4f, 1.0f, 1, true,
              Touchable.enabled,
              settingsGroup, "rateus" );
      SpriteFactory.addButton( "assert/quit.png", 432.00003f, 512f, 122.4f, 122.4f, 1.0f, 1, true,
              Touchable.enabled,
              settingsGroup, "quit" );

      SpriteFactory.addButton( "assert/close.png", 583.2f, 793.6f, 60.48f, 60.48f, 1.0f, 1, true,
              Touchable.enabled,
              settingsGroup, "close" );

      // Which sound button is shown depends on LudoGame.soundMuted at open time. Its name selects the
      // branch that handles the next tap.
      if (!LudoGame.soundMuted)
      {
         SpriteFactory.addButton( "image/sound_on.png", 432.00003f, 691.2f, 73.44f, 29.52f, 1.0f, 1, true, Touchable.enabled, settingsGroup, "sound_on");
      }
      else
      {
         SpriteFactory.addButton( "image/sound_off.png", 432.00003f, 691.2f, 73.44f, 29.52f, 1.0f, 1, true, Touchable.enabled, settingsGroup, "sound_off");
      }

      // Same slide-in as the quit panel but over 0.6 s; the listener is attached only once the
      // slide finishes.
      settingsGroup.addAction(
              Actions.sequence(
                      Actions.moveTo(0f, 0f, 0.6f, Interpolation.swingOut),
                      Actions.run( new Runnable()
                      {
                         @Override
                         public void run()
                         {
                            inputLocked = true;

                            settingsGroup.addListener( new InputListener()
                            {
                               @Override
                               public boolean touchDown(InputEvent ev, float x, float y,
                                                int p, int bt)
                               {
                                  if ( p == 0 )
                                  {
                                     final Actor hit = settingsGroup.hit(
                                             x, y, true );
                                     if ( hit != null && hit.getName() != null )
                                     {
                                        // Cleared before the press animation for the same reason
                                        // as in the quit panel. After a rate or sound tap the
                                        // panel stays open with inputLocked false, so the board
                                        // keeps animating behind it.
                                        inputLocked = false;
                                        hit.addAction(
                                                (Actions.sequence(
                                                        Actions.scaleTo( 0.95f, 0.95f, 0.1f ),
                                                        Actions.scaleTo( 1.0f, 1.0f, 0.1f ),
                                                        Actions.run( new Runnable()
                                                        {
                                                           @Override
                                                           public void run()
                                                           {
                                                              // quit sets pendingPop 5 before closing, so the
                                                              // close step leaves for the menu; close only closes.
                                                              if ( "quit".equals( hit.getName() ) )
                                                              {
                                                                 pendingPop = 5;
                                                                 closeSettingsPanel();
                                                              }
                                                              else if ( "rateus".equals( hit.getName() ) )
                                                              {
                                                                 // Opens the rating link only when LudoGame.instance,
                                                                 // the platform and its URL are all present; the
                                                                 // panel stays open afterwards.
                                                                 if (LudoGame.instance != null && LudoGame.platform != null && LudoGame.platform.getRateUrl()!=null)
                                                                    Gdx.net.openURI( LudoGame.platform.getRateUrl() );
                                                              }
                                                              else if("close".equals(hit.getName())) {
                                                                 closeSettingsPanel();
                                                              }
                                                              // A separate if, but the names are distinct, so at
                                                              // most one branch here runs per tap.
                                                              if ("sound_on".equals(hit.getName()))
                                                              {
                                                                 // Renaming the button makes the next tap take the
                                                                 // opposite branch: sound_on becomes sound_off,
                                                                 // mutes, and swaps in the off image, and the reverse
                                                                 // happens on the next tap.
                                                                 hit.setName("sound_off");
                                                                 ((Image) hit).setDrawable(new TextureRegionDrawable(new TextureRegion(SpriteFactory.loadTexture("image/sound_off.png"))));

                                                                 LudoGame.soundMuted = true;
                                                              }
                                                              else if ("sound_off".equals(hit.getName()))
                                                              {
                                                                 hit.setName("sound_on");
                                                                 ((Image) hit).setDrawable(new TextureRegionDrawable(new TextureRegion(SpriteFactory.loadTexture("image/sound_on.png"))));
                                                                 LudoGame.soundMuted = false;
                                                              }
                                                           }
                                                        } )
                                                ))
                                        );
                                     }
                                  }
                                  return false;
                               }
                            } );
                         }
                      } ) ) );
   }

   public void initConstants()
   {
      // TOFFSETY shifts the board layout down. For example, leftRowY = 190.72 - 25.6 = 165.12
      // and rightRowY = 1057.28 - 25.6 = 1031.68.
      TOFFSETY = 25.599998f;
      // Size of each colored base sprite placed in show(); w and h are not read in this file.
      baseWidth = 253.944f;
      baseHeight = 142.08f;
      w = 90.0f;
      h = 26.88f;
      leftColumnX = 152.64f;
      leftRowY = 190.72f - TOFFSETY;
      rightColumnX = 482.40002f;
      rightRowY = 1057.28f - TOFFSETY;
      // The dice sprite is created at 95 by 96 units at leftColumnX, leftRowY, which works out to
      // 152.64, 165.12.
      diceWidth = 95;
      diceHeight = 96;
      boardCenterX = 295.92f;
      boardCenterY = 364.8f;
      yellowLabelX = 61.2f;
      rightSideX = 702.72003f;
      rightBaseY = 388.08f;
      topRightX = 921.60004f;
      topRowY = 617.76f;
      topLeftX = 601.6f;
      // activePlayer and turn are static, so they are reset here on every show() rather than carried
      // over from an earlier game.
      activePlayer = 1;
      turn = 1;
      // The seats not in this game stay null, as findCapture and rollDice expect, rather than keep an
      // earlier game's pawns.
      pawnRed = pawnGreen = pawnYellow = pawnBlue = null;
      // Reset here together with activePlayer and turn, so each game starts with the same rules.
      pawnsToWin = 4;
      homeAreaMarginY = 43.2f;
      pawnOffset = 47f;
      // animSpeed and pawnOffset are reset here on every show(), not only once.
      animSpeed = .1f;

   }

   /**
    * Clears the lock unconditionally, so a panel that was open and settled before a pause comes
    * back with stage.act() running.
    */
   @Override public void resume()
   {
      inputLocked = false;
   }

   @Override public void pause()
   {
      // Freezes all stage actions, including a pending dice roll, while the app is in the
      // background.
      inputLocked = true;
   }

   /**
    * Left empty because hide() already disposes the stage, batch and background that show()
    * created.
    */
   @Override public void dispose()
   {
   }

   @Override
   public void resize(int width, int height)
   {
      // 360 and 640 are half of the 720 by 1280 world size passed in show(), centring the view on it.
      stage.getViewport().update(width, height);
      stage.getCamera().position.x = 360f;
      stage.getCamera().position.y = 640f;
      // The camera must be updated after its position changes for the new centre to take effect
      // when the stage draws.
      stage.getCamera().update();
   }

   @Override
   public void show()
   {
      // A StretchViewport scales the 720 by 1280 world to fill the window exactly, so layout
      // coordinates stay fixed whatever the screen size.
      stage   = new Stage( new StretchViewport( 720, 1280 ));
      // New groups on every show(), so the static references from an earlier game are replaced
      // before anything is added.
      group = new Group();
      effectGroup = new Group();

      root  = new Group();
      // This must run before any layout below that reads TOFFSETY, baseWidth, baseHeight or the
      // column and row values.
      initConstants();
      if(LudoGame.platform!=null)
         LudoGame.platform.showAds(false,true);

      // batch and background are drawn by render outside the stage and are released again in
      // hide().
      batch      = new SpriteBatch();
      background = new Texture( Gdx.files.internal("object/bg.jpg"));

      // The board is the only stage actor at this point, so setZIndex(mode) leaves it at index 0.
      // group, root and effectGroup are added at the end of show() and draw above it. Its y is 320
      // - 25.6 = 294.4.
      SpriteFactory.addButtonToStage("object/board.png", 10.8f,
              320.0f - TOFFSETY, 704.95197f, 704.95197f, 1.0f, 0,
              true, Touchable.disabled,
              stage).setZIndex(mode);

      // Only red's shadow and hand start shown, which matches activePlayer = 1 from initConstants.
      redShadow    = SpriteFactory.addSprite( "object/rshadow.png", 18.0f,    326.4f - TOFFSETY, 273.60f, 273.60f, 1.0f, 1.0f,
              true, Touchable.disabled, group );

      // Hidden at first; for example, greenShadow sits at y = 832 - 25.6 = 806.4.
      greenShadow  = SpriteFactory.addSprite( "object/greenshadow.png",       72.00f,    832f - TOFFSETY, 273.60f, 273.60f, 1.0f, 1.0f, false, Touchable.disabled, group );
      yellowShadow = SpriteFactory.addSprite( "object/yshadow.png", 453.60f,  780.80005f - TOFFSETY, 273.60f, 273.60f, 1.0f, 1.0f, false, Touchable.disabled, group );
      blueShadow   = SpriteFactory.addSprite( "object/blueshadow.png",        460.80f,   409.59998f - TOFFSETY, 273.60f, 273.60f, 1.0f, 1.0f, false, Touchable.disabled, group );

      // Each shadow fades out and back in over 2 s, forever; the hidden ones keep cycling but stay
      // unseen until made visible.
      yellowShadow.addAction( Actions.forever( Actions.sequence(
              Actions.fadeOut( 1.0f ), Actions.fadeIn( 1.0f ))));
      redShadow.addAction( Actions.forever( Actions.sequence(
              Actions.fadeOut( 1.0f ), Actions.fadeIn( 1.0f ))));
      greenShadow.addAction( Actions.forever( Actions.sequence(
              Actions.fadeOut( 1.0f ), Actions.fadeIn( 1.0f ))));
      blueShadow.addAction( Actions.forever( Actions.sequence(
              Actions.fadeOut( 1.0f ), Actions.fadeIn( 1.0f ))));

      // Each hand swings 30 units sideways every 0.3 s. Hands 1 and 2 move right from
      // leftColumnX + 110, and hands 3 and 4 move right from rightColumnX - 130.
      handOne = SpriteFactory.addIndexedSprite( group, "object/hand.png",        leftColumnX + 110.00f, leftRowY, 73f, 84f, 1.0f, 1.0f, true, Touchable.disabled, mode );
      // Moves to the start point, then 30 units right, over 0.3 s each, and repeats forever.
      handOne.addAction( Actions.forever( Actions.sequence(Actions.moveTo( leftColumnX + 110.00f, leftRowY, 0.3f ), Actions.moveTo( leftColumnX + 140.00f, leftRowY, 0.3f ))));

      handTwo = SpriteFactory.addIndexedSprite( group, "object/hand.png", leftColumnX + 110.00f, rightRowY, 73f, 84f, 1.0f, 1.0f, false, Touchable.disabled, mode );
      handTwo.addAction( Actions.forever( Actions.sequence(Actions.moveTo( leftColumnX + 110.00f, rightRowY, 0.3f ), Actions.moveTo( leftColumnX + 140.00f, rightRowY, 0.3f ))));

      handThree = SpriteFactory.addIndexedSprite( group, "object/hand.png", rightColumnX - 130.00f, rightRowY, 73f, 84f, 1.0f, 1.0f, false, Touchable.disabled, mode );
      handThree.addAction( Actions.forever( Actions.sequence(Actions.moveTo( rightColumnX - 130.00f, rightRowY, 0.3f ), Actions.moveTo( rightColumnX - 100.00f, rightRowY, 0.3f ))));

      handFour = SpriteFactory.addIndexedSprite( group, "object/hand.png", rightColumnX - 130.00f, leftRowY, 73f, 84f, 1.0f, 1.0f, false, Touchable.disabled, mode );
      handFour.addAction( Actions.forever( Actions.sequence(
              Actions.moveTo( rightColumnX - 130.00f, leftRowY, 0.3f ), Actions.moveTo( rightColumnX - 100.00f, leftRowY, 0.3f ))));


      // Placed 1000 units below the world, with zero size and 0.01 scale, so it never shows on
      // screen.
      delayActor    = SpriteFactory.addSprite( "object/yellow.png",       0.0f, -1000.0f, 0.0f, 0.0f, 0.01f, 0.01f, true, Touchable.disabled, group );

      // Each board type places its own bases and name labels. Red's base sits at y = 163.84 - 25.6
      // = 138.24, and yellow's at y = 1030.4 - 25.6 = 1004.8. Boards 5, 6 and 1 are built only in
      // mode 0 and use comp or android labels for the computer seats.
      if ( boardType == 2 )
      {
         redBase    = SpriteFactory.addSprite( "object/red.png", 10.8f, 163.84001f - TOFFSETY, baseWidth, baseHeight, 1.0f, 1.0f, true, Touchable.disabled, group );
         yellowBase = SpriteFactory.addSprite( "object/yellow.png", 460.8f, 1030.4f - TOFFSETY, baseWidth, baseHeight, 1.0f, 1.0f, true, Touchable.disabled, group );

         SpriteFactory.addSprite( "object/player1.png", 86.4f, 330.24f - TOFFSETY, 115.20f, 20.992f, 1.0f, 1.0f, true, Touchable.disabled, group );
         SpriteFactory.addSprite( "object/player22.png", 518.4f, 992 - TOFFSETY, 115.2f, 20.992f, 1.0f, 1.0f, true, Touchable.disabled, group );
      }
      else if ( boardType == 3 )
      {
         redBase    = SpriteFactory.addSprite( "object/red.png", 10.8f, 163.84001f - TOFFSETY, baseWidth, baseHeight, 1.0f, 1.0f, true,
                 Touchable.disabled, group );
         greenBase  = SpriteFactory.addSprite( "object/green.png", 10.8f, 1030.4f - TOFFSETY, baseWidth, baseHeight, 1.0f, 1.0f, true,
                 Touchable.disabled, group );
         yellowBase = SpriteFactory.addSprite( "object/yellow.png", 460.8f, 1030.4f - TOFFSETY, baseWidth, baseHeight, 1.0f, 1.0f, true,
                 Touchable.disabled, group );

         SpriteFactory.addSprite( "object/player1.png", 86.4f, 330.24f - TOFFSETY, 115.20f, 20.992f, 1.0f, 1.0f, true,
                 Touchable.disabled, group );
         SpriteFactory.addSprite( "object/player2.png", 21.6f, 832 - TOFFSETY, 20.88f, 120.96f, 1.0f, 1.0f, true,
                 Touchable.disabled, group );
         SpriteFactory.addSprite( "object/player3.png", 518.4f, 992 - TOFFSETY, 115.2f, 20.992f, 1.0f, 1.0f, true,
                 Touchable.disabled, group );
      }
      else if ( boardType == 4 )
      {
         redBase    = SpriteFactory.addSprite( "object/red.png", 10.8f, 163.84001f - TOFFSETY, baseWidth, baseHeight, 1.0f, 1.0f, true,
                 Touchable.disabled, group );
         greenBase  = SpriteFactory.addSprite( "object/green.png", 10.8f, 1030.4f - TOFFSETY, baseWidth, baseHeight,  1.0f, 1.0f, true,
                 Touchable.disabled, group );
         yellowBase = SpriteFactory.addSprite( "object/yellow.png", 460.8f, 1030.4f - TOFFSETY, baseWidth, baseHeight,  1.0f, 1.0f, true,
                 Touchable.disabled, group );
         blueBase   = SpriteFactory.addSprite( "object/blue.png", 460.8f, 163.84001f - TOFFSETY, baseWidth, baseHeight, 1.0f, 1.0f, true,
                 Touchable.disabled, group );

         SpriteFactory.addSprite( "object/player1.png", 86.4f, 330.24f - TOFFSETY, 115.20f, 20.992f, 1.0f, 1.0f, true,
                 Touchable.disabled, group );
         SpriteFactory.addSprite( "object/player2.png", 21.6f, 832 - TOFFSETY, 20.88f, 120.96f,    1.0f, 1.0f, true,
                 Touchable.disabled, group );
         SpriteFactory.addSprite( "object/player3.png", 518.4f, 992 - TOFFSETY, 115.20f, 20.992f,  1.0f, 1.0f, true,
                 Touchable.disabled, group );
         SpriteFactory.addSprite( "object/player4.png", 684f, 396.8f - TOFFSETY, 20.88f, 120.96f,  1.0f, 1.0f, true,
                 Touchable.disabled, group );

      }
      else if ( mode == 0 && boardType == 5 )
      {
         redBase    = SpriteFactory.addSprite( "object/red.png", 10.8f, 163.84001f - TOFFSETY, baseWidth, baseHeight, 1.0f, 1.0f, true,
                 Touchable.disabled, group );
         greenBase  = SpriteFactory.addSprite( "object/green.png", 10.8f, 1030.4f - TOFFSETY, baseWidth, baseHeight, 1.0f, 1.0f, true,
                 Touchable.disabled, group );
         yellowBase = SpriteFactory.addSprite( "object/yellow.png", 460.8f, 1030.4f - TOFFSETY, baseWidth, baseHeight, 1.0f, 1.0f, true,
                 Touchable.disabled, group );

         SpriteFactory.addSprite( "object/player1.png", 86.4f, 330.24f - TOFFSETY, 115.20f, 20.992f, 1.0f, 1.0f, true,
                 Touchable.disabled, group );
         SpriteFactory.addSprite( "object/comp1.png", 21.6f, 832 - TOFFSETY, 20.88f, 120.96f, 1.0f, 1.0f, true,
                 Touchable.disabled, group );
         SpriteFactory.addSprite( "object/comp2.png", 518.4f, 992 - TOFFSETY, 115.2f, 20.992f, 1.0f, 1.0f, true,
                 Touchable.disabled, group );

      }
      else if ( mode == 0 && boardType == 6 )
      {
         redBase    = SpriteFactory.addSprite( "object/red.png", 10.8f, 163.84001f - TOFFSETY, baseWidth, baseHeight, 1.0f, 1.0f, true,
                 Touchable.disabled, group );
         greenBase  = SpriteFactory.addSprite( "object/green.png", 10.8f, 1030.4f - TOFFSETY, baseWidth, baseHeight, 1.0f, 1.0f, true,
                 Touchable.disabled, group );
         yellowBase = SpriteFactory.addSprite( "object/yellow.png", 460.8f, 1030.4f - TOFFSETY, baseWidth, baseHeight, 1.0f, 1.0f, true,
                 Touchable.disabled, group );
         blueBase   = SpriteFactory.addSprite( "object/blue.png", 460.8f, 163.84001f - TOFFSETY, baseWidth, baseHeight, 1.0f, 1.0f, true,
                 Touchable.disabled, group );

         SpriteFactory.addSprite( "object/player1.png", 86.4f, 330.24f - TOFFSETY, 115.20f, 20.992f, 1.0f, 1.0f, true,
                 Touchable.disabled, group );
         SpriteFactory.addSprite( "object/comp1.png", 21.6f, 832 - TOFFSETY, 20.88f, 120.96f, 1.0f, 1.0f, true,
                 Touchable.disabled, group );
         SpriteFactory.addSprite( "object/comp2.png", 518.4f, 992 - TOFFSETY, 115.2f, 20.992f, 1.0f, 1.0f, true,
                 Touchable.disabled, group );
         SpriteFactory.addSprite( "object/comp3.png", 684f, 396.8f - TOFFSETY, 20.88f, 120.96f, 1.0f, 1.0f, true,
                 Touchable.disabled, group );

      }
      else if ( mode == 0 && boardType == 1 )
      {
         redBase    = SpriteFactory.addSprite( "object/red.png", 10.8f, 163.84001f - TOFFSETY, baseWidth, baseHeight, 1.0f, 1.0f, true, Touchable.disabled, group );
         yellowBase = SpriteFactory.addSprite( "object/yellow.png", 460.8f, 1030.4f - TOFFSETY, baseWidth, baseHeight, 1.0f, 1.0f, true, Touchable.disabled, group );

         SpriteFactory.addSprite( "object/player1.png", 86.4f, 330.24f - TOFFSETY, 115.20f, 20.992f, 1.0f, 1.0f,
                 true, Touchable.disabled, group );
         SpriteFactory.addSprite( "object/android1.png", 518.4f, 992 - TOFFSETY, 115.2f, 20.992f, 1.0f, 1.0f,
                 true, Touchable.disabled, group );
      }
      // Both branches build the same dice at leftColumnX, leftRowY, with a listener that rolls on
      // touch, so mode and board type do not change it.
      if ( mode == 0 && (boardType == 1 || boardType == 5|| boardType == 6))
      {
         (diceImage = SpriteFactory.addSprite( "dice/default.png", leftColumnX, leftRowY, diceWidth, diceHeight, 1.0f, 1.0f, true,      Touchable.enabled, group )).setVisible( true );

         diceImage.addListener( new InputListener()
         {
            @Override public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
               // Returning false leaves the touch unhandled, so other listeners still receive it,
               // and this listener gets no touchUp.
               rollDice();
               return false;
            }
         } );
      }
      else
      {
         (diceImage = SpriteFactory.addSprite( "dice/default.png", leftColumnX, leftRowY, diceWidth, diceHeight, 1.0f, 1.0f, true, Touchable.enabled, group )).setVisible( true );

         diceImage.addListener( new InputListener()
         {
            @Override public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
               rollDice();
               return false;
            }
         } );
      }

      // Computer-controlled colors are flagged with isComputer
      if ( boardType == 1 )
      {
         // Path and SlotGroup ids follow the color numbering 1 red, 2 green, 3 yellow, 4 blue that
         // captureToken and findCapture rely on.
         redPath = PathFactory.createPath(1);
         yellowPath = PathFactory.createPath(3);
         pawnRed = new SlotGroup( "pawn_red", group, 1 );
         pawnYellow = new SlotGroup( "pawn_yellow", group, 3 );
         pawnYellow.isComputer = true;

      }
      else if ( boardType == 5 )
      {
         redPath = PathFactory.createPath(1);
         greenPath = PathFactory.createPath(2);
         yellowPath = PathFactory.createPath(3);
         pawnRed = new SlotGroup( "pawn_red", group, 1 );
         pawnGreen = new SlotGroup( "pawn_green", group, 2 );
         pawnYellow = new SlotGroup( "pawn_yellow", group, 3 );
         pawnGreen.isComputer = true;
         pawnYellow.isComputer = true;

      }
      else if ( boardType == 6)
      {
         redPath = PathFactory.createPath(1);
         greenPath = PathFactory.createPath(2);
         yellowPath = PathFactory.createPath(3);
         bluePath = PathFactory.createPath(4);
         pawnRed = new SlotGroup( "pawn_red", group, 1 );
         pawnGreen = new SlotGroup( "pawn_green", group, 2 );
         pawnYellow = new SlotGroup( "pawn_yellow", group, 3 );
         pawnBlue = new SlotGroup( "pawn_blue", group, 4 );
         pawnGreen.isComputer = true;
         pawnYellow.isComputer = true;
         pawnBlue.isComputer = true;

      }
      else if ( boardType == 2 )
      {
         // Board 2 has two colors and sets no isComputer flag.
         redPath = PathFactory.createPath(1);
         yellowPath = PathFactory.createPath(3);
         pawnRed = new SlotGroup( "pawn_red", group, 1 );
         pawnYellow = new SlotGroup( "pawn_yellow", group, 3 );

      }
      else if ( boardType == 3 && mode == 0 )
      {
         redPath = PathFactory.createPath(1);
         greenPath = PathFactory.createPath(2);
         yellowPath = PathFactory.createPath(3);
         pawnRed = new SlotGroup( "pawn_red", group, 1 );
         pawnGreen = new SlotGroup( "pawn_green", group, 2 );
         pawnYellow = new SlotGroup( "pawn_yellow", group, 3 );

      }
      else if ( boardType == 4 && mode == 0 )
      {
         redPath = PathFactory.createPath(1);
         greenPath = PathFactory.createPath(2);
         yellowPath = PathFactory.createPath(3);
         bluePath = PathFactory.createPath(4);
         pawnRed = new SlotGroup( "pawn_red", group, 1 );
         pawnGreen = new SlotGroup( "pawn_green", group, 2 );
         pawnYellow = new SlotGroup( "pawn_yellow", group, 3 );
         pawnBlue = new SlotGroup( "pawn_blue", group, 4 );
      }
      // The only named button placed in group here; tapping it opens the settings panel through
      // the group listener below.
      SpriteFactory.addButton( "object/settingbtn.png", 36.0f, 1184f, 82.8f, 82.8f, 1.0f, 1, true, Touchable.enabled, group, "setting" );
      // Hidden at first and added after the other sprites that show() puts into group, so when it
      // is shown it draws over them.
      blackRect = SpriteFactory.addButton( "object/blackrect.png", -300f, -300f, 3000.0f, 3000.0f, 1.0f, 1, false,  Touchable.disabled, group, "blackrect");

      group.addListener(
              new InputListener() {
                 @Override
                 public boolean touchDown(
                         InputEvent ev, float x, float y, int p, int bt1) {
                    if (p == 0) {
                       // hit() uses group coordinates and returns the topmost touchable actor, so
                       // unnamed or untouchable sprites do nothing when tapped.
                       final Actor hit = group.hit(x, y, true);
                       if (hit != null && hit.getName() != null) {
                          hit.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.1f),
                                  Actions.scaleTo(1.0f, 1.0f, 0.1f),
                                  Actions.run(new Runnable()
                                  {
                                     @Override
                                     public void run()
                                     {
                                        // The same name-swapping toggle as in the settings panel,
                                        // applied to any sound button hit inside group.
                                        if ("sound_on".equals(hit.getName())) {
                                           hit.setName("sound_off");
                                           ((Image)hit).setDrawable(
                                                   new TextureRegionDrawable(new TextureRegion(SpriteFactory.loadTexture("image/sound_off.png"))));

                                           LudoGame.soundMuted = true;
                                        }
                                        else if ("sound_off".equals(hit.getName()))
                                        {
                                           hit.setName("sound_on");
                                           ((Image)hit).setDrawable(
                                                   new TextureRegionDrawable(new TextureRegion(SpriteFactory.loadTexture("image/sound_on.png"))));
                                           LudoGame.soundMuted = false;
                                        }
                                        else if ( "setting".equals( hit.getName() ) )
                                        {
                                           // Runs after the 0.2 s press animation, which only
                                           // plays while inputLocked is false.
                                           openSettingsPanel();
                                        }
                                     }
                                  })));
                       }
                    }

                    return false;
                 }
              } );
      // This screen sees key events before the stage. Because keyDown returns false, the stage still
      // gets them.
      Gdx.input.setInputProcessor( new InputMultiplexer( this, stage ) );
      // Keeps the Android Back key from closing the app, so it reaches keyDown instead.
      Gdx.input.setCatchBackKey( true );


      // Add order sets draw order: group, then root, then effectGroup. Panels added later by the open
      // methods are drawn above all three.
      stage.addActor( group );
      stage.addActor( root );
      stage.addActor( effectGroup );

   }

   @Override
   public void render(float delta)
   {
      // Clears to opaque black before the background is drawn.
      Gdx.gl.glClearColor(0, 0, 0, 1);
      Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

      // Background
      batch.begin();
      // The batch keeps its default projection, so the background is sized in window pixels and
      // fills the window, separate from the stage's world units.
      batch.draw(background, 0,0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
      batch.end();

      // While a panel holds inputLocked, stage.act() is skipped, but the stage is still drawn by
      // stage.draw().
      if ( !inputLocked )
         stage.act();

      // Always drawn, so an open panel stays visible even while its actions are frozen.
      stage.draw();
   }
}
