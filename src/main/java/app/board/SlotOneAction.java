package app.board;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Plays a roll for thirdPlayer, pairing against secondPlayer with a gap of 13.
 */
public class SlotOneAction {

	public static void perform() {

		// A 6 or 1 starts a player not yet started and moves topLeft. A 1 is caught here, so the
		// next branch only sees other rolls below 6.
		if (MoveAnimator.remainingSteps == 6 || MoveAnimator.remainingSteps == 1) {
			if (!GameScreen.pawnGreen.visible) {
				GameScreen.pawnGreen.recordValue(MoveAnimator.remainingSteps);
				GameScreen.pawnGreen.visible = true;
				TouchHandler.advance(GameScreen.pawnGreen.topLeft);
				GameScreen.hideHands();
				return;
			}
		}

		// The roll is still recorded, then the turn is handed on through a Runnable given to
		// hiddenYellow rather than a direct call.
		if (MoveAnimator.remainingSteps < 6 && !GameScreen.pawnGreen.visible) {
			GameScreen.pawnGreen.recordValue(MoveAnimator.remainingSteps);
			GameScreen.hiddenYellow.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {
				@Override
				public void run() {
					DiceStateController.updateDiceState();
				}
			})));
			return;
		}
		// Once started, every roll is recorded, even one above 6 that then matches neither branch
		// and moves nothing.
		if (GameScreen.pawnGreen.visible) {
			GameScreen.pawnGreen.recordValue(MoveAnimator.remainingSteps);
			if (MoveAnimator.remainingSteps == 6 || MoveAnimator.remainingSteps == 1) {
				GameScreen.hideHands();
				// Preference order: a token lining up with an opponent, then the first token at
				// -1, then chooseToken. Only s[0], thirdPlayer's own token, is moved.
				DiceSprite[] s = MatchFinder.findMatch(GameScreen.pawnGreen, MoveAnimator.remainingSteps, 13, GameScreen.pawnYellow);
				if (s != null) {
					DiceSprite d = s[0];
					TouchHandler.advance(d);
					return;
				}

				if (s != null) {
					return;
				}

				// First token still at home (position -1), if any
				DiceSprite b = GameScreen.pawnGreen.topLeft;
				if (b.number != -1) {
					b = GameScreen.pawnGreen.bottomLeft;
					if (b.number != -1) {
						b = GameScreen.pawnGreen.topRight;
						if (b.number != -1) {
							b = GameScreen.pawnGreen.bottomRight;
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

				check = GameScreen.pawnGreen.findBestSlot(GameScreen.pawnGreen, MoveAnimator.remainingSteps);
				// With one active token or none, the chooseToken result is dropped. The single
				// active token moves only if position plus roll stays at or below 57: 52+5 moves,
				// 53+5 passes the turn.
				if (SlotGroup.countMovable(GameScreen.pawnGreen) > 1) {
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
					check = SlotGroup.firstMovable(GameScreen.pawnGreen);
					if (check == null) {
						GameScreen.hiddenYellow.addAction(Actions.sequence(Actions.delay((float)0.6f), Actions.run(new Runnable() {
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
				DiceSprite[] s = MatchFinder.findMatch(GameScreen.pawnGreen, MoveAnimator.remainingSteps, 13, GameScreen.pawnYellow);
				if (s != null) {
					DiceSprite d = s[0];
					TouchHandler.advance(d);
					return;
				}
				if (s != null) {
					return;
				}

				DiceSprite check = null;

				check = GameScreen.pawnGreen.findBestSlot(GameScreen.pawnGreen, MoveAnimator.remainingSteps);
				if (SlotGroup.countMovable(GameScreen.pawnGreen) > 1) {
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
					check = SlotGroup.firstMovable(GameScreen.pawnGreen);
					if (check == null) {
						GameScreen.hiddenYellow.addAction(Actions.sequence(Actions.delay((float)0.6f), Actions.run(new Runnable() {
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
