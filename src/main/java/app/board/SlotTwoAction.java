package app.board;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Plays a roll for secondPlayer, pairing against firstPlayer with a gap of 26.
 */
public class SlotTwoAction {
	public static void perform() {
		// A 6 or 1 starts a player not yet started and moves topLeft. A roll of 1 never reaches
		// the next branch.
		if (MoveAnimator.remainingSteps == 6 || MoveAnimator.remainingSteps == 1) {
			if (!GameScreen.pawnYellow.visible) {
				GameScreen.pawnYellow.recordValue(MoveAnimator.remainingSteps);
				GameScreen.pawnYellow.visible = true;
				TouchHandler.advance(GameScreen.pawnYellow.topLeft);
				GameScreen.hideHands();
				return;
			}
		}
		// A player not yet started records the roll and hands the turn on through a Runnable given
		// to hiddenYellow.
		if (MoveAnimator.remainingSteps < 6 && !GameScreen.pawnYellow.visible) {
			GameScreen.pawnYellow.recordValue(MoveAnimator.remainingSteps);
			GameScreen.hiddenYellow.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {
				@Override
				public void run() {
					DiceStateController.updateDiceState();
				}
			})));
			return;
		}
		if (GameScreen.pawnYellow.visible) {
			// Recorded for every roll once started, including rolls above 6 that move nothing.
			GameScreen.pawnYellow.recordValue(MoveAnimator.remainingSteps);
			if (MoveAnimator.remainingSteps == 6 || MoveAnimator.remainingSteps == 1) {
				GameScreen.hideHands();
				// With a roll of 3, an own token at 30 pairs with an opposing token at 7 (30+3 ==
				// 7+26). The other direction would need 59, which is outside 1 to 51. Only s[0] is
				// moved.
				DiceSprite[] s = MatchFinder.findMatch(GameScreen.pawnYellow, MoveAnimator.remainingSteps, 26, GameScreen.pawnRed);
				if (s != null) {
					DiceSprite d = s[0];
					TouchHandler.advance(d);
					return;
				}
				if (s != null) {
					return;
				}

				// First token still at home (position -1), if any
				DiceSprite b = GameScreen.pawnYellow.topLeft;
				if (b.number != -1) {
					b = GameScreen.pawnYellow.bottomLeft;
					if (b.number != -1) {
						b = GameScreen.pawnYellow.topRight;
						if (b.number != -1) {
							b = GameScreen.pawnYellow.bottomRight;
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

				check = GameScreen.pawnYellow.findBestSlot(GameScreen.pawnYellow, MoveAnimator.remainingSteps);
				// With one active token or none, the chooseToken result is dropped and the single
				// active token is checked here.
				if (SlotGroup.countMovable(GameScreen.pawnYellow) > 1) {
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
					check = SlotGroup.firstMovable(GameScreen.pawnYellow);
					if (check == null) {
						GameScreen.hiddenYellow.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {
							@Override
							public void run() {
								DiceStateController.updateDiceState();
							}
						})));
						return;
					}
					// Example: position 50 with roll 6 gives 56 and moves. 54 with roll 6 gives 60
					// and passes the turn.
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
				DiceSprite[] s = MatchFinder.findMatch(GameScreen.pawnYellow, MoveAnimator.remainingSteps, 26, GameScreen.pawnRed);
				if (s != null) {
					DiceSprite d = s[0];
					TouchHandler.advance(d);
					return;
				}
				if (s != null) {
					return;
				}
				DiceSprite check = null;

				check = GameScreen.pawnYellow.findBestSlot(GameScreen.pawnYellow, MoveAnimator.remainingSteps);
				if (SlotGroup.countMovable(GameScreen.pawnYellow) > 1) {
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
					check = SlotGroup.firstMovable(GameScreen.pawnYellow);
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
