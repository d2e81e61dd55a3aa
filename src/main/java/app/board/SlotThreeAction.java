package app.board;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Plays a roll for fourthPlayer, pairing against thirdPlayer with a gap of 26.
 */
public class SlotThreeAction {
	public static void perform() {
		// A 6 or 1 starts a player not yet started and moves topLeft. Because 1 is caught here,
		// the next branch sees only other rolls below 6.
		if (MoveAnimator.remainingSteps == 6 || MoveAnimator.remainingSteps == 1) {
			if (!GameScreen.pawnBlue.visible) {
				GameScreen.pawnBlue.recordValue(MoveAnimator.remainingSteps);
				GameScreen.pawnBlue.visible = true;
				TouchHandler.advance(GameScreen.pawnBlue.topLeft);
				GameScreen.hideHands();
				return;
			}
		}
		// The roll is recorded, then the turn is handed on through a Runnable given to
		// hiddenYellow.
		if (MoveAnimator.remainingSteps < 6 && !GameScreen.pawnBlue.visible) {
			GameScreen.pawnBlue.recordValue(MoveAnimator.remainingSteps);
			GameScreen.hiddenYellow.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {
				@Override
				public void run() {
					DiceStateController.updateDiceState();
				}
			})));
			return;
		}
		if (GameScreen.pawnBlue.visible) {
			// Once started, every roll is recorded, even above 6, where no branch follows.
			GameScreen.pawnBlue.recordValue(MoveAnimator.remainingSteps);
			if (MoveAnimator.remainingSteps == 6 || MoveAnimator.remainingSteps == 1) {
				GameScreen.hideHands();
				// A pairing move comes first. Only s[0], fourthPlayer's own token, is moved, and
				// s[1] is unused.
				DiceSprite[] s = MatchFinder.findMatch(GameScreen.pawnBlue, MoveAnimator.remainingSteps, 26, GameScreen.pawnGreen);
				if (s != null) {
					DiceSprite d = s[0];
					TouchHandler.advance(d);
					return;
				}
				if (s != null) {
					return;
				}
				// First token still at home (position -1), if any
				DiceSprite b = GameScreen.pawnBlue.topLeft;
				if (b.number != -1) {
					b = GameScreen.pawnBlue.bottomLeft;
					if (b.number != -1) {
						b = GameScreen.pawnBlue.topRight;
						if (b.number != -1) {
							b = GameScreen.pawnBlue.bottomRight;
							if (b.number != -1) {
								b = null;
							}
						}
					}
				}

				if (b != null) {
					TouchHandler.advance(b);
					return;
				}
				if (b != null) {
					return;
				}

				DiceSprite check = null;

				check = GameScreen.pawnBlue.findBestSlot(GameScreen.pawnBlue, MoveAnimator.remainingSteps);
				// With one active token or none, the chooseToken result is dropped. The single
				// active token moves only while position plus roll is at most 57, so 51+6 moves
				// and 52+6 passes.
				if (SlotGroup.countMovable(GameScreen.pawnBlue) > 1) {
					if (check != null) {
						TouchHandler.advance(check);
						return;
					}
					GameScreen.hiddenYellow.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {
						@Override
						public void run() {
							DiceStateController.updateDiceState();
						}
					})));
					return;
				} else {
					check = SlotGroup.firstMovable(GameScreen.pawnBlue);
					if (check == null) {
						GameScreen.hiddenYellow.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {
							@Override
							public void run() {
								DiceStateController.updateDiceState();
							}
						})));
						return;
					}
					if (check.number + MoveAnimator.remainingSteps <= 57) {
						check.setTouchable(Touchable.disabled);
						check.dice.refreshAll();
						MoveAnimator.animateStep(check);
						ScreenLayout.applySlotStates();
					} else {
						GameScreen.hiddenYellow.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {
							@Override
							public void run() {
								DiceStateController.updateDiceState();
							}
						})));
						return;
					}
				}
			} else if (MoveAnimator.remainingSteps < 6) {
				GameScreen.hideHands();
				DiceSprite[] s = MatchFinder.findMatch(GameScreen.pawnBlue, MoveAnimator.remainingSteps, 26, GameScreen.pawnGreen);
				if (s != null) {
					DiceSprite d = s[0];
					TouchHandler.advance(d);
					return;
				}
				if (s != null) {
					return;
				}

				DiceSprite check = null;

				check = GameScreen.pawnBlue.findBestSlot(GameScreen.pawnBlue, MoveAnimator.remainingSteps);
				if (SlotGroup.countMovable(GameScreen.pawnBlue) > 1) {
					if (check != null) {
						TouchHandler.advance(check);
						return;
					}
					GameScreen.hiddenYellow.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {
						@Override
						public void run() {
							DiceStateController.updateDiceState();
						}
					})));
					return;
				} else {
					check = SlotGroup.firstMovable(GameScreen.pawnBlue);
					if (check == null) {
						GameScreen.hiddenYellow.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {
							@Override
							public void run() {
								DiceStateController.updateDiceState();
							}
						})));
						return;
					}
					if (check.number + MoveAnimator.remainingSteps <= 57) {
						check.setTouchable(Touchable.disabled);
						check.dice.refreshAll();
						MoveAnimator.animateStep(check);
						ScreenLayout.applySlotStates();
					} else {
						GameScreen.hiddenYellow.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {
							@Override
							public void run() {
								DiceStateController.updateDiceState();
							}
						})));
						return;
					}
				}
			}
		}
	}
}
