/*
 * Runs one game of a capture board game on a libGDX Stage: a 9 by 5 grid of 37 points with 16
 * pieces a side, where a piece steps along the links listed in computeBaseMoves() or jumps an
 * adjacent enemy to the empty point beyond. The first side to take 16 pieces wins. show() builds
 * the art and calls buildBoard(), which fills board and starts play through nextTurn(). A tap on a
 * piece runs computeBaseMoves() then computeMoves() to fill shared move lists, and showMoves()
 * turns those lists into hint sprites; a tapped hint starts movePiece(), which animates the slide,
 * commits board, follows capture chains and hands control back to nextTurn(). nextTurn() either
 * arms touch for a human or schedules the bot, while settings, quit and result panels slide over
 * the board and panelOpen pauses stage.act() once a settings or quit panel is fully in.
 */
package app.checkers;

import java.util.ArrayList;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import com.badlogic.gdx.math.Interpolation;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Align;
import ludo.core.LudoGame;

public class CheckersScreen extends InputAdapter implements Screen{

	/**
	 * Shared with the other screens: the constructor adds the three layers to it, and the rematch
	 * and home buttons pass this same Stage to the next screen they create.
	 */
	public Stage	stage;

	/**
	 * Created only when LudoGame.checkersLayout is 1; index 0 sits at a quarter of the width and
	 * index 1 a little right of centre, on the same row as the scores.
	 */
	private Label[]	nameLabels;

	/**
	 * Also created only for checkersLayout 1; index 0 shows scores[0] and index 1 shows scores[1],
	 * and both are rewritten when a captured piece's flash reaches its marker.
	 */
	private Label[]		scoreLabels;
	/**
	 * True while the settings or quit panel is fully slid in; render() checks it every frame.
	 */
	boolean 	panelOpen;
	/**
	 * Bottom layer, added to the stage first, so scene2d draws it under the other two and hits it
	 * last. It holds the background, frames, capture tiles and the setting button, and its
	 * listener handles taps on named buttons.
	 */
	Group boardGroup;
	/**
	 * Top of the three layers; the full-screen shades go here, so they sit over the board and
	 * pieces but under panel groups, which are added to the stage later.
	 */
	Group overlayGroup;
	/**
	 * Non-null while the result panel exists; showResult() does nothing when it is already set, so
	 * a second win check cannot build a second panel.
	 */
	Group resultGroup;
	private ShapeRenderer			shapeRenderer;
	/**
	 * scores[0] counts pieces taken by side 1 and scores[1] pieces taken by side 2. Reaching 16
	 * ends the game because each side starts with 16 pieces.
	 */
	private int[] scores;
	/**
	 * The piece whose hints are showing or that is moving. A tap, the bot or a chain capture sets
	 * it, movePiece() clears it once the slide lands, and movePiece() reads its side to write the
	 * landing cell.
	 */
	private TiledSprite selectedPiece;

	/**
	 * Vertical offset subtracted from many y positions (baseY, frames, tiles, hand2). With it,
	 * checkersLayout 1 puts baseY at 1184 - 25.6 = 1158.4.
	 */
	private	float						topInset	= 25.599998f;
	/**
	 * Bobs at the upper right during turn 1; created hidden in show() inside piecesGroup.
	 */
	private Image hand1;
	/**
	 * Bobs at the lower left during turn 0; created hidden in show() inside piecesGroup.
	 */
	private Image hand2;
	/**
	 * Middle layer holding the board lines, pawns, blue markers, hints and both hands. The scans
	 * and the tap handler look only at TiledSprite children and tell pieces from the rest by their
	 * side value.
	 */
	Group piecesGroup;
	/**
	 * Shade of the settings or quit panel, whichever opened last. It is Touchable.enabled and
	 * covers the whole screen, so a tap outside an open panel lands on it rather than on a piece,
	 * and the panel's close hides it.
	 */
	private Image dimmer;
	/**
	 * Indexed board[row][col] on a 9 by 5 grid. -1 marks a cell that is not a point of the board,
	 * 0 an empty point, and 1 or 2 a piece of that side. A piece's boardRow holds its row index
	 * and boardCol its column index, so every lookup is board[boardRow][boardCol], and code that
	 * moves a piece must keep that pairing.
	 */
	private int[][]						board;
	/**
	 * Opponent piece that the next movePiece() call removes. Callers set it with findPiece()
	 * before calling, and the delayed removal inside movePiece() sets it back to null; its being
	 * non-null is what makes a move count as a capture for scores and comboCount.
	 */
	private TiledSprite capturedPiece;

	/**
	 * Left x of column 0 for pieces and hints: 90 for checkersLayout 1 and 115.2 otherwise, set in
	 * buildBoard().
	 */
	private float cellX;
	/**
	 * Piece and hint y positions fall by cellSize per row from here, so row 8 lies 8 cellSize
	 * below row 0.
	 */
	private float baseY;                 // top edge of the grid
	/**
	 * Spacing between adjacent rows and columns, derived in buildBoard() from cellX so five
	 * columns fill the width left over.
	 */
	private float cellSize;
	/**
	 * buildBoard() computes it as 0 / (boardCols + 1), so every gap term in the position formulas
	 * adds 0.
	 */
	private float					gap;
	/**
	 * True while a settings, quit or result panel is up or sliding. keyDown() reads it so a second
	 * panel is not opened, and each panel's close clears it only after its slide has ended.
	 */
	boolean	menuOpen;

	/**
	 * Turn 0 moves side 2 pieces and turn 1 moves side 1 pieces. The value only ever holds 0 or 1.
	 * In bot mode (LudoGame.checkersMode == 0) turn 0 is played by touch and turn 1 by the bot.
	 */
	private int turn;
	/**
	 * Eight tap targets, one per direction slot of showMoves(): 0 right, 1 left, 2 one row up the
	 * screen, 3 one row down, then the four diagonals. Each carries side -1 and is given its
	 * destination cell when shown.
	 */
	private TiledSprite[]			hints;
	/**
	 * Eight blue line sprites paired with hints by slot; showMoves() positions, sizes and rotates
	 * them for the directions it finds.
	 */
	private TiledSprite[]			markers;
	/**
	 * Left anchor for board lines and markers, a little to the right of cellX; buildBoard() gives
	 * the value for each layout.
	 */
	float originX;
	/**
	 * Draws only the background texture, stretched to the window, before the stage is drawn each
	 * frame.
	 */
	private SpriteBatch				spriteBatch;
	/**
	 * The hint tapped for the move in progress. While it is non-null a second hint tap is refused,
	 * and movePiece() clears it when the slide lands.
	 */
	private TiledSprite tappedHint;
	/**
	 * Set to 9 in buildBoard(); computeBaseMoves() names rows 7 and 8 as boardRows - 2 and
	 * boardRows - 1.
	 */
	private int							boardRows;
	/**
	 * Set to 5 in buildBoard(); computeBaseMoves() names the last column as boardCols - 1.
	 */
	private int							boardCols;
	/**
	 * Loaded in show() and disposed in hide(); render() stretches it over the window under the
	 * stage.
	 */
	private	Texture					background;
	/**
	 * Sixteen slots along the top for checkersLayout 2. Each capture by side 2 fills the slot at
	 * index scores[1] with the taken piece's image.
	 */
	private Image[]				leftTiles;
	/**
	 * Sixteen slots along the bottom; each capture by side 1 fills the slot at index scores[0].
	 */
	private Image[]				rightTiles;

	/**
	 * Non-null from openSettings() until its slide-out ends; openSettings() does nothing while it
	 * is set.
	 */
	Group settingsGroup;
	/**
	 * The two player labels, created in show() only for checkersLayout 2. nextTurn() pulses the
	 * one at index turn, and the layout 1 flash flies toward them.
	 */
	private Image[]playerMarkers;
	/**
	 * Captures made in the current turn. movePiece() adds one per capture, the tap handler refuses
	 * a different piece while it is above 0, and nextTurn() shows a bonus image at 2 or more
	 * before resetting it.
	 */
	int comboCount;
	/**
	 * Full-screen shade behind the result panel. Unlike dimmer it is Touchable.disabled, so it
	 * takes no taps itself.
	 */
	private Image dimOverlay;


	/**
	 * Filled by computeAllMoves() with one entry per movablePieces index: that piece's steps
	 * counted as safe, or null when it has none.
	 */
	private ArrayList<ArrayList<IntPair>>moveLists = new ArrayList<ArrayList<IntPair>>();
	/**
	 * Also one entry per movablePieces index; true when one of that piece's steps lands on an
	 * empty point with a side 2 piece right beyond it on the same line.
	 */
	private ArrayList<Boolean> captureFlags     = new ArrayList<Boolean>();
	/**
	 * Pieces that have at least one move, in scan order. stepMoves, jumpMoves and jumpOverMoves
	 * grow in step with it, so index i in any of them refers to movablePieces.get(i).
	 */
	private ArrayList<TiledSprite>movablePieces  = new ArrayList<TiledSprite>();
	/**
	 * Copy of moves (steps and jumps together) for each movable piece.
	 */
	private ArrayList<ArrayList<IntPair>>stepMoves      = new ArrayList<ArrayList<IntPair>>();
	/**
	 * Copy of jumpTargets for each movable piece, or null when that piece has no jump.
	 */
	private ArrayList<ArrayList<IntPair>>jumpMoves      = new ArrayList<ArrayList<IntPair>>();
	/**
	 * Copy of jumpedCells, parallel to jumpMoves: jumpOverMoves.get(i).get(k) is the point crossed
	 * by landing on jumpMoves.get(i).get(k).
	 */
	private ArrayList<ArrayList<IntPair>>jumpOverMoves  = new ArrayList<ArrayList<IntPair>>();
	/**
	 * Non-null from openQuitDialog() until its slide-out ends; openQuitDialog() does nothing while
	 * it is set.
	 */
	Group quitGroup;

	Vector2 scratchBuffer=new Vector2();
	/**
	 * Pieces pulsing as playable this turn; clearHighlights() stops them and empties the list.
	 */
	ArrayList<TiledSprite>highlightedPieces= new ArrayList<TiledSprite>();
	/**
	 * Output of computeBaseMoves(): points linked to the queried point by one step. computeMoves()
	 * reads it, so both calls must be made for the same point, one right after the other.
	 */
	ArrayList<IntPair>stepCells = new ArrayList<IntPair>();
	/**
	 * Also from computeBaseMoves(): points two links away in a straight line, the only landing
	 * points computeMoves() accepts for a jump.
	 */
	ArrayList<IntPair> jumpCells = new ArrayList<IntPair>();
	/**
	 * Output of computeMoves(): every legal destination, steps and jumps together, for the last
	 * piece computed. Every computeMoves() or computeBaseMoves() call overwrites it, so copy it
	 * before computing another piece.
	 */
	ArrayList<IntPair>moves= new ArrayList<IntPair>();
	/**
	 * Jump landings from computeMoves(); jumpTargets.get(k) pairs with jumpedCells.get(k).
	 */
	ArrayList<IntPair>jumpTargets= new ArrayList<IntPair>();
	/**
	 * The opponent point crossed by each jump, index for index with jumpTargets.
	 */
	ArrayList<IntPair>jumpedCells= new ArrayList<IntPair>();





	/**
	 * Only the three layers are created here; sprites and the board are built in show() when the
	 * screen is shown.
	 */
	public CheckersScreen(Stage stage, AndroidApplicationConfiguration conf) {

		// The order of these adds sets the draw order: boardGroup at the bottom, then piecesGroup,
		// then overlayGroup; panels added to the stage later land above all three.
		this.stage=stage;
		boardGroup= new Group();
		stage.addActor(boardGroup);
		piecesGroup = new Group();
		stage.addActor(piecesGroup);
		overlayGroup = new Group();
		stage.addActor(overlayGroup);
		// Turns off touch on MainMenuScreen.mainScene so it takes no taps meant for this screen.
		MainMenuScreen.mainScene.setTouchable(Touchable.disabled);


	}


	/**
	 * Slides piece to (toRow, toCol) and commits the move to board when the slide ends. If the
	 * caller has set capturedPiece, that piece is removed shortly after the slide starts and
	 * credited to the moving side. A true capture makes it look for a follow-up jump from the
	 * landing point. selectedPiece must be the moving piece at call time, because the landing cell
	 * is written from selectedPiece.side.
	 */
	public void movePiece(final TiledSprite piece, final int toRow, final int toCol,
						  final boolean capture) {
		// Hints are hidden first, so no old destination can be tapped while the piece slides.
		hideHints();
		if (capturedPiece != null) {
			// Counted per capture, so nextTurn() can show the combo image when one turn takes two
			// or more pieces.
			comboCount+=1;
			if(!LudoGame.soundMuted){
				LudoGame.cutSound.setVolume(LudoGame.cutSound.play(), 0.2f);
			}
			// checkersLayout 1 shows the score as numbers; layouts above 1 fill the capture tile
			// rows instead.
			if (LudoGame.checkersLayout == 1) {

				// A copy of the taken pawn's image, made in boardGroup at its spot, animates
				// toward the score once the real piece is gone.
				final Image	flash	= SpriteFactory.createSprite(boardGroup,
																	 LudoGame.assetPrefix
																			 + (capturedPiece.side ==1?"pawn3":"pawn4")+ ".png",
																	 capturedPiece.getX(), capturedPiece.getY(),
																	 capturedPiece.getWidth(),
																	 capturedPiece.getHeight(), 1, 1, true,
																	 Touchable.disabled);
				// The 0.15 s delay is shorter than the 0.2 s slide below, so the taken piece is
				// off the board and its cell reads 0 before the slide's landing code looks for a
				// follow-up jump.
				piecesGroup.addAction(Actions.sequence(Actions.delay(0.15f), Actions.run(new Runnable() {

					@Override
					public void run() {
						// This delayed code reads the capturedPiece field, not a local copy, so
						// nothing may change capturedPiece during the 0.15 s wait.
						capturedPiece.remove();
						// Clearing the cell lets the mover's next computeMoves() see the jumped
						// point as empty and open.
						board[capturedPiece.boardRow][capturedPiece.boardCol] = 0;
						capturedPiece = null;
						// Count the capture for the moving side
						if (piece.side ==1) {
							scores[0]+=1;
						} else
						if (piece.side ==2) {
							scores[1]+=1;
						}

						// Score flies to score bar
						if (LudoGame.checkersLayout == 1) {
							// The flash fades over 0.6 s while moving in 0.3 s to the marker of
							// the moving side, a quarter of a marker's width right of its x; when
							// the fade ends the flash is removed and both labels are rewritten
							// from scores.
							flash.addAction(Actions.sequence(Actions.parallel(Actions.fadeOut(0.6f), Actions.moveTo((piece.side ==1? playerMarkers[0].getX():playerMarkers[1].getX())
														   + playerMarkers[0].getWidth()* 0.25f,
													   piece.side ==1? playerMarkers[0].getY()
															   : playerMarkers[1].getY(), 0.3f)),
											  Actions.run(new Runnable() {

												@Override
												public void run() {
													flash.remove();
													scoreLabels[0].setText("" + scores[0]);
													scoreLabels[1].setText("" + scores[1]);
												}
											})));
						}
					}
				})));
			} else if (LudoGame.checkersLayout > 1) {
				// Layouts above 1 use the same 0.15 s removal but show the capture as a filled
				// tile.
				piecesGroup.addAction(Actions.sequence(Actions.delay(0.15f), Actions.run(new Runnable() {
					@Override
					public void run() {
						capturedPiece.remove();
						board[capturedPiece.boardRow][capturedPiece.boardCol] = 0;
						if (piece.side ==1) {
							// Side 1 takes side 2's pieces, so the tile gets pawn4, the image
							// buildBoard() gives side 2. scores[0] is read before the increment:
							// the first capture fills rightTiles[0] and the sixteenth
							// rightTiles[15].
							rightTiles[scores[0]]
									.setDrawable(new TextureRegionDrawable(new TextureRegion(SpriteFactory
																					 .createTexture(
																							 "assert/pawn4"
																									 + ".png"))));
							scores[0]+=1;
						} else if (piece.side ==2) {
							// Mirror for side 2: its captures of pawn3 pieces fill leftTiles in
							// order.
							leftTiles[scores[1]]
									.setDrawable(new TextureRegionDrawable(new TextureRegion(SpriteFactory
																					 .createTexture(
																							 "assert/pawn3"
																									 + ".png"))));
							scores[1]+=1;
						}
						capturedPiece = null;

					}
				})));
			}

		}
		// The target uses the same position formula buildBoard uses for pawns. Example with
		// checkersLayout 1: cellX 90, cellSize 111.6, gap 0 and baseY 1158.4. Moving to row 2, col 1
		// gives x = 90 + 111.6 = 201.6 and y = 1158.4 - 223.2 - 13.95 = 921.25.
		piece.addAction(Actions.sequence(Actions.moveTo(cellX + toCol * cellSize + (toCol + 1) * gap + 0 * cellSize,
						  baseY - toRow * cellSize - gap * (toRow + 1) - (cellSize * 0.125f), 0.2f),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						// The starting cell is cleared before the landing cell is written.
						// boardRow and boardCol are updated only afterwards, so this line still
						// reads the start point.
						board[piece.boardRow][piece.boardCol] = 0;

						board[toRow][toCol] = selectedPiece.side;
						 // From here boardRow and boardCol name the landing point, which the chain
						 // check below passes to computeBaseMoves().
						 piece.boardRow = toRow;
						 piece.boardCol = toCol;
						// Releasing both here lets the next hint tap and piece tap through.
						tappedHint = null;
						selectedPiece = null;

						// chained stays false unless a follow-up jump is started or offered, and
						// only then is the turn kept.
						boolean	chained	= false;
						if (capture) {
							// ── Check for chain capture ───────────────────────────────────────
							movablePieces.clear();
							jumpMoves.clear();
							stepMoves.clear();
							jumpOverMoves.clear();
							// Fills stepCells and jumpCells for the landing point; computeMoves()
							// below needs them.
							computeBaseMoves(piece.boardRow, piece.boardCol);

							// The opponent is the other side: side 1 looks for side 2 pieces and
							// the reverse.
							computeMoves(piece,
										 piece.side ==1 ? 2 : 1);

							// Copies are stored because moves, jumpTargets and jumpedCells are
							// overwritten by the next computeMoves() call.
							if (moves.size() > 0) {
								movablePieces.add(piece);
								stepMoves.add(new ArrayList<IntPair>(moves));
								jumpMoves.add(jumpTargets.size() > 0
													  ? new ArrayList<IntPair>(jumpTargets)
													  : null);
								jumpOverMoves.add(jumpedCells.size() > 0
														  ? new ArrayList<IntPair>(jumpedCells)
														  : null);
							}

							// A human with two or more follow-up jumps chooses one: touch comes
							// back on and only the jump landings are shown. The return skips the
							// score check and nextTurn(), so the turn stays with this player until
							// the chosen jump lands.
							if (isMyTurn(turn) && jumpMoves.size() > 0
									&& jumpMoves.get(0) != null
									&& jumpMoves.get(0).size() > 1) {
								chained = true;
								// The tap handler turned piecesGroup off before this move; the
								// choice needs it back on.
								piecesGroup.setTouchable(Touchable.enabled);
								selectedPiece = piece;
								// The hint branch of the tap handler then reads jumpTargets and
								// jumpedCells from the computeMoves() call above, which still
								// describe this piece.
								showMoves(piece, jumpMoves.get(0));

								return;
							}
							// Otherwise a single follow-up jump for a human, or any jump for the
							// bot, is taken without asking: the first landing in computeMoves()
							// order and the point it crosses. Example: a side 2 piece lands on
							// (4,2) with side 1 on (3,2) and (2,2) empty, so jumpMoves.get(0)
							// holds (2,2), jumpOverMoves.get(0) holds (3,2), and the piece moves
							// on from (4,2) to (2,2).
							for (int i = 0; i < jumpMoves.size(); i++) {
								if (jumpMoves.get(i) != null && jumpMoves.get(i).size() > 0) {
									chained	= true;
									selectedPiece = movablePieces.get(i);
									IntPair	landing	= jumpMoves.get(i).get(0);
									IntPair	jumped	= jumpOverMoves.get(i).get(0);
									// Looks for a piece of the other side on the crossed point; a
									// null result makes the nested call a plain move.
									capturedPiece = findPiece(jumped.first, jumped.second,
															  selectedPiece.side !=1 ? 1 : 2);
									// The nested call's own landing code repeats this check, so a
									// run of single jumps plays out one slide after another.
									movePiece(selectedPiece, landing.first, landing.second,
											  capturedPiece != null);
									break;
								}
							}
						}
						// Each side has 16 pieces, so 16 captures leaves the other side with none.
						// The score was raised 0.15 s into the slide, so the capture just made is
						// already counted here.
						if (scores[0] >= 16 || scores[1] >= 16) {
							showResult();
						} else {
							// When a follow-up jump was started, its landing code calls nextTurn()
							// later; calling it here too would pass the turn mid-chain.
							if (!chained) {
								nextTurn(true);
							}
						}
					}
				})));

	}

	public void showResult() {

		// A second call while the panel exists does nothing.
		if (resultGroup == null) {

			// The shade goes in overlayGroup, above the board and pieces, and is
			// Touchable.disabled, so it catches no taps itself.
			dimOverlay = SpriteFactory.createSprite(overlayGroup,
													LudoGame.assetPrefix + "blackrect.png", -300,
													-300f, 3000, 3000f, 1f, 1f, false,
													Touchable.disabled);
			dimOverlay.setVisible(true);
			// menuOpen makes keyDown() ignore back and escape while the result is shown.
			menuOpen = true;

			resultGroup = new Group();
			stage.addActor(resultGroup);
			// Starts one screen width to the right, at x 720, and slides to 0 below.
			resultGroup.setPosition(720.0f, 0.0f);


			// ── Panel background ─────────────────────────────────────────────
			SpriteFactory.createSprite(resultGroup,
													  LudoGame.assetPrefix
															  + "resultpanel" + ".png",
													  720.0f * 0.0615f, 1280.0f * 0.4f, 631.44f,
													  424.96f, 1.0f, 1.0f, true,
													  Touchable.disabled);

			// The buttons are told apart by the names given as the last argument, here "home" and
			// "rematch", which the listener below checks.
			SpriteFactory.createScaledLabeledSprite(resultGroup,
													LudoGame.assetPrefix + "home" + ".png", 720.0f
															* 0.15f, 1280.0f * 0.45f, 241.92f, 90f,
													1.0f, true, Touchable.enabled, "home"

			);


			SpriteFactory.createScaledLabeledSprite(resultGroup,
													LudoGame.assetPrefix + "replay" + ".png", 720.0f
															* 0.52f, 1280.0f * 0.45f, 241.92f, 90f,
													1.0f, true, Touchable.enabled, "rematch");


			// scores[0] counts side 1's captures. In bot mode (checkersMode 0) side 1 is the bot,
			// so its win shows the lose image.
			if (scores[0] >= 16) {
				// First player reached 16 captures
				SpriteFactory.createSprite(resultGroup, LudoGame.assetPrefix +(LudoGame.checkersMode==0? "lose.png":"p2win.png"), 166.49998f, 729.6f, 387.00003f,
														   41.6f, 1.0f, 1.0f, true, Touchable.disabled);

			} else {
				// Second player reached 16 captures
				SpriteFactory.createSprite(resultGroup, LudoGame.assetPrefix +(LudoGame.checkersMode==0?"win.png":"p1win.png"), 166.49998f, 729.6f, 387.00003f,
														   41.6f, 1.0f, 1.0f, true, Touchable.disabled);
			}
			// ── Slide in ─────────────────────────────────────────────────────
			resultGroup.addAction(Actions.sequence(Actions.moveTo(0f, 0f, 0.7f, Interpolation.swing), Actions.run(new Runnable() {

				@Override
				public void run() {
					// Once the panel is in place the turn cues stop animating, and only then is
					// the listener added, so taps during the slide do nothing.
					hand2.clearActions();
					hand1.clearActions();
					playerMarkers[1].clearActions();
					resultGroup.addListener(new InputListener() {

						@Override
						public boolean touchDown(InputEvent event, float x, float y, int pointer,
												  int button) {
							// pointer 0 limits the panel to the first finger on the screen.
							if (pointer == 0) {
								// Hit test inside the panel; only a hit child that has a name is
								// acted on.
								final Actor hit= resultGroup.hit(x, y,
																					   true);

								if (hit != null && hit.getName()!= null) {
									// Each press plays a 0.1 s shrink and a 0.1 s restore, and the
									// chosen action runs after both.
									hit.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.1f),
													   Actions.scaleTo(1.0f, 1.0f, 0.1f), Actions.run(
											new Runnable() {

												@Override
												public void run() {
													if ("rematch".equals(hit.getName())) {
														// Rematch slides the panel off to the left in 0.6 s,
														// then resets, tears the panel down and shows a new
														// CheckersScreen on the same stage.
														resultGroup.addAction(Actions.sequence(Actions.moveTo(-720f, 0f, 0.6f, Interpolation.circle),Actions.run(new Runnable() {
															@Override
															public void run() {
																// The board is reset before the panel is dropped; the
																// new screen builds the board of the new game.
																resetBoard();
																dimOverlay.setVisible(false);
																menuOpen = false;
																if (resultGroup
																		!= null) {
																	resultGroup
																			.clear();
																	resultGroup.remove();
																	resultGroup
																			= null;
																	panelOpen = false;

																}
																dimOverlay.setVisible(false);
																// The new screen builds its own layers and board
																// when it is shown, so nothing of this screen's
																// board is reused.
																LudoGame.instance
																		.setScreen(new CheckersScreen(stage, null));
															}
														}),Actions.fadeIn(0f)));

													} else if ("home".equals(hit.getName())) {

														// Home slides out the same way and then shows
														// MainMenuScreen on the same stage.
														resultGroup.addAction(Actions.sequence(Actions.moveTo(-720f, 0f, 0.6f, Interpolation.circle), Actions.run(new Runnable() {
															@Override
															public void run() {
																dimOverlay.setVisible(false);
																menuOpen = false;
																resetBoard();
																if (resultGroup
																		!= null) {
																	resultGroup
																			.clear();
																	resultGroup.remove();
																	resultGroup
																			= null;
																	panelOpen = false;

																}
																LudoGame.instance
																		.setScreen(new MainMenuScreen(stage));
															}
														}), Actions.fadeIn(0f)));
													}
												}
											})));

								}
							}
							// Returning false means this listener gets no touchUp or touchDragged
							// for the gesture, which it does not need.
							return false;
						}


					});
				}
			})));

		}

	}

	/**
	 * Slides the settings panel out over 0.9 s and discards it only when the slide ends. panelOpen
	 * is cleared at once, so the call it guards in render() resumes during the slide, while menuOpen
	 * stays set until the panel is gone.
	 */
	public void closeSettings() {
		// The empty-actions check ignores a close while the panel is still sliding in or is
		// already sliding out.
		if (settingsGroup != null && settingsGroup.getActions().size == 0) {
			// Cleared before the slide is added: while panelOpen is true render() skips
			// stage.act(), so the slide-out would never advance.
			panelOpen = false;
			settingsGroup.addAction(Actions.sequence(Actions.moveTo(-720f, 0f, 0.9f, Interpolation.swingIn),
								Actions.run(new Runnable() {
									@Override
									public void run() {
										if (settingsGroup != null) {
											settingsGroup.clear();
											settingsGroup.remove();
											settingsGroup = null;
										}
										// menuOpen and the shade are released only after the panel
										// is gone, so back cannot open the quit dialog over a
										// panel still on screen.
										menuOpen = false;
										dimmer.setVisible(false);
									}
								})));
		}
	}

	public void openSettings() {

		// Only one settings panel at a time; a call while it is up or sliding does nothing.
		if (settingsGroup == null) {
			menuOpen = true;
			settingsGroup = new Group();
			stage.addActor(settingsGroup);
			// A new shade is made each time the panel opens and stored in dimmer, which
			// closeSettings() hides later.
			dimmer = SpriteFactory.createSprite(overlayGroup, "object/blackrect.png", -300, -300f,
												3000, 3000f, 1f, 1f, true, Touchable.enabled);

			// Off to the right by one screen width; the slide below brings it to x 0 in 0.9 s.
			settingsGroup.setPosition(720f, 0.0f);

			SpriteFactory.createSprite(settingsGroup,
													  "assert/settingui.png", 720.0f * 0.049f,
													  1280.0f * 0.35f, 649.44f,
													  448.0f, 1f, 1f, true,
													  Touchable.disabled);

			// Each button's name, the last argument, is what the listener below switches on.
			SpriteFactory.createLabeledSprite(settingsGroup, "assert/quit.png",
											  432.00003f, 512f, 204f * 0.6f, 204f * 0.6f, 1.0f, 1.0f,
											  true, Touchable.enabled, "quit");

			SpriteFactory.createLabeledSprite(settingsGroup, "assert/rateus.png",
											  720f * 0.25f, 1280f * 0.4f, 204f * 0.6f, 204f * 0.6f,
											  1.0f, 1.0f, true, Touchable.enabled, "rate");

			SpriteFactory.createLabeledSprite(settingsGroup,
											  "assert/close" + ".png", 720.0f * 0.81f,
											  1280.0f * 0.62f, 60.48f, 60.48f, 1.0f,
											  1.0f, true, Touchable.enabled, "close2");

			// sound
			SpriteFactory.createLabeledSprite(settingsGroup, !LudoGame.soundMuted ? "image/sound_on.png" : "image/sound_off.png",
											  432.00003f, 691.20001f, 122.4f * 0.6f, 49.2f * 0.6f, 1.0f, 1.0f,
											  true, Touchable.enabled, !LudoGame.soundMuted ? "son":"soff");

			// panelOpen is set and the listener attached only when the slide ends, so the game
			// keeps animating during the slide and panel taps do nothing until it is in place.
			settingsGroup.addAction(Actions.sequence(Actions.moveTo(0f, 0f, 0.9f, Interpolation.swingOut),
								Actions.run(new Runnable() {
									@Override
									public void run() {
										panelOpen = true;
										settingsGroup.addListener(new InputListener() {
											@Override
											public boolean touchDown(InputEvent event, float x, float y, int pointer,
													  int button) {
												if (pointer == 0) {
													final Actor hit =settingsGroup
															.hit(x, y, true);

													if (hit != null && hit.getName() != null) {
														if ("share".equals(hit.getName())) {
															System.out.println(" shae it");

															if (LudoGame.platform != null) LudoGame.platform.share();
														} else if ("rate".equals(hit.getName())) {

															// The rate link comes from the platform object and
															// is opened only when both exist.
															if (LudoGame.platform != null && LudoGame.platform.getRateUrl() != null) {
																Gdx.net.openURI(LudoGame.platform.getRateUrl());
															}
															hit.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.5f), Actions.scaleTo(1.0f, 1.0f, 0.5f), Actions.run(new Runnable() {
																@Override
																public void run() {

																}
															})));
														} else if ("quit".equals(hit.getName())) {
															// Quit goes straight to the main menu without
															// sliding the panel out.
															LudoGame.instance.setScreen(
																	new MainMenuScreen(stage));
														} else if ("close2".equals(hit.getName())) {
															// The close button slides the panel back out through
															// closeSettings().
															closeSettings();
														} else if ("musicon".equals(hit.getName())) {

															hit.setName("musicoff");
															((Image) hit).setDrawable(new TextureRegionDrawable(new TextureRegion(SpriteFactory.createTexture(LudoGame.assetPrefix + "soff" + ".png"))));
														} else if ("musicoff".equals(hit.getName())) {
															hit.setName("musicon");
															((Image) hit).setDrawable(new TextureRegionDrawable(new TextureRegion(SpriteFactory.createTexture("assert/son.png"))));

														} else if ("son".equals(hit.getName())) {
															// The "son" and "soff" branches mirror each other:
															// "son" sets LudoGame.soundMuted to true and "soff"
															// sets it back to false. Sounds in this class play
															// only while it is false.
															hit.setName("soff");
															((Image) hit).setDrawable(new TextureRegionDrawable(new TextureRegion(SpriteFactory.createTexture(LudoGame.assetPrefix + hit.getName() + ".png"))));
															LudoGame.soundMuted = true;

														} else if ("soff".equals(hit.getName())) {
															hit.setName("son");
															((Image) hit).setDrawable(new TextureRegionDrawable(new TextureRegion(SpriteFactory.createTexture(LudoGame.assetPrefix + hit.getName() + ".png"))));
															LudoGame.soundMuted = false;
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






	/**
	 * Installs the single tap listener for piecesGroup; buildBoard() calls it once per board. It
	 * handles two kinds of hit: a piece of the side to move, which computes and shows its moves,
	 * and a hint, which starts the move.
	 */
	public void listenForPieceTouch() {
		piecesGroup.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
									  int button) {
				if (pointer == 0) {
					// hit(x, y, true) skips Touchable.disabled actors, so board lines and markers
					// are never returned, and hints, added last in buildBoard(), are found before
					// a pawn under them.
					final Actor hit = piecesGroup.hit(x, y,
																		   true);

					if (hit != null && hit instanceof TiledSprite) {
						// Player tapped one of their own pieces (highlighted tile)
						TiledSprite	tapped	= (TiledSprite) hit;
						// In bot mode only side 2, the human's side, passes this test; in
						// two-player mode every piece passes and the turn check below decides.
						if ((LudoGame.checkersMode == 0 && tapped.side ==2) || (LudoGame.checkersMode == 1)) {

							// Turn 0 belongs to side 2 and turn 1 to side 1. During a capture
							// chain (comboCount above 0) no other piece can be picked.
							if (isMyTurn(turn)
									&& tapped.side == (turn == 0 ? 2 : 1)
									&& (selectedPiece == null || comboCount == 0)) {

								// These two calls refill the shared move lists for this piece. The
								// hint branch later reads jumpTargets and jumpedCells from this
								// same call, so the piece must be tapped before its hint and no
								// other piece computed in between.
								computeBaseMoves(tapped.boardRow, tapped.boardCol);
								computeMoves(tapped,
											 tapped.side == 1 ? 2 : 1);
								// Hints are redrawn even when moves is empty, which hides any
								// hints left from a piece tapped before.
								showMoves(tapped, moves);
								if (moves.size() > 0) {
									selectedPiece = tapped;

									// A quick 0.031 s shrink and return marks the pick.
									tapped.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.031f),
													   Actions.scaleTo(1.0f, 1.0f, 0.031f)));
								}


								return false;
							}
						}
						// Of the sprites created Touchable.enabled, only hints carry side
						// -1, so this branch handles a tap on a shown destination. tappedHint
						// stops a second tap from starting another move before this one finishes.
						if (isMyTurn(turn) && tappedHint == null && tapped.side == -1) {
							tappedHint = tapped;
							// The tapped destination is matched against the jump landings, and the
							// same index in jumpedCells gives the point to take. A step
							// destination finds no match and leaves capturedPiece null, so the
							// move is plain.
							if (jumpTargets.size() > 0) {
								for (int i = 0; i < jumpTargets.size(); i++) {
									IntPair	jumpTarget	= jumpTargets.get(i);
									if (jumpTarget.first == tappedHint.boardRow && jumpTarget.second == tappedHint.boardCol) {

										// The side to take: in bot mode always side 1; in
										// two-player mode the side other than the mover's.
										// Example: mode 1 with a side 2 mover gives
										// selectedPiece.side != 1, so side 1.
										capturedPiece = findPiece(jumpedCells.get(i).first,
																  jumpedCells.get(i).second,
																  LudoGame.checkersMode == 0 || selectedPiece.side != 1 ? 1 : 2);
										break;
									}
								}
							}
							// Touch stays off until nextTurn() or a chain choice turns it back on,
							// so no piece can be tapped mid-slide.
							piecesGroup.setTouchable(Touchable.disabled);
							// Highlights are cleared before movePiece() adds the slide:
							// clearHighlights() calls clearActions() on each highlighted piece,
							// which done later would also cancel the slide and its landing code.
							clearHighlights();
							movePiece(selectedPiece, tapped.boardRow, tapped.boardCol,
									  capturedPiece != null
							);

						}
					}


				}

				return false;
			}

		});


	}

	/**
	 * Hides all eight hints and markers; both arrays hold 8 entries, as built in buildBoard().
	 */
	public void hideHints() {
		for (int i = 0; i < hints.length; i++) {
			hints[i].setVisible(false);
			markers[i].setVisible(false);
		}
	}

	/**
	 * Back or escape closes an open settings panel, or opens the quit dialog when no panel is up;
	 * with the quit dialog or result panel showing, menuOpen is set and the key does nothing.
	 * Returning false lets the stage, next in the multiplexer, see the key too.
	 */
	@Override
	public boolean keyDown(int keyCode) {
		// Android back key or Escape
		if (keyCode == Input.Keys.BACK || keyCode == Input.Keys.ESCAPE) {
			if(settingsGroup!=null&&menuOpen) {
				closeSettings();
			}else {
				if (!menuOpen) {
					menuOpen =true;
					openQuitDialog();
				}

			}
		}
		return false;
	}

	// Leaving the screen takes its groups off the shared stage and releases what show() made.
	@Override
	public void hide() {
		menuOpen =false;
		boardGroup.remove();
		piecesGroup.remove();
		overlayGroup.remove();
		// These were made in show(), which makes fresh ones each time the screen is shown.
		shapeRenderer.dispose();
		spriteBatch.dispose();
		background.dispose();
	}


	@Override
	public void resume() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void dispose() {

	}

	@Override
	public void resize(int width, int height) {

	}

	/**
	 * Builds the screen when it is shown: background, hands, setting button, the score display for
	 * the current checkersLayout, the board and input. buildBoard runs last because its nextTurn call
	 * uses the hands and player markers created above.
	 */
	@Override
	public void show() {
		// Skipped when LudoGame.platform is null.
		if (LudoGame.platform != null) {
			LudoGame.platform.showAds(false, true);
		}


		shapeRenderer = new ShapeRenderer();
		// The renderer takes the stage camera's matrix, so it works in the same world units as the
		// actors.
		shapeRenderer.setProjectionMatrix(stage.getCamera().combined);
		spriteBatch = new SpriteBatch();
		// Kept for render(), which draws it over the full window under the stage; the same image
		// is also added to boardGroup as an actor.
		background = new Texture(Gdx.files.internal("assert/bg.jpg"));
		SpriteFactory.createSprite(boardGroup,
								   "assert/bg.jpg", (0),
								   (0), (720), (1280), 1.0f, 1.0f, true, Touchable.enabled);
		// Both hands start hidden at (0, 0); nextTurn() places, shows and animates the one for the
		// side to move.
		hand2 = SpriteFactory.createSprite(piecesGroup, "assert/hand2.png", 0, 0,
										   76.32f, 89.6f, 1, 1, false,
										   Touchable.disabled);
		hand1 = SpriteFactory.createSprite(piecesGroup, "assert/hand1.png", 0, 0,
										   76.32f, 89.6f, 1, 1, false,
										   Touchable.disabled);

		// Named "setting", the name the boardGroup listener below opens the settings panel for.
		SpriteFactory.createScaledLabeledSprite(boardGroup,
				"assert/setting.png", 720.0f * 0.01f,
				1280.0f * 0.82f, 82.8f, 82.8f,1.0f, true, Touchable.enabled, "setting"
		);

		// checkersLayout 2 gets frames, player markers and two blocks of capture tiles; layout 1
		// gets text labels instead.
		if (LudoGame.checkersLayout == 2) {
			SpriteFactory.createSprite(boardGroup, "assert/topframe.png", (0),
									   (1280 - 128), (720), (168.0f* 0.8f),
									   1.0f, 1.0f, true, Touchable.disabled);
			SpriteFactory
					.createSprite(boardGroup, "assert/bottomframe.png", (0),
								  (128 - topInset), (720), (168.0f* 0.8f),
								  1.0f, 1.0f, true, Touchable.disabled);

			playerMarkers		= new Image[2];
			playerMarkers[0] = SpriteFactory
					.createSprite(boardGroup, LudoGame.assetPrefix + "p1" + ".png",
								  (720f * 0.17f), (172.8f - topInset), 67.68f,
								  23.039999f, 1.0f, 1.0f, true, Touchable.disabled);

			playerMarkers[1] = SpriteFactory
					.createSprite(boardGroup, LudoGame.assetPrefix + (LudoGame.checkersMode == 0 ?"bot":"p2") + ".png",
								  (720f * 0.72f), 1222.4f, 67.68f,
								  23.039999f, 1.0f, 1.0f, true, Touchable.disabled);


			playerMarkers[1].rotateBy(180f);
			playerMarkers[1].rotateBy(180f);


			// 16 tiles per side, one per opposing piece, in 2 rows of 8 at index row * 8 + col.
			// Example: leftTiles[9] is row 1, col 1, at x 36 + 57.6 = 93.6 and y 1216 - 46.8 =
			// 1169.2.
			int tiles = 16;
			leftTiles = new Image[tiles];
			rightTiles = new Image[tiles];
			for (int row = 0; row < 2; row++) {
				for (int col = 0; col < tiles / 2; col++) {
					leftTiles[row * 8 + col] = SpriteFactory
							.createSprite(boardGroup, LudoGame.assetPrefix + "collection" + ".png",
										  col * 57.6f + 36.0f, 1216.0f - row * 46.8f,
										  57.6f, 57.6f, 1f, 1f, true,
										  Touchable.disabled);

				}
			}
			for (int row = 0; row < 2; row++) {
				for (int col = 0; col < tiles / 2; col++) {
					// The bottom block starts at x 214.56 and y 179.2 - 25.6 = 153.6, with its
					// second row 46.8 lower.
					rightTiles[row * 8 + col] = SpriteFactory
							.createSprite(boardGroup, LudoGame.assetPrefix + "collection" + ".png",
										  col * 57.6f + 214.56001f, 179.2f - topInset - row * 46.8f,
										  57.6f, 57.6f, 1f, 1f, true,
										  Touchable.disabled);

				}
			}


		}


		nameLabels = new Label[2];
		scoreLabels = new Label[2];
		// scores is made here for every layout and starts at 0 and 0.
		scores = new int[2];
		if (LudoGame.checkersLayout == 1) {
			// Names sit at 0.25 and 0.59 of the width and scores at 0.38 and 0.72, all on one row
			// at y 1280 * 0.335 = 428.8; in bot mode the right-hand name reads bot.
			nameLabels[0] = SpriteFactory.createLabel(boardGroup,
															   (LudoGame.checkersMode == 0 ? "avatar1 : "
																	   : "avatar2 : "),
															   null, Color.WHITE, 720f * 0.25f,
															   1280f * 0.335f, 36f, true,
															   Touchable.disabled, false, Align.center
			);
			nameLabels[1] = SpriteFactory.createLabel(boardGroup,
															   (LudoGame.checkersMode == 0 ? "bot : "
																	   : "avatar1 : "),
															   null, Color.WHITE, 720f * 0.59f,
															   1280f * 0.335f, 36f, true,
															   Touchable.disabled, false, Align.center
			);

			scoreLabels[0] = SpriteFactory.createLabel(boardGroup, scores[0]
					+ "", null, Color.WHITE, 720f * 0.38f, 1280f * 0.335f, 36f, true,
																Touchable.disabled, false, Align.center);
			scoreLabels[1] = SpriteFactory.createLabel(boardGroup, scores[1]
					+ "", null, Color.WHITE, 720f * 0.72f, 1280f * 0.335f, 36f, true,
																Touchable.disabled, false, Align.center);
		}

		// Handles taps on named actors in boardGroup: each pulses for 0.2 s, and then "setting"
		// opens the settings panel.
		boardGroup.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
							  int button) {
				if (pointer == 0) {
					final Actor hit = boardGroup.hit(x, y, true);

					if (hit != null && hit.getName()!= null) {
						hit.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.1f),
										   Actions.scaleTo(1.0f, 1.0f, 0.1f), Actions.run(
								new Runnable() {

									@Override
									public void run() {

										if ("play".equals(hit.getName())) {
											stage.addAction(Actions.sequence(Actions.fadeOut(0.25f), Actions.run(new Runnable() {

												@Override
												public void run() {

												}
											}), Actions.fadeIn(0.25f)));
										} else if ("setting".equals(hit.getName())) {
											openSettings();
										}

									}
								})));

					}
				}
				return false;
			}

		});


		buildBoard();
		// This screen is first in the multiplexer, so keyDown() sees back and escape before the
		// stage does.
		Gdx.input.setInputProcessor(new InputMultiplexer(this, stage));
		// Makes the Android back key reach keyDown() instead of being handled by the system.
		Gdx.input.setCatchBackKey(true);
	}




	/**
	 * Runs at the start of each turn: shows a combo bonus, advances turn when switchTurn is true,
	 * moves the hand and marker cues, then arms piece touch for a human or schedules the bot.
	 * buildBoard() passes false so the first turn keeps the value it chose.
	 */
	public void nextTurn(boolean switchTurn) {

		// Runs for two or more captures in the turn; the image index is comboCount - 1, so a
		// double capture shows amazing1 and a triple amazing2.
		if (comboCount == 2 || comboCount >= 3) {
			 Image amazing=SpriteFactory.createSprite(piecesGroup,
								   LudoGame.assetPrefix + "amazing"+(comboCount- 1) +".png" ,
								   108.00001f, (696f),
								   504f, (144f), 0f,0f, true,
								   Touchable.disabled);
			// Scales up from 0 with an elastic ease over 0.6 s, holds 1 s, then scales back to 0.
			amazing.addAction(Actions.sequence(Actions.scaleTo(1f,1f,0.6f,Interpolation.elastic),Actions.delay(1f),Actions.scaleTo(0f,0f,0.6f,Interpolation.elastic)));
			comboCount =0;
		}
		// Reset combo
		if(switchTurn) {
			comboCount = 0;
		}
		// turn cycles 0, 1, 0: from 1 the increment gives 2 and the wrap below sets 0.
		if (switchTurn) {turn+=1;}
		if(turn >=2) {
			turn = 0;
		}
		// Old bob loops are cleared first; otherwise each turn would add another forever action to
		// the same hand.
		hand2.clearActions();
		hand1.clearActions();
		// The hands appear only when LudoGame.checkersMode is 0 or 1. hand2 bobs at the lower left
		// for turn 0 and hand1 at the upper right for turn 1.
		if ((LudoGame.checkersMode == 0 && turn == 0)
				|| (LudoGame.checkersMode == 0 && turn == 1)
				|| (LudoGame.checkersMode == 1 && turn == 0)
				|| (LudoGame.checkersMode == 1 && turn == 1)) {
			if ((LudoGame.checkersMode == 0 && turn == 0)
					||(LudoGame.checkersMode == 1 && turn == 0)) {
				hand2.setVisible(true);
				hand1.setVisible(false);
				// hand2 is placed at y 281.6 - 25.6 = 256. The targets below are computed now, so
				// it bobs between 226 and 286 in 0.6 s legs.
				hand2.setPosition(14.4f, 281.6f - topInset);

				hand2.addAction(Actions.forever(Actions.sequence(Actions.moveTo(hand2.getX(), hand2.getY()
								- 30.0f, 0.6f),
												Actions.moveTo(hand2.getX(), hand2.getY()
														+ 30.0f, 0.6f))));
			} else if ((LudoGame.checkersMode == 0 && turn == 1)
					|| (LudoGame.checkersMode == 1 && turn == 1)) {
				hand2.setVisible(false);
				hand1.setVisible(true);
				// hand1 at y 1036.8 bobs up to 1066.8 and down to 1006.8, each leg 0.6 s.
				hand1.setPosition(612.0f,
						 1036.8f);
				hand1.addAction(Actions.forever(Actions.sequence(Actions.moveTo(hand1.getX(), hand1.getY()
								+ 30.0f, 0.6f),
												Actions.moveTo(hand1.getX(), hand1.getY()
														- 30.0f, 0.6f))));

			}

		}

		// Layout 1 hides the marker at index turn and shows the other one.
		if (LudoGame.checkersLayout == 1) {
			for (int i = 0; i < playerMarkers.length; i++) {
				playerMarkers[i].setVisible(i != turn);
			}

		}
		// Layouts above 1 reset both scales, so a marker stopped mid-pulse is not left shrunk,
		// then pulse the active one between 0.9 and 1.0 every 0.42 s.
		if (LudoGame.checkersLayout > 1) {
			for (int i = 0; i < playerMarkers.length; i++) {
				playerMarkers[i].clearActions();
				playerMarkers[i].setScale(1);
			}
			playerMarkers[turn]
					.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.21f),
													   Actions.scaleTo(1.0f, 1.0f, 0.21f))));

		}

		// Touch goes off first and back on only for a human turn, so taps during the bot's turn
		// are ignored.
		piecesGroup.setTouchable(Touchable.disabled);
		if (isMyTurn(turn)) {
			// The side to move is 2 on turn 0 and 1 on turn 1.
			highlightPlayerPieces(turn == 0 ? 2 : 1);
			piecesGroup.setTouchable(Touchable.enabled);
		} else
		if (LudoGame.checkersMode == 0) {
			piecesGroup.setTouchable(Touchable.disabled);


			// After waiting 1 s the bot plays side 1. It takes the first jump found among its
			// pieces; failing that, a step flagged by computeAllMoves; failing that, the first
			// step of a randomly chosen movable piece; with none, it passes the turn.
			piecesGroup.addAction(Actions.sequence(Actions.delay(1f), Actions.run(new Runnable() {
				@Override
				public void run() {

					// The parallel lists are rebuilt from scratch for all the bot's pieces; index
					// i in each refers to movablePieces.get(i).
					jumpMoves.clear();
					stepMoves.clear();
					movablePieces.clear();
					jumpOverMoves.clear();
					boolean jumpTaken = false;
					// piecesGroup also holds lines, markers, hints and hands; the type test and
					// the side test below leave only the bot's pawns.
					for (int i = 0; i < piecesGroup.getChildren().size; i++) {
						if (piecesGroup.getChildren().get(i) != null && piecesGroup.getChildren().get(i) instanceof TiledSprite) {
							TiledSprite piece = (TiledSprite) piecesGroup.getChildren().get(i);
							// Here turn is 1, which is also side 1's side value, so only the bot's
							// pieces are collected.
							if (piece.side == turn) {
								computeBaseMoves(piece.boardRow,
												 piece.boardCol);
								computeMoves(piece, piece.side
										== 1 ? 2 : 1);
								if (moves.size() > 0) {
									movablePieces.add(piece);
									stepMoves.add(new ArrayList<IntPair>(moves));
									jumpMoves.add(jumpTargets.size() > 0
														  ? new ArrayList<IntPair>(jumpTargets)
														  : null);
									jumpOverMoves.add(jumpedCells.size() > 0
															  ? new ArrayList<IntPair>(jumpedCells)
															  : null);
								}
							}
						}

					}
					// Any jump comes first: the first piece in child order that has one takes its
					// first landing, and the side 2 piece on the crossed point is looked up as the
					// capture.
					for (int i = 0; i < jumpMoves.size(); i++) {
						if (jumpMoves.get(i) != null && jumpMoves.get(i).size() > 0) {
							jumpTaken = true;
							selectedPiece = movablePieces.get(i);
							IntPair landing = jumpMoves.get(i).get(0);
							IntPair jumped = jumpOverMoves.get(i).get(0);
							capturedPiece = findPiece(jumped.first, jumped.second, 2);
							movePiece(selectedPiece, landing.first, landing.second, true);
							break;
						}
					}
					if (!jumpTaken) {
						// No jump: computeAllMoves() sorts the steps of the same movablePieces
						// list into flagged and safe.
						computeAllMoves();
						int moveIdx = -1;
						IntPair selectedMove = null;
						// The first flagged piece with a non-empty safe list moves to the first
						// entry of that list; a flagged piece whose list is null is passed over.
						for (int i = 0; i < captureFlags.size(); i++) {
							if (captureFlags.get(i)
									&& moveLists.get(i) != null
									&& moveLists.get(i).size() > 0) {
								selectedMove = moveLists.get(i).get(0);
								moveIdx = i;
								break;
							}
						}

						// With no such piece the bot either passes the turn, when no piece can
						// move at all, or moves a random movable piece to the first entry in its
						// list, which is a step here since any jump was taken above.
						if (moveIdx == -1) {
							if (stepMoves.size() == 0) {
								nextTurn(true);
								return;
							}
							// nextInt(n) returns 0 to n - 1; n is at least 1 here because the
							// empty case returned above.
							moveIdx = LudoGame.random.nextInt(stepMoves.size() > 0? stepMoves.size():1);
							selectedMove= stepMoves.get(moveIdx).get(0);
						}
						selectedPiece = movablePieces.get(moveIdx);
						// jumpTaken is false on this path, so the call makes a plain step.
						movePiece(selectedPiece, selectedMove.first,
								  selectedMove.second, jumpTaken);

					}
				}
			})));
		}
	}

	/**
	 * Clears the game state this screen keeps: every child of piecesGroup (pieces, lines, markers,
	 * hints, hands), the combo count, both scores, and for layouts above 1 the tile images. board
	 * itself is rebuilt only by buildBoard().
	 */
	public void resetBoard() {
		piecesGroup.clear();
		comboCount=0;
		for (int i = 0; i < scores.length; i++) {
			scores[i] = 0;
		}
		if (LudoGame.checkersLayout > 1) {
			// The null checks cover slots that hold no tile.
			for (int i = 0; i < leftTiles.length; i++) {
				if (leftTiles[i] != null) {
					leftTiles[i].setDrawable(new TextureRegionDrawable(new TextureRegion(SpriteFactory
																				 .createTexture(
																						 "assert/collection.png"))));
				}
				if (rightTiles[i] != null) {
					rightTiles[i].setDrawable(new TextureRegionDrawable(new TextureRegion(SpriteFactory
																				  .createTexture(
																						  "assert/collection.png"))));
				}

			}
		}
	}



	/**
	 * Each frame: clear to black, draw the background texture stretched to the window, advance
	 * actors unless a panel is fully open, then draw the stage.
	 */
	@Override
	public void render(float delta) {

		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		spriteBatch.begin();
		spriteBatch.draw(background, 0, 0, Gdx.graphics.getWidth(),
							  Gdx.graphics.getHeight());
		spriteBatch.end();

		// While panelOpen is true every action on the stage stops, including the bot's 1 s delay,
		// piece slides and the panel's own actions; panel listeners still get taps because touch
		// events do not go through act().
		if (!panelOpen) {
			stage.act();
		}

		stage.draw();

	}
	/**
	 * Stops the pulse on each highlighted piece and restores scale 1. clearActions() removes every
	 * action of a piece, not only the pulse, which is why the tap handler calls this before
	 * movePiece() adds a slide.
	 */
	public void clearHighlights() {
		for (int i = 0; i < highlightedPieces.size(); i++) {
			highlightedPieces.get(i).clearActions();
			highlightedPieces.get(i).setScale(1);
		}
		highlightedPieces.clear();
	}
	/**
	 * Linear search of cells for (row, col); an empty list gives false, and a point off the board
	 * simply finds no match.
	 */
	public boolean containsCell(int row,int col,ArrayList<IntPair> cells) {
		for(int i = 0;i<cells.size();i++) {
			if(cells.get(i).first == row && cells.get(i).second == col)return true;
		}
		return false;
	}
	/**
	 * Shows a hint at each destination in moves, at most one per direction slot. Each slot tests
	 * the distances the board allows and takes the first one found: 1, 2, then 4 columns for the
	 * horizontal slots, and 1 then 2 for the others.
	 */
	public void showMoves(TiledSprite piece, ArrayList<IntPair>moves) {
		if(!LudoGame.soundMuted){
			LudoGame.tapSound.setVolume(LudoGame.tapSound.play(), 0.2f);
		}
		// Everything is hidden first, so hints of a piece shown before disappear.
		for (int i = 0; i<hints.length;i++) {
			markers[i].setVisible(false);
			hints[i].setVisible(false);
		}
		// Example with checkersLayout 1 for a piece at row 2, col 1 and (2, 2) in moves: hint x =
		// 90 + 111.6 + 25.11 + 111.6 = 338.31 and y = 1158.4 - 223.2 + 16.74 = 951.94, before the
		// final resize below.
		if (containsCell(piece.boardRow, piece.boardCol + 1, moves)) {
			markers[0].setPosition(
					originX + (0 + piece.boardCol) * cellSize + (0 + piece.boardCol+ 1) * gap +
							cellSize * (0.2f),
					baseY - (0 + piece.boardRow) * cellSize - gap * (0 + piece.boardRow + 1) +
							cellSize * 0.35f );
			markers[0].setSize(cellSize * (1.0f), cellSize * 0.05f);
			markers[0].setVisible(true);
			hints[0].setPosition(cellX + (0 + piece.boardCol) * cellSize + (0 + piece.boardCol+ 1) * gap + (cellSize * 0.225f)+
								cellSize * 1.0f,
						baseY - (0 + piece.boardRow) * cellSize - gap * (0 + piece.boardRow + 1) +
								(cellSize * 0.15f) );
			hints[0].setVisible(true);
			hints[0].setSize(cellSize * (0.5f), cellSize * 0.5f);
			// Passed the destination's column then its row; the tap handler reads them back
			// through boardRow and boardCol as the move's target.
			hints[0].setTileIndex(piece.boardCol + 1, piece.boardRow);

        }else if (containsCell(piece.boardRow, piece.boardCol + 2, moves)) {
            // Distance 2 covers a jump over an adjacent piece and the steps along rows 0 and 8,
            // where the points lie two columns apart.
            markers[0].setPosition(
                    originX + (0 + piece.boardCol) * cellSize + (0 + piece.boardCol + 1) * gap +
                            cellSize * (0.2f),
                    baseY - (0 + piece.boardRow) * cellSize - gap * (0 + piece.boardRow + 1) +
                            cellSize * 0.35f );
            markers[0].setSize(cellSize * (2.0f), cellSize * 0.05f);
            markers[0].setVisible(true);
            hints[0].setPosition(cellX + (0 + piece.boardCol) * cellSize + (0 + piece.boardCol + 1) * gap + (cellSize * 0.225f)+
                                cellSize  * 2.0f,
                        baseY - (0 + piece.boardRow) * cellSize - gap * (0 + piece.boardRow + 1) +
                                (cellSize * 0.15f) );
            hints[0].setVisible(true);
            hints[0].setSize(cellSize * (0.5f), cellSize * 0.5f);
            hints[0].setTileIndex(piece.boardCol + 2, piece.boardRow);

        }else if (containsCell(piece.boardRow, piece.boardCol + 4, moves)) {
            // Distance 4 is a jump along row 0 or 8 over the piece two columns away.
            markers[0].setPosition(
                    originX + (0 + piece.boardCol) * cellSize + (0 + piece.boardCol + 1) * gap +
                            cellSize * (0.2f),
                    baseY - (0 + piece.boardRow) * cellSize - gap * (0 + piece.boardRow + 1) +
                            cellSize * 0.35f );
            markers[0].setSize(cellSize * (4.0f), cellSize * 0.05f);
            markers[0].setVisible(true);
            hints[0].setPosition(cellX + (0 + piece.boardCol) * cellSize + (0 + piece.boardCol + 1) * gap + (cellSize * 0.225f)+
                                cellSize  * 4.0f,
                        baseY - (0 + piece.boardRow) * cellSize - gap * (0 + piece.boardRow + 1) +
                                (cellSize * 0.15f) );
            hints[0].setVisible(true);
            hints[0].setSize(cellSize * (0.5f), cellSize * 0.5f);
            hints[0].setTileIndex(piece.boardCol + 4, piece.boardRow);

        }

		// Slot 1 mirrors slot 0 to the left; the hint x subtracts whole cells from the piece's own
		// column position.
		if (containsCell(piece.boardRow, piece.boardCol - 1, moves)) {
			markers[1].setPosition(
					originX + (0 + piece.boardCol -1) * cellSize + (0 + piece.boardCol-1 + 1) * gap +
							cellSize * (0.2f),
					baseY - (0 + piece.boardRow) * cellSize - gap * (0 + piece.boardRow + 1) +
							cellSize * 0.35f );
			markers[1].setSize(cellSize * (1.0f), cellSize * 0.05f);
			markers[1].setVisible(true);
			hints[1].setPosition(cellX + (0 + piece.boardCol) * cellSize + (0 + piece.boardCol+ 1) * gap + (cellSize * 0.225f)-
								cellSize  * 1.0f,
						baseY - (0 + piece.boardRow) * cellSize - gap * (0 + piece.boardRow + 1) +
								(cellSize * 0.15f) );
			hints[1].setVisible(true);
			hints[1].setSize(cellSize * (0.5f), cellSize * 0.5f);
			hints[1].setTileIndex(piece.boardCol - 1, piece.boardRow);

		}else if (containsCell(piece.boardRow, piece.boardCol - 2, moves)) {
			markers[1].setPosition(
					originX + (0 + piece.boardCol -2) * cellSize + (0 + piece.boardCol-2 + 1) * gap +
							cellSize * (0.2f),
					baseY - (0 + piece.boardRow) * cellSize - gap * (0 + piece.boardRow + 1) +
							cellSize * 0.35f );
			markers[1].setSize(cellSize * (2.0f), cellSize * 0.05f);
			markers[1].setVisible(true);
			hints[1].setPosition(cellX + (0 + piece.boardCol) * cellSize + (0 + piece.boardCol+ 1) * gap + (cellSize * 0.225f)-
								cellSize  * 2.0f,
						baseY - (0 + piece.boardRow) * cellSize - gap * (0 + piece.boardRow + 1) +
								(cellSize * 0.15f) );
			hints[1].setVisible(true);
			hints[1].setSize(cellSize * (0.5f), cellSize * 0.5f);
			hints[1].setTileIndex(piece.boardCol - 2, piece.boardRow);

		}else if (containsCell(piece.boardRow, piece.boardCol - 4, moves)) {
			markers[1].setPosition(
					originX + (0 + piece.boardCol -4) * cellSize + (0 + piece.boardCol-4 + 1) * gap +
							cellSize * (0.2f),
					baseY - (0 + piece.boardRow) * cellSize - gap * (0 + piece.boardRow + 1) +
							cellSize * 0.35f );
			markers[1].setSize(cellSize * (4.0f), cellSize * 0.05f);
			markers[1].setVisible(true);
			hints[1].setPosition(cellX + (0 + piece.boardCol) * cellSize + (0 + piece.boardCol+ 1) * gap + (cellSize * 0.225f)-
								4* cellSize,
						baseY - (0 + piece.boardRow) * cellSize - gap * (0 + piece.boardRow + 1) +
								(cellSize * 0.15f) );
			hints[1].setVisible(true);
			hints[1].setSize(cellSize * (0.5f), cellSize * 0.5f);
			hints[1].setTileIndex(piece.boardCol - 4, piece.boardRow);

		}

		// Slot 2 goes up the screen: row - 1 has a larger y, since y falls as the row index rises.
		if (containsCell(piece.boardRow- 1, piece.boardCol, moves)) {

			markers[2].setPosition(
					originX + (piece.boardCol) * cellSize + (piece.boardCol+ 1) * gap + cellSize * (0.2f),
					baseY -(piece.boardRow- 1) * cellSize - gap * (piece.boardRow- 1+ 1) + (-cellSize * 0.64f));
			markers[2].setSize(cellSize * (0.05f), cellSize *  (1.035f)* 1.0f);
			markers[2].setVisible(true);
			hints[2].setPosition(cellX + (0 + piece.boardCol) * cellSize + (0 + piece.boardCol+ 1) * gap + (cellSize * 0.225f),
						baseY - (0 + piece.boardRow) * cellSize - gap * (0 + piece.boardRow + 1) +
								(cellSize * 0.15f) + cellSize * 1.000f);
			hints[2].setVisible(true);
			hints[2].setSize(cellSize * (0.5f), cellSize * 0.5f);
			hints[2].setTileIndex(piece.boardCol, piece.boardRow- 1);


        }else if (containsCell(piece.boardRow - 2, piece.boardCol, moves)) {
            markers[2].setPosition(
                    originX + (piece.boardCol) * cellSize + (piece.boardCol + 1) * gap + cellSize * (0.2f),
                    baseY - (piece.boardRow - 1) * cellSize - gap * (piece.boardRow - 1 + 1) +
                            (-cellSize * 0.64f));
            markers[2].setSize(cellSize * (0.05f), cellSize * (1.035f) * 2.0f);
            markers[2].setVisible(true);
            hints[2].setPosition(cellX + (0 + piece.boardCol) * cellSize + (0 + piece.boardCol + 1) * gap +
                                (cellSize * 0.225f),
                        baseY - (0 + piece.boardRow) * cellSize - gap * (0 + piece.boardRow + 1) +
                                (cellSize * 0.15f) + cellSize * 2.0f);
            hints[2].setVisible(true);
            hints[2].setSize(cellSize * (0.5f), cellSize * 0.5f);
            hints[2].setTileIndex(piece.boardCol, piece.boardRow - 2);


        }

		// Slot 3, row + 1, has the same shape going down the screen.
		if (containsCell(piece.boardRow + 1, piece.boardCol, moves)) {
				 markers[3].setPosition(
								 originX + (piece.boardCol) * cellSize + (piece.boardCol + 1) * gap +
										 cellSize * (0.2f),
								 baseY - (piece.boardRow + 0) * cellSize - gap * (0 + piece.boardRow + 1) +
										 (-cellSize * 0.64f));
					markers[3].setSize(cellSize * (0.05f), cellSize * (1.035f) * 1.0f);
						markers[3].setVisible(true);
						hints[3].setPosition(cellX + (0 + piece.boardCol) * cellSize + (0 + piece.boardCol+ 1) * gap + (cellSize * 0.225f),
										baseY - (0 + piece.boardRow) * cellSize - gap * (0 + piece.boardRow + 1) +
												(cellSize * 0.15f) - cellSize * 1.000f);
							hints[3].setVisible(true);
							hints[3].setSize(cellSize * (0.5f), cellSize * 0.5f);
								hints[3].setTileIndex(piece.boardCol, piece.boardRow + 1);

		        }else if (containsCell(piece.boardRow + 2, piece.boardCol, moves)) {
			markers[3].setPosition(
					originX + (piece.boardCol) * cellSize + (piece.boardCol+ 1) * gap + cellSize * (0.2f ),
					baseY - (piece.boardRow + 1) * cellSize - gap * (piece.boardRow + 1 + 1) + (-cellSize * 0.64f));
					markers[3].setSize(cellSize * (0.05f), cellSize * (1.035f ) * 2.0f);
						markers[3].setVisible(true);
						hints[3].setPosition(cellX + (0 + piece.boardCol) * cellSize + (0 + piece.boardCol+ 1) * gap + (cellSize * 0.225f),
										baseY - (0 + piece.boardRow) * cellSize - gap * (0 + piece.boardRow + 1) +
												(cellSize * 0.15f) - cellSize * 2.000f);
							hints[3].setVisible(true);
							hints[3].setSize(cellSize * (0.5f), cellSize * 0.5f);
							hints[3].setTileIndex(piece.boardCol, piece.boardRow + 2);

				}
		// Diagonal slots 4 to 7 pair one row step with one column step, so a hint moves one cell
		// in both x and y per step of distance.
		if (containsCell(piece.boardRow - 1, piece.boardCol - 1, moves)) {
			markers[4].setPosition(originX + (0 + piece.boardCol) * cellSize + (0 + piece.boardCol+ 1) * gap +
								  cellSize * ( -0.3f) + (piece.boardRow - 1)
								  * (cellSize * (0.0f)) + (piece.boardRow-1>4? (cellSize * (0.04f)):0),
						  baseY -
								  (piece.boardRow - 1) * cellSize - gap * (piece.boardRow - 1 + 1) + (-cellSize * 0.85f)+
								  (piece.boardRow-1>4 &&piece.boardRow-1<boardRows-1? (-cellSize * (0.0f)):0)
			                                                            );

			markers[4].setSize(cellSize * (0.05f), cellSize *  (1.44f)*1.0f);
			markers[4].setVisible(true);
			// Diagonal markers are turned 45 or -45 degrees to follow their line.
			markers[4].setRotation(45f);
			hints[4].setPosition(cellX + (0 + piece.boardCol) * cellSize + (0 + piece.boardCol+ 1) * gap + (cellSize * 0.225f)-
								cellSize  * 1.0f,
						baseY - (0 + piece.boardRow) * cellSize - gap * (0 + piece.boardRow + 1) +
								(cellSize * 0.15f) + cellSize * 1.0f);
			hints[4].setVisible(true);
			hints[4].setSize(cellSize * (0.5f), cellSize * 0.5f);
			hints[4].setTileIndex(piece.boardCol - 1, piece.boardRow- 1);

		}else if (containsCell(piece.boardRow - 2, piece.boardCol - 2, moves)) {
			markers[4].setPosition(originX + (0 + piece.boardCol) * cellSize + (0 + piece.boardCol+ 1) * gap +
								  cellSize * ( -0.3f) + (piece.boardRow - 1)
								  * (cellSize * (0.0f)) + (piece.boardRow-1>4? (cellSize * (0.04f)):0),
						  baseY -
								  (piece.boardRow - 1) * cellSize - gap * (piece.boardRow - 1 + 1) + (-cellSize * 0.85f)+
								  (piece.boardRow-1>4 &&piece.boardRow-1<boardRows-1? (-cellSize * (0.0f)):0)
			                                                            );

			markers[4].setSize(cellSize * (0.05f), cellSize *  (1.44f)*2.0f);
			markers[4].setVisible(true);
			markers[4].setRotation(45f);
			hints[4].setPosition(cellX + (0 + piece.boardCol) * cellSize + (0 + piece.boardCol+ 1) * gap + (cellSize * 0.225f)-
								cellSize  * 2.0f,
						baseY - (0 + piece.boardRow) * cellSize - gap * (0 + piece.boardRow + 1) +
								(cellSize * 0.15f) + cellSize * 2.0f);
			hints[4].setVisible(true);
			hints[4].setSize(cellSize * (0.5f), cellSize * 0.5f);
			hints[4].setTileIndex(piece.boardCol - 2, piece.boardRow- 2);

		}

		if (containsCell(piece.boardRow + 1, piece.boardCol + 1, moves)) {
			markers[5].setPosition(originX + (piece.boardCol + 1) * cellSize +(1 + piece.boardCol + 1)*gap +
							cellSize * (-0.3f) + (piece.boardRow)
							* (cellSize * (0.0f)) + (piece.boardRow>4? (cellSize * (0.04f)):0),
					baseY - piece.boardRow * cellSize-gap * (0 + piece.boardRow + 1) + (-cellSize * (0.86f)));

			markers[5].setSize(cellSize * (0.05f), cellSize * (1.44f) * 1.0f);
			markers[5].setVisible(true);
			markers[5].setRotation(45f);
			hints[5].setPosition(cellX + (0 + piece.boardCol) * cellSize + (0 + piece.boardCol+ 1) * gap + (cellSize * 0.225f)+
								cellSize * 1.0f,
						baseY - (0 + piece.boardRow) * cellSize - gap * (0 + piece.boardRow + 1) +
								(cellSize * 0.15f) - cellSize  * 1.0f);
			hints[5].setVisible(true);
			hints[5].setSize(cellSize * (0.5f), cellSize * 0.5f);
			hints[5].setTileIndex(piece.boardCol + 1, piece.boardRow + 1);

		}else if (containsCell(piece.boardRow + 2, piece.boardCol + 2, moves)) {
			markers[5].setPosition(originX + (piece.boardCol + 2) * cellSize +(2 + piece.boardCol + 1)*gap +
								  cellSize * (-0.3f) + (piece.boardRow+1)
								  * (cellSize * (0.0f)) + (piece.boardRow +1>4? (cellSize * (0.04f)):0),
						  baseY - (piece.boardRow + 1) * cellSize-gap * (1 + piece.boardRow + 1) + (-cellSize * (0.86f)));

			markers[5].setSize(cellSize * (0.05f), cellSize * (1.44f) * 2.0f);
			markers[5].setVisible(true);
			markers[5].setRotation(45f);
			hints[5].setPosition(cellX + (0 + piece.boardCol) * cellSize + (0 + piece.boardCol+ 1) * gap + (cellSize * 0.225f)+
								cellSize * 2f,
						baseY - (0 + piece.boardRow) * cellSize - gap * (0 + piece.boardRow + 1) +
								(cellSize * 0.15f) - cellSize  * 2f);
			hints[5].setVisible(true);
			hints[5].setSize(cellSize * (0.5f), cellSize * 0.5f);
			hints[5].setTileIndex(piece.boardCol + 2, piece.boardRow + 2);

		}

		if (containsCell(piece.boardRow - 1, piece.boardCol + 1, moves)) {
			markers[6].setPosition(originX + (piece.boardCol + 1) * cellSize +(piece.boardCol + 1 + 1)*gap +
								  cellSize * (-0.3f) + (piece.boardRow-1)
								  * (cellSize * (0.0f)) + (piece.boardRow-1>4? (cellSize * (0.04f)):0),
						  baseY -
								  (piece.boardRow - 1) * cellSize - gap * (piece.boardRow - 1 + 1) + (-cellSize * 0.85f));

			markers[6].setSize(cellSize * (0.05f), cellSize * (1.44f) * 1.0f);
			markers[6].setVisible(true);
			markers[6].setRotation(-45f);
			hints[6].setPosition(cellX + (0 + piece.boardCol) * cellSize + (0 + piece.boardCol+ 1) * gap + (cellSize * 0.225f)+
								cellSize * 1.0f,
						baseY - (0 + piece.boardRow) * cellSize - gap * (0 + piece.boardRow + 1) +
								(cellSize * 0.15f) + cellSize * 1.0f);
			hints[6].setVisible(true);
			hints[6].setSize(cellSize * (0.5f), cellSize * 0.5f);
			hints[6].setTileIndex(piece.boardCol + 1, piece.boardRow - 1);

		}else if (containsCell(piece.boardRow - 2, piece.boardCol + 2, moves)) {
			markers[6].setPosition(originX + (piece.boardCol + 1) * cellSize +(piece.boardCol + 1 + 1)*gap +
								  cellSize * (-0.3f) + (piece.boardRow-1)
								  * (cellSize * (0.0f)) + (piece.boardRow-1>4? (cellSize * (0.04f)):0),
						  baseY -
								  (piece.boardRow - 1) * cellSize - gap * (piece.boardRow - 1 + 1) + (-cellSize * 0.85f));

			markers[6].setSize(cellSize * (0.05f), cellSize * (1.44f) * 2.0f);
			markers[6].setVisible(true);
			markers[6].setRotation(-45f);
			hints[6].setPosition(cellX + (0 + piece.boardCol) * cellSize + (0 + piece.boardCol+ 1) * gap + (cellSize * 0.225f)+
								cellSize * 2f,
						baseY - (0 + piece.boardRow) * cellSize - gap * (0 + piece.boardRow + 1) +
								(cellSize * 0.15f) + cellSize * 2f);
			hints[6].setVisible(true);
			hints[6].setSize(cellSize * (0.5f), cellSize * 0.5f);
			hints[6].setTileIndex(piece.boardCol + 2, piece.boardRow - 2);

		}

		if (containsCell(piece.boardRow + 1, piece.boardCol - 1, moves)) {
			markers[7].setPosition(originX + (0 + piece.boardCol) * cellSize +(-0 + piece.boardCol + 1)*gap +
								  cellSize * (-0.3f) + (piece.boardRow)
								  * (cellSize * (0.0f)) + (piece.boardRow>4? (cellSize * (0.04f)):0),
						  baseY - piece.boardRow * cellSize - gap * (piece.boardRow + 1) + (-cellSize * 0.85f));

			markers[7].setSize(cellSize * (0.05f), cellSize * (1.44f) * 1.0f);
			markers[7].setVisible(true);
			markers[7].setRotation(-45f);
			hints[7].setPosition(cellX + (0 + piece.boardCol) * cellSize + (0 + piece.boardCol+ 1) * gap + (cellSize * 0.225f)-
								cellSize * 1.0f,
						baseY - (0 + piece.boardRow) * cellSize - gap * (0 + piece.boardRow + 1) +
								(cellSize * 0.15f) - cellSize * 1.0f);
			hints[7].setVisible(true);
			hints[7].setSize(cellSize * (0.5f), cellSize * 0.5f);
			hints[7].setTileIndex(piece.boardCol - 1, piece.boardRow + 1);

		}else if (containsCell(piece.boardRow + 2, piece.boardCol - 2, moves)) {
			markers[7].setPosition(originX + (-1 + piece.boardCol) * cellSize +(-1 + piece.boardCol + 1)*gap +
								  cellSize * (-0.3f) + (piece.boardRow+1)
								  * (cellSize * (0.0f)) + (piece.boardRow+1>4? (cellSize * (0.04f)):0),
						  baseY - (piece.boardRow + 1) * cellSize - gap * (piece.boardRow + 1 + 1) + (-cellSize * 0.85f));

			markers[7].setSize(cellSize * (0.05f), cellSize * (1.44f) * 2.0f);
			markers[7].setVisible(true);
			markers[7].setRotation(-45f);
			hints[7].setPosition(cellX + (0 + piece.boardCol) * cellSize + (0 + piece.boardCol+ 1) * gap + (cellSize * 0.225f)-
								cellSize * 2f,
						baseY - (0 + piece.boardRow) * cellSize - gap * (0 + piece.boardRow + 1) +
								(cellSize * 0.15f) - cellSize * 2f);
			hints[7].setVisible(true);
			hints[7].setSize(cellSize * (0.5f), cellSize * 0.5f);
			hints[7].setTileIndex(piece.boardCol - 2, piece.boardRow + 2);

		}


		// A final pass resizes every hint, shown or not, to 0.75 cellSize and moves it back by 0.2
		// of that size on both axes. With cellSize 111.6 that is 83.7 wide and 16.74 back, so the
		// example hint above ends at (321.57, 935.2).
		for (int i = 0; i<hints.length;i++) {
			hints[i].setSize(cellSize * (0.75f), cellSize * 0.75f);
			hints[i].setPosition(hints[i].getX()- hints[i].getWidth() * 0.2f,hints[i].getY()- hints[i].getHeight()* 0.2f);
		}
		// The markers end up hidden, so only the hints are left on screen.
		for (int i = 0; i<hints.length;i++) {

			markers[i].setVisible(false);
		}
	}

	// For each movable piece: collects its safe step moves into moveLists and
	// flags pieces whose moves lead next to an opponent in captureFlags.
	public void computeAllMoves() {
		if(!LudoGame.soundMuted){
			LudoGame.tapSound.setVolume(LudoGame.tapSound.play(), 0.2f);
		}
		// Both lists are cleared and refilled with exactly one entry per movablePieces index, so
		// they must be read together with movablePieces and stepMoves from the same scan.
		moveLists.clear();
		captureFlags.clear();
		for (int i = 0; i < movablePieces.size(); i++) {
			TiledSprite piece = movablePieces.get(i);
			// candidates collects this piece's steps counted as safe.
			ArrayList<IntPair> candidates = new ArrayList<IntPair>();
			int r, c;

			// boardCol + 1
			if (piece.boardCol + 1 < boardCols && board[piece.boardRow][piece.boardCol + 1] == 0 && piece.boardCol + 1 + 1 < boardCols
				&& board[piece.boardRow][piece.boardCol + 1 + 1] == 2) {
				// First pattern: the step point is empty and the next point along holds side 2. If
				// that step is one of the piece's moves, the piece is flagged.
				r = piece.boardRow;
				c = piece.boardCol + 1;
				if (containsCell(r, c, stepMoves.get(i))) {
					// Only the first flag is added; the size check keeps exactly one entry per
					// piece, so index i stays aligned with movablePieces.
					if (i == captureFlags.size()) {
						captureFlags.add(true);
					}

				}
			} else if (piece.boardCol + 1 < boardCols && board[piece.boardRow][piece.boardCol + 1] == 2 && piece.boardCol + 1 + 1 < boardCols
					&& board[piece.boardRow][piece.boardCol + 1 + 1] == 2) {
				r = piece.boardRow;
				c = piece.boardCol + 1;
				if (containsCell(r, c, stepMoves.get(i))) {
					if (i == captureFlags.size()) {
						captureFlags.add(true);
					}

				}
			} else if (piece.boardCol + 1 < boardCols && board[piece.boardRow][piece.boardCol + 1] == 0 && piece.boardCol + 1 + 1 < boardCols
					&& (board[piece.boardRow][piece.boardCol + 1 + 1] == 0
					|| board[piece.boardRow][piece.boardCol + 1 + 1] == 1)) {
				// Third pattern: the step point is empty and the point beyond is empty or holds
				// side 1, so the step joins candidates when it is one of the piece's moves.
				r = piece.boardRow;
				c = piece.boardCol + 1;
				if (containsCell(r, c, stepMoves.get(i))) {
					candidates.add(new IntPair(piece.boardRow, piece.boardCol + 1));
				}

			}
			// boardCol + 2
			if (piece.boardCol + 2 < boardCols && board[piece.boardRow][piece.boardCol + 2] == 0 && piece.boardCol + 2 + 2 < boardCols
				&& board[piece.boardRow][piece.boardCol + 2 + 2] == 2) {
				// For the distance-2 directions the point beyond is two further along, at col + 4,
				// matching the wide spacing of rows 0 and 8.
				r = piece.boardRow;
				c = piece.boardCol + 2;
				if (containsCell(r, c, stepMoves.get(i))) {
					if (i == captureFlags.size()) {
						captureFlags.add(true);
					}

				}
			} else if (piece.boardCol + 2 < boardCols && board[piece.boardRow][piece.boardCol + 2] == 2 && piece.boardCol + 2 + 2 < boardCols
					&& board[piece.boardRow][piece.boardCol + 2 + 2] == 2) {
				r = piece.boardRow;
				c = piece.boardCol + 2;
				if (containsCell(r, c, stepMoves.get(i))) {
					if (i == captureFlags.size()) {
						captureFlags.add(true);
					}

				}
			} else if (piece.boardCol + 2 < boardCols && board[piece.boardRow][piece.boardCol + 2] == 0 && piece.boardCol + 2 + 2 < boardCols
					&& (board[piece.boardRow][piece.boardCol + 2 + 2] == 0
					|| board[piece.boardRow][piece.boardCol + 2 + 2] == 1)) {
				r = piece.boardRow;
				c = piece.boardCol + 2;
				if (containsCell(r, c, stepMoves.get(i))) {
					candidates.add(new IntPair(piece.boardRow, piece.boardCol + 2));
				}

			}


			// boardCol - 1
			if (piece.boardCol - 1 >= 0 && board[piece.boardRow][piece.boardCol - 1] == 0 && piece.boardCol - 1 - 1 >= 0
				&& board[piece.boardRow][piece.boardCol - 1 - 1] == 2) {
				r = piece.boardRow;
				c = piece.boardCol - 1;
				if (containsCell(r, c, stepMoves.get(i))) {
					if (i == captureFlags.size()) {
						captureFlags.add(true);
					}

				}
			} else if (piece.boardCol - 1 >= 0 && board[piece.boardRow][piece.boardCol - 1] == 2 && piece.boardCol - 1 - 1 >= 0
					&& board[piece.boardRow][piece.boardCol - 1 - 1] == 2) {
				r = piece.boardRow;
				c = piece.boardCol - 1;
				if (containsCell(r, c, stepMoves.get(i))) {
					if (i == captureFlags.size()) {
						captureFlags.add(true);
					}

				}
			} else if (piece.boardCol - 1 >= 0 && board[piece.boardRow][piece.boardCol - 1] == 0 && piece.boardCol - 1 - 1 >= 0
					&& (board[piece.boardRow][piece.boardCol - 1 - 1] == 0
					|| board[piece.boardRow][piece.boardCol - 1 - 1] == 1)) {
				r = piece.boardRow;
				c = piece.boardCol - 1;
				if (containsCell(r, c, stepMoves.get(i))) {
					candidates.add(new IntPair(piece.boardRow, piece.boardCol - 1));
				}

			}
			// boardCol - 2
			if (piece.boardCol - 2 >= 0 && board[piece.boardRow][piece.boardCol - 2] == 0 && piece.boardCol - 2 - 2 >= 0
				&& board[piece.boardRow][piece.boardCol - 2 - 2] == 2) {
				r = piece.boardRow;
				c = piece.boardCol - 2;
				if (containsCell(r, c, stepMoves.get(i))) {
					if (i == captureFlags.size()) {
						captureFlags.add(true);
					}

				}
			} else if (piece.boardCol - 2 >= 0 && board[piece.boardRow][piece.boardCol - 2] == 2 && piece.boardCol - 2 - 2 >= 0
					&& board[piece.boardRow][piece.boardCol - 2 - 2] == 2) {
				r = piece.boardRow;
				c = piece.boardCol - 2;
				if (containsCell(r, c, stepMoves.get(i))) {
					if (i == captureFlags.size()) {
						captureFlags.add(true);
					}

				}
			} else if (piece.boardCol - 2 >= 0 && board[piece.boardRow][piece.boardCol - 2] == 0 && piece.boardCol - 2 - 2 >= 0
					&& (board[piece.boardRow][piece.boardCol - 2 - 2] == 0
					|| board[piece.boardRow][piece.boardCol - 2 - 2] == 1)) {
				r = piece.boardRow;
				c = piece.boardCol - 2;
				if (containsCell(r, c, stepMoves.get(i))) {
					candidates.add(new IntPair(piece.boardRow, piece.boardCol - 2));
				}

			}

			// boardRow + 1
			if (piece.boardRow + 1 < boardRows && board[piece.boardRow + 1][piece.boardCol] == 0 && piece.boardRow + 1 + 1 < boardRows
				&& board[piece.boardRow + 1 + 1][piece.boardCol] == 2) {
				// Example: a side 1 piece at (3,2) with (4,2) empty and side 2 on (5,2) matches
				// this pattern and is flagged; with (5,2) empty it would add (4,2) to candidates
				// instead.
				r = piece.boardRow + 1;
				c = piece.boardCol;
				if (containsCell(r, c, stepMoves.get(i))) {
					if (i == captureFlags.size()) {
						captureFlags.add(true);
					}

				}
			} else if (piece.boardRow + 1 < boardRows && board[piece.boardRow + 1][piece.boardCol] == 2 && piece.boardRow + 1 + 1 < boardRows
					&& board[piece.boardRow + 1 + 1][piece.boardCol] == 2) {
				r = piece.boardRow + 1;
				c = piece.boardCol;
				if (containsCell(r, c, stepMoves.get(i))) {
					if (i == captureFlags.size()) {
						captureFlags.add(true);
					}

				}
			} else if (piece.boardRow + 1 < boardRows && board[piece.boardRow + 1][piece.boardCol] == 0 && piece.boardRow + 1 + 1 < boardRows
					&& (board[piece.boardRow + 1 + 1][piece.boardCol] == 0
					|| board[piece.boardRow + 1 + 1][piece.boardCol] == 1)) {
				r = piece.boardRow + 1;
				c = piece.boardCol;
				if (containsCell(r, c, stepMoves.get(i))) {
					candidates.add(new IntPair(piece.boardRow + 1, piece.boardCol));
				}

			}

			// boardRow - 1
			if (piece.boardRow - 1 >= 0 && board[piece.boardRow - 1][piece.boardCol] == 0 && piece.boardRow - 1 - 1 >= 0
				&& board[piece.boardRow - 1 - 1][piece.boardCol] == 2) {
				r = piece.boardRow - 1;
				c = piece.boardCol;
				if (containsCell(r, c, stepMoves.get(i))) {
					if (i == captureFlags.size()) {
						captureFlags.add(true);
					}

				}
			} else if (piece.boardRow - 1 >= 0 && board[piece.boardRow - 1][piece.boardCol] == 2 && piece.boardRow - 1 - 1 >= 0
					&& board[piece.boardRow - 1 - 1][piece.boardCol] == 2) {
				r = piece.boardRow - 1;
				c = piece.boardCol;
				if (containsCell(r, c, stepMoves.get(i))) {
					if (i == captureFlags.size()) {
						captureFlags.add(true);
					}

				}
			} else if (piece.boardRow - 1 >= 0 && board[piece.boardRow - 1][piece.boardCol] == 0 && piece.boardRow - 1 - 1 >= 0
					&& (board[piece.boardRow - 1 - 1][piece.boardCol] == 0
					|| board[piece.boardRow - 1 - 1][piece.boardCol] == 1)) {
				r = piece.boardRow - 1;
				c = piece.boardCol;
				if (containsCell(r, c, stepMoves.get(i))) {
					candidates.add(new IntPair(piece.boardRow - 1, piece.boardCol));
				}

			}

			// boardRow - 1, boardCol + 1
			if (piece.boardRow - 1 >= 0 && piece.boardCol + 1 < boardCols
				&& board[piece.boardRow - 1][piece.boardCol + 1] == 0 && piece.boardRow - 1 - 1 >= 0 && piece.boardCol + 1 +1< boardCols
				&& board[piece.boardRow - 1 - 1][piece.boardCol + 1 + 1] == 2) {
				r = piece.boardRow - 1;
				c = piece.boardCol + 1;
				if (containsCell(r, c, stepMoves.get(i))) {
					if (i == captureFlags.size()) {
						captureFlags.add(true);
					}

				}
			} else if (piece.boardRow - 1 >= 0 && piece.boardCol + 1 < boardCols
					&& board[piece.boardRow - 1][piece.boardCol + 1] == 2 && piece.boardRow - 1 - 1 >= 0 && piece.boardCol + 1 +1< boardCols
					&& board[piece.boardRow - 1 - 1][piece.boardCol + 1 + 1] == 2) {
				r = piece.boardRow - 1;
				c = piece.boardCol + 1;
				if (containsCell(r, c, stepMoves.get(i))) {
					if (i == captureFlags.size()) {
						captureFlags.add(true);
					}

				}
			} else if (piece.boardRow - 1 >= 0 && piece.boardCol + 1 < boardCols
					&& board[piece.boardRow - 1][piece.boardCol + 1] == 0 && piece.boardRow - 1 - 1 >= 0 && piece.boardCol + 1 +1< boardCols
					&& (board[piece.boardRow - 1 - 1][piece.boardCol + 1 + 1] == 0
					|| board[piece.boardRow - 1 - 1][piece.boardCol + 1 + 1] == 1)) {
				r = piece.boardRow - 1;
				c = piece.boardCol + 1;
				if (containsCell(r, c, stepMoves.get(i))) {
					candidates.add(new IntPair(piece.boardRow - 1, piece.boardCol + 1));
				}

			}

			// boardRow + 1, boardCol - 1
			if (piece.boardCol - 1 >= 0 && piece.boardRow + 1 < boardRows
				&& board[piece.boardRow + 1][piece.boardCol - 1] == 0 && piece.boardCol - 1 -1>= 0 && piece.boardRow + 1 + 1 < boardRows
				&& board[piece.boardRow + 1 + 1][piece.boardCol - 1 - 1] == 2) {
				r = piece.boardRow + 1;
				c = piece.boardCol - 1;
				if (containsCell(r, c, stepMoves.get(i))) {
					if (i == captureFlags.size()) {
						captureFlags.add(true);
					}

				}
			} else if (piece.boardCol - 1 >= 0 && piece.boardRow + 1 < boardRows
					&& board[piece.boardRow + 1][piece.boardCol - 1] == 2 && piece.boardCol - 1 -1>= 0 && piece.boardRow + 1 + 1 < boardRows
					&& board[piece.boardRow + 1 + 1][piece.boardCol - 1 - 1] == 2) {
				r = piece.boardRow + 1;
				c = piece.boardCol - 1;
				if (containsCell(r, c, stepMoves.get(i))) {
					if (i == captureFlags.size()) {
						captureFlags.add(true);
					}

				}
			} else if (piece.boardCol - 1 >= 0 && piece.boardRow + 1 < boardRows
					&& board[piece.boardRow + 1][piece.boardCol - 1] == 0 && piece.boardCol - 1 -1>= 0 && piece.boardRow + 1 + 1 < boardRows
					&& (board[piece.boardRow + 1 + 1][piece.boardCol - 1 - 1] == 0
					|| board[piece.boardRow + 1 + 1][piece.boardCol - 1 - 1] == 1)) {
				r = piece.boardRow + 1;
				c = piece.boardCol - 1;
				if (containsCell(r, c, stepMoves.get(i))) {
					candidates.add(new IntPair(piece.boardRow + 1, piece.boardCol - 1));
				}

			}

			// boardRow - 1, boardCol - 1
			if (piece.boardRow - 1 >= 0 && piece.boardCol - 1 >= 0
				&& board[piece.boardRow - 1][piece.boardCol - 1] == 0 && piece.boardRow - 1 - 1 >= 0 && piece.boardCol - 1 - 1 >= 0
				&& board[piece.boardRow - 1 - 1][piece.boardCol - 1 - 1] == 2) {
				r = piece.boardRow - 1;
				c = piece.boardCol - 1;
				if (containsCell(r, c, stepMoves.get(i))) {
					if (i == captureFlags.size()) {
						captureFlags.add(true);
					}

				}
			} else if (piece.boardRow - 1 >= 0 && piece.boardCol - 1 >= 0
					&& board[piece.boardRow - 1][piece.boardCol - 1] == 2 && piece.boardRow - 1 - 1 >= 0 && piece.boardCol - 1 - 1 >= 0
					&& board[piece.boardRow - 1 - 1][piece.boardCol - 1 - 1] == 2) {
				r = piece.boardRow - 1;
				c = piece.boardCol - 1;
				if (containsCell(r, c, stepMoves.get(i))) {
					if (i == captureFlags.size()) {
						captureFlags.add(true);
					}

				}
			} else if (piece.boardRow - 1 >= 0 && piece.boardCol - 1 >= 0
					&& board[piece.boardRow - 1][piece.boardCol - 1] == 0 && piece.boardRow - 1 - 1 >= 0 && piece.boardCol - 1 - 1 >= 0
					&& (board[piece.boardRow - 1 - 1][piece.boardCol - 1 - 1] == 0
					|| board[piece.boardRow - 1 - 1][piece.boardCol - 1 - 1] == 1)) {
				r = piece.boardRow - 1;
				c = piece.boardCol - 1;
				if (containsCell(r, c, stepMoves.get(i))) {
					candidates.add(new IntPair(piece.boardRow - 1, piece.boardCol - 1));
				}

			}

			// boardRow + 1, boardCol + 1
			if (piece.boardRow + 1 < boardRows && piece.boardCol + 1 < boardCols
				&& board[piece.boardRow + 1][piece.boardCol + 1] == 0 && piece.boardRow + 1 + 1 < boardRows && piece.boardCol + 1 + 1 < boardCols
				&& board[piece.boardRow + 1 + 1][piece.boardCol + 1 + 1] == 2) {
				r = piece.boardRow + 1;
				c = piece.boardCol + 1;
				if (containsCell(r, c, stepMoves.get(i))) {
					if (i == captureFlags.size()) {
						captureFlags.add(true);
					}

				}
			} else if (piece.boardRow + 1 < boardRows && piece.boardCol + 1 < boardCols
					&& board[piece.boardRow + 1][piece.boardCol + 1] == 2 && piece.boardRow + 1 + 1 < boardRows && piece.boardCol + 1 + 1 < boardCols
					&& board[piece.boardRow + 1 + 1][piece.boardCol + 1 + 1] == 2) {
				r = piece.boardRow + 1;
				c = piece.boardCol + 1;
				if (containsCell(r, c, stepMoves.get(i))) {
					if (i == captureFlags.size()) {
						captureFlags.add(true);
					}

				}
			} else if (piece.boardRow + 1 < boardRows && piece.boardCol + 1 < boardCols
					&& board[piece.boardRow + 1][piece.boardCol + 1] == 0 && piece.boardRow + 1 + 1 < boardRows && piece.boardCol + 1 + 1 < boardCols
					&& (board[piece.boardRow + 1 + 1][piece.boardCol + 1 + 1] == 0
					|| board[piece.boardRow + 1 + 1][piece.boardCol + 1 + 1] == 1)) {
				r = piece.boardRow + 1;
				c = piece.boardCol + 1;
				if (containsCell(r, c, stepMoves.get(i))) {
					candidates.add(new IntPair(piece.boardRow + 1, piece.boardCol + 1));
				}

			}

			// One moveLists entry per piece, null when it has no safe step; the false flag is
			// added only if no pattern above has already flagged the piece.
			if (candidates.size() > 0) {
				moveLists.add(candidates);
				if (i == captureFlags.size()) {
					captureFlags.add(false);
				}

			} else {
				moveLists.add(null); // maintain index parity
				if (i == captureFlags.size()) {
					captureFlags.add(false);
				}

			}
		}
	}

	/**
	 * Fills moves, jumpTargets and jumpedCells for piece from the current board. In each
	 * direction, an empty point in stepCells is a step; otherwise an opponent there with an empty
	 * point beyond that is in jumpCells is a jump. Directions run col + 1, col + 2, col - 2, col -
	 * 1, rows, then diagonals, which fixes which jump the bot and chain code take first;
	 * computeBaseMoves() must run for the same point first.
	 */
	public void computeMoves(TiledSprite piece,int opponent) {
		moves.clear();
		jumpTargets.clear();
		jumpedCells.clear();
		// boardCol + 1: step, or jump over an opponent
		if (piece.boardCol + 1 < boardCols && board[piece.boardRow][piece.boardCol + 1] == 0) {
			if (containsCell(piece.boardRow,piece.boardCol + 1,stepCells))
				moves.add(new IntPair(piece.boardRow, piece.boardCol + 1));
		} else if (piece.boardCol + 1 < boardCols && board[piece.boardRow][piece.boardCol + 1] == opponent && piece.boardCol + 2 < boardCols
				&& board[piece.boardRow][piece.boardCol + 2] == 0) {
			// A jump needs an empty landing that is also in jumpCells, so a piece jumps only where
			// a straight line runs on through the crossed point.
			if (containsCell(piece.boardRow,piece.boardCol + 2,jumpCells)) {
				moves.add(new IntPair(piece.boardRow, piece.boardCol + 2));
				jumpTargets.add(new IntPair(piece.boardRow, piece.boardCol + 2));
				jumpedCells.add(new IntPair(piece.boardRow, piece.boardCol + 1));
			}
		}
		// boardCol + 2
		if (piece.boardCol + 2 < boardCols && board[piece.boardRow][piece.boardCol + 2] == 0) {
			// Distance 2 along a row is a step only where stepCells lists it, as on rows 0 and 8.
			if (containsCell(piece.boardRow,piece.boardCol + 2,stepCells))
				moves.add(new IntPair(piece.boardRow, piece.boardCol + 2));
		} else if (piece.boardCol + 2 < boardCols && board[piece.boardRow][piece.boardCol + 2] == opponent && piece.boardCol + 4 < boardCols
				&& board[piece.boardRow][piece.boardCol + 4] == 0) {
			if (containsCell(piece.boardRow,piece.boardCol + 4,jumpCells)) {
				moves.add(new IntPair(piece.boardRow, piece.boardCol + 4));
				jumpTargets.add(new IntPair(piece.boardRow, piece.boardCol + 4));
				jumpedCells.add(new IntPair(piece.boardRow, piece.boardCol + 2));
			}
		}

		// boardCol - 2
		if (piece.boardCol - 2 >= 0 && board[piece.boardRow][piece.boardCol - 2] == 0) {
			if (containsCell(piece.boardRow,piece.boardCol - 2,stepCells))
				moves.add(new IntPair(piece.boardRow, piece.boardCol - 2));
		} else if (piece.boardCol - 2 >= 0 && board[piece.boardRow][piece.boardCol - 2] == opponent && piece.boardCol - 4 >= 0
				&& board[piece.boardRow][piece.boardCol - 4] == 0) {
			if (containsCell(piece.boardRow,piece.boardCol - 4,jumpCells)) {
				moves.add(new IntPair(piece.boardRow, piece.boardCol - 4));
				jumpTargets.add(new IntPair(piece.boardRow, piece.boardCol - 4));
				jumpedCells.add(new IntPair(piece.boardRow, piece.boardCol - 2));
			}
		}

		// boardCol - 1
		if (piece.boardCol - 1 >= 0 && board[piece.boardRow][piece.boardCol - 1] == 0) {
			if (containsCell(piece.boardRow,piece.boardCol - 1,stepCells))
				moves.add(new IntPair(piece.boardRow, piece.boardCol - 1));
		} else if (piece.boardCol - 1 >= 0 && board[piece.boardRow][piece.boardCol - 1] == opponent && piece.boardCol - 2 >= 0
				&& board[piece.boardRow][piece.boardCol - 2] == 0) {
			if (containsCell(piece.boardRow,piece.boardCol - 2,jumpCells)) {
				moves.add(new IntPair(piece.boardRow, piece.boardCol - 2));
				jumpTargets.add(new IntPair(piece.boardRow, piece.boardCol - 2));
				jumpedCells.add(new IntPair(piece.boardRow, piece.boardCol - 1));
			}
		}

		// boardRow + 1
		if (piece.boardRow + 1 < boardRows && board[piece.boardRow + 1][piece.boardCol] == 0) {
			if (containsCell(piece.boardRow + 1,piece.boardCol,stepCells))
				moves.add(new IntPair(piece.boardRow + 1, piece.boardCol));
		} else if (piece.boardRow + 1 < boardRows && board[piece.boardRow + 1][piece.boardCol] == opponent && piece.boardRow + 2 < boardRows
				&& board[piece.boardRow + 2][piece.boardCol] == 0) {
			if (containsCell(piece.boardRow + 2,piece.boardCol,jumpCells)) {
				moves.add(new IntPair(piece.boardRow + 2, piece.boardCol));
				jumpTargets.add(new IntPair(piece.boardRow + 2, piece.boardCol));
				jumpedCells.add(new IntPair(piece.boardRow + 1, piece.boardCol));
			}
		}

		// boardRow - 1
		if (piece.boardRow - 1 >= 0 && board[piece.boardRow - 1][piece.boardCol] == 0) {
			if (containsCell(piece.boardRow - 1,piece.boardCol,stepCells))
				moves.add(new IntPair(piece.boardRow - 1, piece.boardCol));
		} else if (piece.boardRow - 1 >= 0 && board[piece.boardRow - 1][piece.boardCol] == opponent && piece.boardRow - 2 >= 0
				&& board[piece.boardRow - 2][piece.boardCol] == 0) {
			// Example: a side 2 piece at (2,2) with side 1 on (1,2) and (0,2) empty; (0,2) is in
			// jumpCells for (2,2), so it becomes a move and a jump target, with (1,2) as the
			// jumped cell.
			if (containsCell(piece.boardRow - 2,piece.boardCol,jumpCells)) {
				moves.add(new IntPair(piece.boardRow - 2, piece.boardCol));
				jumpTargets.add(new IntPair(piece.boardRow - 2, piece.boardCol));
				jumpedCells.add(new IntPair(piece.boardRow - 1, piece.boardCol));
			}
		}


		//diagonal-------------------
		// boardRow - 1, boardCol + 1
		if (piece.boardRow - 1 >= 0 && piece.boardCol + 1 < boardCols && board[piece.boardRow - 1][piece.boardCol + 1] == 0) {
			// Diagonals follow the same step-or-jump pattern; stepCells lists a diagonal only for
			// points that have one.
			if (containsCell(piece.boardRow - 1,piece.boardCol + 1,stepCells))
				moves.add(new IntPair(piece.boardRow - 1, piece.boardCol + 1));
		} else if (piece.boardRow - 1 >= 0 && piece.boardCol + 1 < boardCols && board[piece.boardRow - 1][piece.boardCol + 1] == opponent
				&& piece.boardRow - 2 >= 0 && piece.boardCol + 2 < boardCols && board[piece.boardRow - 2][piece.boardCol + 2] == 0) {
			if (containsCell(piece.boardRow - 2,piece.boardCol + 2,jumpCells)) {
				moves.add(new IntPair(piece.boardRow - 2, piece.boardCol + 2));
				jumpTargets.add(new IntPair(piece.boardRow - 2, piece.boardCol + 2));
				jumpedCells.add(new IntPair(piece.boardRow - 1, piece.boardCol + 1));
			}
		}

		// boardRow + 1, boardCol - 1
		if (piece.boardRow + 1 < boardRows && piece.boardCol - 1 >= 0 && board[piece.boardRow + 1][piece.boardCol - 1] == 0) {
			if (containsCell(piece.boardRow + 1,piece.boardCol - 1,stepCells))
				moves.add(new IntPair(piece.boardRow + 1, piece.boardCol - 1));
		} else if (piece.boardRow + 1 < boardRows && piece.boardCol - 1 >= 0 && board[piece.boardRow + 1][piece.boardCol - 1] == opponent
				&& piece.boardRow + 2 < boardRows && piece.boardCol - 2 >= 0 && board[piece.boardRow + 2][piece.boardCol - 2] == 0) {
			if (containsCell(piece.boardRow + 2,piece.boardCol - 2,jumpCells)) {
				moves.add(new IntPair(piece.boardRow + 2, piece.boardCol - 2));
				jumpTargets.add(new IntPair(piece.boardRow + 2, piece.boardCol - 2));
				jumpedCells.add(new IntPair(piece.boardRow + 1, piece.boardCol - 1));
			}
		}

		// boardRow - 1, boardCol - 1
		if (piece.boardRow - 1 >= 0 && piece.boardCol - 1 >= 0 && board[piece.boardRow - 1][piece.boardCol - 1] == 0) {
			if (containsCell(piece.boardRow - 1,piece.boardCol - 1,stepCells))
				moves.add(new IntPair(piece.boardRow - 1, piece.boardCol - 1));
		} else if (piece.boardRow - 1 >= 0 && piece.boardCol - 1 >= 0 && board[piece.boardRow - 1][piece.boardCol - 1] == opponent
				&& piece.boardRow - 2 >= 0 && piece.boardCol - 2 >= 0 && board[piece.boardRow - 2][piece.boardCol - 2] == 0) {
			if (containsCell(piece.boardRow - 2,piece.boardCol - 2,jumpCells)) {
				moves.add(new IntPair(piece.boardRow - 2, piece.boardCol - 2));
				jumpTargets.add(new IntPair(piece.boardRow - 2, piece.boardCol - 2));
				jumpedCells.add(new IntPair(piece.boardRow - 1, piece.boardCol - 1));
			}
		}

		// boardRow + 1, boardCol + 1
		if (piece.boardRow + 1 < boardRows && piece.boardCol + 1 < boardCols && board[piece.boardRow + 1][piece.boardCol + 1] == 0) {
			if (containsCell(piece.boardRow + 1,piece.boardCol + 1,stepCells))
				moves.add(new IntPair(piece.boardRow + 1, piece.boardCol + 1));
		} else if (piece.boardRow + 1 < boardRows && piece.boardCol + 1 < boardCols && board[piece.boardRow + 1][piece.boardCol + 1] == opponent
				&& piece.boardRow + 2 < boardRows && piece.boardCol + 2 < boardCols && board[piece.boardRow + 2][piece.boardCol + 2] == 0) {
			if (containsCell(piece.boardRow + 2,piece.boardCol + 2,jumpCells)) {
				moves.add(new IntPair(piece.boardRow + 2, piece.boardCol + 2));
				jumpTargets.add(new IntPair(piece.boardRow + 2, piece.boardCol + 2));
				jumpedCells.add(new IntPair(piece.boardRow + 1, piece.boardCol + 1));
			}
		}


	}




	/**
	 * Returns the first sprite in the pieces layer of the given side at board[row][col], or null
	 * if there is none. When it finds a piece it also plays the capture sound (only while
	 * LudoGame.soundMuted is false), so probing a cell with it can make a sound.
	 */
	public TiledSprite findPiece(int row, int col, int side ) {
		// Scans piecesGroup's children in child order; the side and position test keeps only a
		// pawn of that side on that point.
		for (int i=0;i<piecesGroup.getChildren().size;i++) {
			if (piecesGroup.getChildren().get(i) != null &&piecesGroup.getChildren().get(i) instanceof TiledSprite) {
				TiledSprite piece = (TiledSprite) piecesGroup.getChildren().get(i);
				if (piece.side == side && piece.boardRow == row
						&& piece.boardCol == col) {
					if(!LudoGame.soundMuted){
						LudoGame.cutSound.setVolume(LudoGame.cutSound.play(), 0.2f);
					}
					return piece;
				}
			}
		}
		return null;
	}


	/**
	 * Highlights every piece of the given side that has at least one legal move.
	 */

	public void highlightPlayerPieces(int  side) {

		clearHighlights();
		highlightedPieces.clear();
		// Each pawn of the side runs computeBaseMoves() and computeMoves(), overwriting the shared
		// move lists; a later tap on a piece computes them again before hints are shown.
		for (int i = 0;i<piecesGroup.getChildren().size;i++) {
			if (piecesGroup.getChildren().get(i) != null &&piecesGroup.getChildren().get(i) instanceof TiledSprite) {
				TiledSprite piece = (TiledSprite) piecesGroup.getChildren().get(i);
				if (piece.side == side) {
					computeBaseMoves(piece.boardRow, piece.boardCol);
					computeMoves(piece, piece.side== 1 ? 2 : 1);

					if (moves.size() > 0) {
						highlightedPieces.add(piece);
					}
				}
			}
		}
		for(int i = 0; i<highlightedPieces.size();i++) {
			// Pulses between 0.9 and 1.0 scale, 0.21 s each way, until clearHighlights() stops it.
			highlightedPieces.get(i).addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.9f, 0.9f,
																				0.21f),
																   Actions.scaleTo(1.0f, 1.0f,
																				   0.21f))));

		}
	}


	/**
	 * Only one quit dialog at a time; a call while it is up or sliding does nothing.
	 */
	public void openQuitDialog() {
		if (quitGroup == null) {
			menuOpen = true;
			quitGroup = new Group();
			stage.addActor(quitGroup);
			// Starts one width to the left, unlike the settings panel, and slides in from that
			// side in 0.9 s; closeQuitDialog() sends it out to the right.
			quitGroup.setPosition(-720f, 0.0f);
			dimmer = SpriteFactory.createSprite(overlayGroup,
												LudoGame.assetPrefix + "blackrect.png", -300, -300f,
												3000, 3000f, 1f, 1f, true, Touchable.enabled);

			SpriteFactory.createSprite(quitGroup,
													  LudoGame.assetPrefix + "panelquit" + ".png",
													  720 * 0.075f, 1280f * 0.41f, 631.44f,
													  445.952f, 1.0f, 1.0f, true,
													  Touchable.disabled);

			SpriteFactory.createScaledLabeledSprite(quitGroup, "assert/Nno" + ".png", (720 * 0.15f),
													(1280 * 0.44f), (241.92f),
													(89.6f), 1.0f, true, Touchable.enabled, "no");

			SpriteFactory.createScaledLabeledSprite(quitGroup,
													"assert/Yyes" + ".png", (720 * 0.55f),
													(1280 * 0.44f), (241.92f),
													(89.6f), 1.0f, true, Touchable.enabled, "yes");

			SpriteFactory.createLabeledSprite(quitGroup, "assert/close" + ".png", 720.0f * 0.81f,
											  1280.0f * 0.68f, 60.48f, 60.48f, 1.0f,
											  1.0f, true, Touchable.enabled, "close1");


			quitGroup.addAction(Actions.sequence(Actions.moveTo(0f, 0f, 0.9f, Interpolation.swingOut),
								Actions.run(new Runnable() {

									@Override
									public void run() {
										// panelOpen pauses stage.act() once the dialog is in,
										// freezing the game underneath until it closes.
										panelOpen = true;
										quitGroup.addListener(new InputListener() {

											@Override
											public boolean touchDown(
													InputEvent event, float x, float y,
													int pointer, int button) {
												if (pointer == 0) {
													final Actor hit = quitGroup
															.hit(x, y, true);

													if (hit != null && hit.getName() != null) {
														if ("yes".equals(hit.getName())) {

															// yes goes to the main menu at once; the press
															// animation is added after the screen change.
															LudoGame.instance
																	.setScreen(new MainMenuScreen(stage));
															hit.addAction(Actions.sequence(
																	Actions.scaleTo(0.9f, 0.9f, 0.1f),
																	Actions.scaleTo(1.0f, 1.0f, 0.1f),
																	Actions.run(new Runnable() {
																		@Override
																		public void run() {

																		}
																	})));

														} else if ("no".equals(hit.getName())) {
															// no and close1 both slide the dialog back out.
															closeQuitDialog();
															hit.addAction(Actions.sequence(
																	Actions.scaleTo(0.9f, 0.9f, 0.1f),
																	Actions.scaleTo(1.0f, 1.0f, 0.1f),
																	Actions.run(new Runnable() {
																		@Override
																		public void run() {

																		}
																	})));

														} else if ("close1".equals(hit.getName())) {
															closeQuitDialog();
															hit.addAction(Actions.sequence(
																	Actions.scaleTo(0.9f, 0.9f, 0.1f),
																	Actions.scaleTo(1.0f, 1.0f, 0.1f),
																	Actions.run(new Runnable() {
																		@Override
																		public void run() {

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

	public void closeQuitDialog() {
		// Ignored while the dialog is still sliding; panelOpen is cleared first so render() runs
		// stage.act() again and the slide-out can advance.
		if (quitGroup != null && quitGroup.getActions().size == 0) {
			panelOpen = false;
			quitGroup.addAction(Actions.sequence(Actions.moveTo(720f, 0f, 0.9f, Interpolation.swingIn),
								Actions.run(new Runnable() {
									@Override
									public void run() {
										if (quitGroup != null) {
											quitGroup.clear();
											quitGroup.remove();
											quitGroup = null;
										}
										// menuOpen is released only once the dialog is gone, so
										// back cannot reopen it mid-slide.
										menuOpen = false;
										dimmer.setVisible(false);
									}
								})));
		}
	}


	// Fills stepCells and jumpCells with the cells that the board lines connect
	// to the given cell: one step away, and one jump away.
	public void computeBaseMoves(int row, int col) {
		// All five shared lists are cleared, so a call also discards the result of an earlier
		// computeMoves().
		stepCells.clear();
		jumpCells.clear();
		moves.clear();
		jumpedCells.clear();
		jumpTargets.clear();

		// The first chain lists step links per point for the fixed 9 by 5 layout; rows 0 and 8
		// link every two columns because columns 1 and 3 there are not points. A point with no
		// branch leaves stepCells empty.
		if (row == 0 && col == 0) {
			stepCells.add(new IntPair(row, col + 2));
			stepCells.add(new IntPair(row, col + 4));
			stepCells.add(new IntPair(row + 2, col + 2));
			stepCells.add(new IntPair(row + 1, col + 1));
		} else if (row == 0 && col == 2) {
			stepCells.add(new IntPair(row, col - 2));
			stepCells.add(new IntPair(row, col + 2));
			stepCells.add(new IntPair(row + 1, col));
		} else if (row == 0 && col == 4) {
			stepCells.add(new IntPair(row, col - 2));
			stepCells.add(new IntPair(row + 2, col - 2));
			stepCells.add(new IntPair(row, col - 4));
			stepCells.add(new IntPair(row + 1, col - 1));
		} else if (row == 1 && col == 1) {
			stepCells.add(new IntPair(row + 1, col + 1));
			stepCells.add(new IntPair(row - 1, col - 1));
			stepCells.add(new IntPair(row, col + 1));
		} else if (row == 1 && col == 3) {
			stepCells.add(new IntPair(row, col - 1));
			stepCells.add(new IntPair(row - 1, col + 1));
			stepCells.add(new IntPair(row + 1, col - 1));
		} else if (row == 1 && col == 2 || row == 3 && col == 2 || row == 4 && col == 1 || row == 4 && col == 3
				|| row == 5 && col == 2 || row == 7 && col == 2) {
			// These points have only straight links: left, right, up and down.
			stepCells.add(new IntPair(row, col + 1));
			stepCells.add(new IntPair(row, col - 1));
			stepCells.add(new IntPair(row + 1, col));
			stepCells.add(new IntPair(row - 1, col));
		} else if (row == 2 && col == 2 || row == 3 && col == 1 || row == 3 && col == 3 || row == 5 && col == 1
				|| row == 5 && col == 3 || row == 4 && col == 2 || row == 6 && col == 2) {
			// These points have straight and diagonal links, eight in all.
			stepCells.add(new IntPair(row, col + 1));
			stepCells.add(new IntPair(row, col - 1));
			stepCells.add(new IntPair(row + 1, col));
			stepCells.add(new IntPair(row - 1, col));
			stepCells.add(new IntPair(row + 1, col - 1));
			stepCells.add(new IntPair(row - 1, col + 1));
			stepCells.add(new IntPair(row - 1, col - 1));
			stepCells.add(new IntPair(row + 1, col + 1));
		} else if (row == 2 && col == 0) {
			stepCells.add(new IntPair(row, col + 1));
			stepCells.add(new IntPair(row + 1, col));
			stepCells.add(new IntPair(row + 1, col + 1));
		} else if (row == 2 && col == 4) {
			stepCells.add(new IntPair(row, col - 1));
			stepCells.add(new IntPair(row + 1, col));
			stepCells.add(new IntPair(row + 1, col - 1));
		} else if (row == 2 && col == 1 || row == 2 && col == 3) {
			stepCells.add(new IntPair(row, col + 1));
			stepCells.add(new IntPair(row, col - 1));
			stepCells.add(new IntPair(row + 1, col));
		} else if ((row == 3 || row == 5) && col == 0) {
			stepCells.add(new IntPair(row, col + 1));
			stepCells.add(new IntPair(row + 1, col));
			stepCells.add(new IntPair(row - 1, col));
		} else if ((row == 3 || row == 5) && col == boardCols - 1) {
			stepCells.add(new IntPair(row, col - 1));
			stepCells.add(new IntPair(row + 1, col));
			stepCells.add(new IntPair(row - 1, col));
		} else if (row == 4 && col == 0) {
			stepCells.add(new IntPair(row, col + 1));
			stepCells.add(new IntPair(row + 1, col));
			stepCells.add(new IntPair(row - 1, col));
			stepCells.add(new IntPair(row - 1, col + 1));
			stepCells.add(new IntPair(row + 1, col + 1));
		} else if (row == 4 && col == boardCols - 1) {
			stepCells.add(new IntPair(row, col - 1));
			stepCells.add(new IntPair(row + 1, col));
			stepCells.add(new IntPair(row - 1, col));
			stepCells.add(new IntPair(row - 1, col - 1));
			stepCells.add(new IntPair(row + 1, col - 1));
		} else if (row == 6 && col == 0) {
			stepCells.add(new IntPair(row, col + 1));
			stepCells.add(new IntPair(row - 1, col));
			stepCells.add(new IntPair(row - 1, col + 1));
		} else if (row == 6 && col == 1 || row == 6 && col == 3) {
			stepCells.add(new IntPair(row, col + 1));
			stepCells.add(new IntPair(row, col - 1));
			stepCells.add(new IntPair(row - 1, col));
		} else if (row == 6 && col == 4) {
			stepCells.add(new IntPair(row, col - 1));
			stepCells.add(new IntPair(row - 1, col));
			stepCells.add(new IntPair(row - 1, col - 1));
		} else if (row == boardRows - 2 && col == 1) {
			stepCells.add(new IntPair(row - 1, col + 1));
			stepCells.add(new IntPair(row + 1, col - 1));
			stepCells.add(new IntPair(row, col + 1));
		} else if (row == boardRows - 2 && col == 3) {
			stepCells.add(new IntPair(row - 1, col - 1));
			stepCells.add(new IntPair(row + 1, col + 1));
			stepCells.add(new IntPair(row, col - 1));
		} else if (row == boardRows - 1 && col == 0) {
			stepCells.add(new IntPair(row, col + 2));
			stepCells.add(new IntPair(row, col + 4));
			stepCells.add(new IntPair(row - 2, col + 2));
			stepCells.add(new IntPair(row - 1, col + 1));
		} else if (row == boardRows - 1 && col == 2) {
			stepCells.add(new IntPair(row, col - 2));
			stepCells.add(new IntPair(row - 1, col));
			stepCells.add(new IntPair(row, col + 2));
		} else if (row == boardRows - 1 && col == boardCols - 1) {
			stepCells.add(new IntPair(row, col - 2));
			stepCells.add(new IntPair(row - 1, col - 1));
			stepCells.add(new IntPair(row, col - 4));
			stepCells.add(new IntPair(row - 2, col - 2));
		}

		// The second chain lists jump landings: points two links away in a straight line, so a
		// jump can only cross a point the line continues through. A point with no branch leaves
		// jumpCells empty.
		if (row == 0 && col == 0) {
			jumpCells.add(new IntPair(row, col + 4));
			jumpCells.add(new IntPair(row + 2, col + 2));
		} else if (row == 0 && col == 2) {
			jumpCells.add(new IntPair(row + 2, col));
		} else if (row == 0 && col == 4) {
			jumpCells.add(new IntPair(row, col - 4));
			jumpCells.add(new IntPair(row + 2, col - 2));
		} else if (row == 1 && col == 1) {
			jumpCells.add(new IntPair(row + 2, col + 2));
			jumpCells.add(new IntPair(row, col + 2));
		} else if (row == 1 && col == 2) {
			jumpCells.add(new IntPair(row + 2, col));
		} else if (row == 1 && col == 3) {
			jumpCells.add(new IntPair(row + 2, col - 2));
			jumpCells.add(new IntPair(row, col - 2));
		} else if (row == 2 && col == 0) {
			jumpCells.add(new IntPair(row, col + 2));
			jumpCells.add(new IntPair(row + 2, col));
			jumpCells.add(new IntPair(row + 2, col + 2));
		} else if (row == 2 && col == 1) {
			jumpCells.add(new IntPair(row, col + 2));
			jumpCells.add(new IntPair(row + 2, col));
		} else if ((row == 2 || row == 6 || row == 4) && col == 2) {
			jumpCells.add(new IntPair(row, col + 2));
			jumpCells.add(new IntPair(row, col - 2));
			jumpCells.add(new IntPair(row + 2, col));
			jumpCells.add(new IntPair(row - 2, col));
			jumpCells.add(new IntPair(row + 2, col + 2));
			jumpCells.add(new IntPair(row - 2, col - 2));
			jumpCells.add(new IntPair(row + 2, col - 2));
			jumpCells.add(new IntPair(row - 2, col + 2));
		} else if (row == 2 && col == 3) {
			jumpCells.add(new IntPair(row, col - 2));
			jumpCells.add(new IntPair(row + 2, col));
		} else if (row == 2 && col == 4) {
			jumpCells.add(new IntPair(row, col - 2));
			jumpCells.add(new IntPair(row + 2, col));
			jumpCells.add(new IntPair(row + 2, col - 2));
		} else if (row == 3 && col == 0) {
			jumpCells.add(new IntPair(row, col + 2));
			jumpCells.add(new IntPair(row + 2, col));
		} else if (row == 3 && col == 1) {
			jumpCells.add(new IntPair(row, col + 2));
			jumpCells.add(new IntPair(row + 2, col));
			jumpCells.add(new IntPair(row + 2, col + 2));
			jumpCells.add(new IntPair(row - 2, col + 2));
		} else if (row == 3 && col == 2) {
			jumpCells.add(new IntPair(row, col + 2));
			jumpCells.add(new IntPair(row, col - 2));
			jumpCells.add(new IntPair(row + 2, col));
			jumpCells.add(new IntPair(row - 2, col));
		} else if (row == 3 && col == 3) {
			jumpCells.add(new IntPair(row, col - 2));
			jumpCells.add(new IntPair(row + 2, col));
			jumpCells.add(new IntPair(row - 2, col - 2));
			jumpCells.add(new IntPair(row + 2, col - 2));
		} else if (row == 3 && col == 4) {
			jumpCells.add(new IntPair(row, col - 2));
			jumpCells.add(new IntPair(row + 2, col));
		} else if (row == 4 && col == 0) {
			jumpCells.add(new IntPair(row, col + 2));
			jumpCells.add(new IntPair(row + 2, col));
			jumpCells.add(new IntPair(row - 2, col));
			jumpCells.add(new IntPair(row + 2, col + 2));
			jumpCells.add(new IntPair(row - 2, col + 2));
		} else if (row == 4 && col == 1) {
			jumpCells.add(new IntPair(row, col + 2));
			jumpCells.add(new IntPair(row + 2, col));
			jumpCells.add(new IntPair(row - 2, col));
		} else if (row == 4 && col == 3) {
			jumpCells.add(new IntPair(row, col - 2));
			jumpCells.add(new IntPair(row + 2, col));
			jumpCells.add(new IntPair(row - 2, col));
		} else if (row == 4 && col == 4) {
			jumpCells.add(new IntPair(row, col - 2));
			jumpCells.add(new IntPair(row + 2, col));
			jumpCells.add(new IntPair(row - 2, col));
			jumpCells.add(new IntPair(row + 2, col - 2));
			jumpCells.add(new IntPair(row - 2, col - 2));
		} else if (row == 5 && col == 0) {
			jumpCells.add(new IntPair(row, col + 2));
			jumpCells.add(new IntPair(row - 2, col));
		} else if (row == 5 && col == 1) {
			jumpCells.add(new IntPair(row, col + 2));
			jumpCells.add(new IntPair(row - 2, col));
			jumpCells.add(new IntPair(row + 2, col + 2));
			jumpCells.add(new IntPair(row - 2, col + 2));
		} else if (row == 5 && col == 2) {
			jumpCells.add(new IntPair(row, col + 2));
			jumpCells.add(new IntPair(row, col - 2));
			jumpCells.add(new IntPair(row + 2, col));
			jumpCells.add(new IntPair(row - 2, col));
		} else if (row == 5 && col == 3) {
			jumpCells.add(new IntPair(row, col - 2));
			jumpCells.add(new IntPair(row - 2, col));
			jumpCells.add(new IntPair(row - 2, col - 2));
			jumpCells.add(new IntPair(row + 2, col - 2));
		} else if (row == 5 && col == 4) {
			jumpCells.add(new IntPair(row, col - 2));
			jumpCells.add(new IntPair(row - 2, col));
		} else if (row == 6 && col == 0) {
			jumpCells.add(new IntPair(row, col + 2));
			jumpCells.add(new IntPair(row - 2, col));
			jumpCells.add(new IntPair(row - 2, col + 2));
		} else if (row == 6 && col == 1) {
			jumpCells.add(new IntPair(row, col + 2));
			jumpCells.add(new IntPair(row - 2, col));
		} else if (row == 6 && col == 3) {
			jumpCells.add(new IntPair(row, col - 2));
			jumpCells.add(new IntPair(row - 2, col));
		} else if (row == 6 && col == 4) {
			jumpCells.add(new IntPair(row, col - 2));
			jumpCells.add(new IntPair(row - 2, col));
			jumpCells.add(new IntPair(row - 2, col - 2));
		} else if (row == boardRows - 2 && col == 1) {
			jumpCells.add(new IntPair(row - 2, col + 2));
			jumpCells.add(new IntPair(row, col + 2));
		} else if (row == boardRows - 2 && col == 2) {
			jumpCells.add(new IntPair(row - 2, col));
		} else if (row == boardRows - 2 && col == 3) {
			jumpCells.add(new IntPair(row - 2, col - 2));
			jumpCells.add(new IntPair(row, col - 2));
		} else if (row == boardRows - 1 && col == 0) {
			jumpCells.add(new IntPair(row, col + 4));
			jumpCells.add(new IntPair(row - 2, col + 2));
		} else if (row == boardRows - 1 && col == 2) {
			jumpCells.add(new IntPair(row - 2, col));
		} else if (row == boardRows - 1 && col == 4) {
			jumpCells.add(new IntPair(row, col - 4));
			jumpCells.add(new IntPair(row - 2, col - 2));
		}
	}




	/**
	 * Sets the grid metrics for the current checkersLayout, marks the eight non-points, then
	 * creates line, marker, pawn and hint sprites in piecesGroup in that order before picking the
	 * first turn and installing the tap listener. Child order matters: later children draw on top
	 * and are hit first, so hints cover pawns and pawns cover lines.
	 */
	public void buildBoard() {

		markers = new TiledSprite[8];
		hints	= new TiledSprite[8];

		// Board dimensions
		boardRows = 9;
		boardCols = 5;
		board = new int[boardRows][boardCols];

		// Grid metrics
		if (LudoGame.checkersLayout == 1) {
			cellX	= 720.0f * 0.125f;
		} else {
			cellX	= 720.0f * 0.16f;
		}

		gap		= 0.0f / (boardCols + 1);
		if (LudoGame.checkersLayout == 1) {
			baseY	= 1184.0f - topInset;
		} else {
			this.baseY	= 1100.8f - topInset;
		}
		// Example: checkersLayout 1 gives cellX 90 and cellSize (720 - 162) / 5 = 111.6. Otherwise
		// cellX is 115.2 and cellSize is (720 - 207.36) / 5 = 102.528.
		cellSize		= (720.0f - 1.8f * cellX - gap * (boardCols + 1)) / boardCols;
		// originX anchors the board lines and cellX the pieces. With checkersLayout 1, originX is 90
		// - 3.5 + 27.9 = 114.4.
		originX=cellX-3.5f+cellSize*0.25f;
		// Init board cells
		for (int i = 0; i<boardRows;i++) {
			for (int j = 0; j<boardCols;j++) {

				// The non-points are columns 1 and 3 of rows 0 and 8 and columns 0 and 4 of rows 1
				// and 7, leaving 45 - 8 = 37 points.
				if ((i==0 &&j==1) || (i==0 &&j==3)|| (i==boardRows-1 &&j==1) || (i==boardRows-1 &&j==3) || (i==1 &&j==0) || (i==1 &&j==boardCols-1) || (i==boardRows-2 &&j==0) || (i==boardRows-2 &&j==boardCols-1)) {
					board[i][j] = -1;
				} else
				{
					board[i][j] = 0;
				}
			}
		}
		// Draw board cells
		Color tint = Color.WHITE;
		for (int i = 0; i<boardRows;i++) {
			for (int j = 0; j<boardCols;j++) {
				// Horizontal segments run right from each point except the last in its row; on
				// rows 0 and 8 a segment spans two cells.
				if (board[i][j]==0&&(i==1|| i==boardRows-2 || (j<boardCols-1))&&(i!=1 && i!=boardRows-2|| j<boardCols-2)) {
					new TiledSprite(SpriteFactory.createTexture("assert/line3.png"), piecesGroup,tint, i,j,(board[i][j]),-1,originX
							+ j * cellSize + (j + 1) * gap
							+ (cellSize*0.2f)-(cellSize*0.0f), baseY - i * cellSize  - gap * (i + 1)
							+ (cellSize *  0.35f),  (i==0||i==boardRows-1) && j<boardCols-1? cellSize*2f: (cellSize*1.0f), cellSize * (0.05f), 1, true, Touchable.disabled);
				}
				// Vertical segments run down from each point of rows 2 to 5, and down the middle
				// column from every row but the last.
				if (board[i][j]==0&&((i>1 && i<6) || (j==2&&i<boardRows-1))) {
					new TiledSprite(SpriteFactory.createTexture("assert/line4.png"), piecesGroup,tint, i,j,(board[i][j]),-1,originX
							+ j * cellSize + (j + 1) * gap
							+ (cellSize*0.2f), baseY - i * cellSize  - gap * (i + 1)
							+ (-cellSize * 0.64f), cellSize * (0.05f), cellSize *  (1.035f)* 1.0f, 1, true, Touchable.disabled);
				}


					if (board[i][j]==0&&(((i==j)&&i<4)||(((i+j)%2)==0&&(i>1 && i<6) &&(j<4))||(i==6&&j==2)||(i==7&&j==3))) {
					   new TiledSprite(SpriteFactory.createTexture("assert/line2.png"), piecesGroup, tint, i,j,(board[i][j]),-1, originX
                                + j * cellSize + (j + 1) * gap
                               + (cellSize*0.2f)+cellSize*0.01f,
							baseY - i * cellSize - (i + 1) * gap - gap - (cellSize * 0.65f)+ (cellSize * 0.01f),cellSize + cellSize*0.02f ,
							cellSize + cellSize*0.02f, 1, true, Touchable.disabled).setRotation(0.0f);
							}
						if(board[i][j]==0&&(((i+j)==boardCols-1&&j>0)||((i+j)==6&&(i>1 && i<6) &&(j<5)&&j>0)||((i+j)==8&&(i>3 && i<boardRows)&&(j<boardCols)&&j>0))) {
								new TiledSprite(SpriteFactory.createTexture("assert/line1.png"), piecesGroup, tint, i,j,(board[i][j]),-1, originX
                                + j * cellSize + (j + 1) * gap
                               + (cellSize*0.2f)-cellSize-(i==3&&j==1? 0.0f:0.01f)*cellSize, baseY - i * cellSize - (i + 1) * gap - gap - (cellSize * 0.65f)+(0.01f * cellSize) ,cellSize + cellSize*0.02f ,
                              cellSize + cellSize*0.02f, 1, true, Touchable.disabled).setRotation(0.0f);
					}


			}
		}
		// Eight blue markers created hidden: slots 0 and 1 horizontal, 2 and 3 vertical, 4 and 5
		// turned 45 degrees and 6 and 7 turned -45; showMoves() repositions and resizes each one
		// before showing it.
		for (int i = 0; i<8;i++) {
			if ( i<2)  {
				markers[i] = new TiledSprite(SpriteFactory.createTexture("assert/line3.png"), piecesGroup, Color.BLUE, i, 0, 0, -1, originX
						+ (cellSize*(0)*0.0f) + (1*gap)
						+ (cellSize*0.2f), baseY - i * cellSize  - gap * (i + 1)
						+ (cellSize *  0.35f), (i==0 || i==boardRows-1) && boardCols-1>0?cellSize *2f: (cellSize*1.0f), cellSize * (0.05f), 1, false, Touchable.disabled);
			}else if ( i<4)  {
				markers[i] = new TiledSprite(SpriteFactory.createTexture("assert/line4.png"), piecesGroup, Color.BLUE, i, 0, (board[i][0]), -1, originX
						+ (cellSize*(0)*0.0f) + (1*gap)
						+ (cellSize*0.2f), baseY - i * cellSize  - gap * (i + 1)
						+ (-cellSize * 0.64f), cellSize * (0.05f), cellSize *  (1.035f)* 1.0f, 1, false, Touchable.disabled);
			}else if ( i<6)  {
				markers[i] = new TiledSprite(SpriteFactory.createTexture("assert/line3.png"), piecesGroup, Color.BLUE, i, 0, (board[i][0]), -1, originX
						+ (cellSize*(0)*0.0f) + (1*gap)
						+ (cellSize*0.65f) +cellSize*0.02f*i-(i>4? (cellSize*(0.08f)):0), baseY - i * cellSize  - gap * (i + 1)
						+ (-cellSize * (0.85f))+(i>4 &&i<boardRows-2? (cellSize * 0.05f):0), cellSize * (0.05f), cellSize *  (1.44f)* 1.0f, 1, false, Touchable.disabled);
				markers[i].setRotation(45f);
			}else if (i<8) {
				markers[i] = new TiledSprite(SpriteFactory.createTexture("assert/line3.png"), piecesGroup, Color.BLUE, i, 0, (board[i][0]), -1, originX
						+ (cellSize*(0)*0.0f) + (1*gap)
						+ (cellSize*(-0.3f))+cellSize*0.0f*i+(cellSize*(0.05f))*(i>4? 1:0), baseY - i * cellSize  - gap * (i + 1)
						+ (-cellSize * (0.85f))+(cellSize * 0.05f)*(i>4 &&i<boardRows-1? 1:0) , cellSize * (0.05f), cellSize *  (1.44f)* 1.0f, 1, false, Touchable.disabled);
				markers[i].setRotation(-45f);
			}
		}
				// Pawns go on every point except row 4: rows 0 to 3 get side 1 and rows 5 to 8
				// side 2, which is 16 each.
				for (int i = 0; i<boardRows;i++) {
			for (int j = 0; j<boardCols;j++) {
						if (board[i][j]==0&&i!=4) {

							if (i < 4) {
								board[i][j] = 1;
								  // Pawn positions use the same formula as the target in
								  // movePiece(). Example with checkersLayout 2: cellX 115.2,
								  // cellSize 102.528 and baseY 1075.2, so the pawn at row 0, col 0
								  // sits at (115.2, 1062.384) and is 82.02 wide.
								  new TiledSprite(SpriteFactory.createTexture("assert/pawn" + (i < 4 ? 3 : 4) + ".png"),
										 piecesGroup, tint, j, i,
										(board[i][j]), (board[i][j]),
											cellX + j * cellSize + (j + 1) * gap
												+ (0 * cellSize), baseY - i * cellSize  - gap * (i + 1) + (-cellSize * 0.125f),
										cellSize * 0.8f, cellSize * 0.8f,1, true, Touchable.enabled);
						} else {
								 board[i][j]=2;
								 new TiledSprite(SpriteFactory.createTexture("assert/pawn" + (i < 4 ? 3 : 4) + ".png"),
										 piecesGroup , tint, j, i,
										 board[i][j], board[i][j],
												cellX + j * cellSize + (j + 1) * gap
														+ (0 * cellSize), baseY - i * cellSize 	 - gap * (i + 1) + (-cellSize * 0.125f),
												cellSize*0.8f, cellSize * 0.8f,1, true, Touchable.enabled);
							}
						}
					}
				}

		// Hints start hidden and carry side -1. The tap handler relies on that value to tell
		// a hint from a piece.
		for (int i = 0; i<8;i++) {
			hints[i] = new TiledSprite(SpriteFactory.createTexture("assert/hint.png"),
									   piecesGroup,  tint, i,0,
									   board[i][0], -1, cellX + (0 + 0) * cellSize + (1 * gap)
									   + (0 * cellSize) +(cellSize * 0.08f), baseY - i * cellSize  - gap * (1+i),
									   cellSize * 1.0f, cellSize * 1.0f, 1, false, Touchable.enabled);

		}
		// Bot mode always starts on turn 0, the human's; two-player mode picks 0 or 1 at random.
		turn = (LudoGame.checkersMode == 0) ? 0 : LudoGame.random.nextInt(2);
		// false keeps the chosen turn instead of advancing it.
		nextTurn(false);
		// Installed once per board; a second call would add a second listener and handle each tap
		// twice.
		listenForPieceTouch();

	}



	/**
	 * Whether turn activeTurn is played by touch: in bot mode only turn 0, in any other mode both
	 * turns.
	 */
	public boolean isMyTurn(int activeTurn) {
		if ((LudoGame.checkersMode == 0)) {
			if (activeTurn == 0) {
				return true;
			} else {
				return false;
			}

		}
		return true;
	}

}
