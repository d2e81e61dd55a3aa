package app.board;

/**
 * Finds and captures token pairings between two players. Only positions 1 to 51 take part. 0, -1
 * and 52 or more never match.
 */
public class MatchFinder {

	// Looks for a token of groupA and a token of groupB whose track positions line up for the given roll and offset.
	public static DiceSprite[] findMatch(SlotGroup groupA, int steps, int offset, SlotGroup groupB) {
		// Pairs are tried as groupA topLeft against groupB topLeft to bottomRight, then groupA
		// bottomLeft, and so on. The first pair that fits is returned as {groupA token, groupB
		// token}, and later pairs are never tested. Null is returned when none fits. Tokens are
		// read without null checks.
		DiceSprite theirs = null, ours = null;
		theirs = groupB.topLeft;
		if (theirs.number > 0) {
			ours = groupA.topLeft;
			// The gap is tried in both directions. With steps 6 and offset 13, a groupA token at 10
			// matches a groupB token at 3 (10+6 == 3+13) or at 29 (10+6+13 == 29).
			if (ours.number > 0 && ((ours.number + steps == theirs.number + (offset)) || (ours.number + steps + (offset) == theirs.number)) && ours.number < 52 && theirs.number < 52) {
				return new DiceSprite[]{ours, theirs};
			}
		}
		// Each block repeats the same test for the next groupB token. Block order decides which
		// pair wins when several fit.
		theirs = groupB.bottomLeft;
		if (theirs.number > 0) {
			ours = groupA.topLeft;
			if (ours.number > 0 && ((ours.number + steps == theirs.number + (offset)) || (ours.number + steps + (offset) == theirs.number)) && ours.number < 52 && theirs.number < 52) {
				return new DiceSprite[]{ours, theirs};
			}
		}
		theirs = groupB.topRight;
		if (theirs.number > 0) {
			ours = groupA.topLeft;
			if (ours.number > 0 && ((ours.number + steps == theirs.number + (offset)) || (ours.number + steps + (offset) == theirs.number)) && ours.number < 52 && theirs.number < 52) {
				return new DiceSprite[]{ours, theirs};
			}
		}
		theirs = groupB.bottomRight;
		if (theirs.number > 0) {
			ours = groupA.topLeft;
			if (ours.number > 0 && ((ours.number + steps == theirs.number + (offset)) || (ours.number + steps + (offset) == theirs.number)) && ours.number < 52 && theirs.number < 52) {
				return new DiceSprite[]{ours, theirs};
			}
		}

		// Next groupA token, tried against all four groupB tokens in the same order.
		theirs = groupB.topLeft;
		if (theirs.number > 0) {
			ours = groupA.bottomLeft;
			if (ours.number > 0 && ((ours.number + steps == theirs.number + (offset)) || (ours.number + steps + (offset) == theirs.number)) && ours.number < 52 && theirs.number < 52) {
				return new DiceSprite[]{ours, theirs};
			}
		}
		theirs = groupB.bottomLeft;
		if (theirs.number > 0) {
			ours = groupA.bottomLeft;
			if (ours.number > 0 && ((ours.number + steps == theirs.number + (offset)) || (ours.number + steps + (offset) == theirs.number)) && ours.number < 52 && theirs.number < 52) {
				return new DiceSprite[]{ours, theirs};
			}
		}
		theirs = groupB.topRight;
		if (theirs.number > 0) {
			ours = groupA.bottomLeft;
			if (ours.number > 0 && ((ours.number + steps == theirs.number + (offset)) || (ours.number + steps + (offset) == theirs.number)) && ours.number < 52 && theirs.number < 52) {
				return new DiceSprite[]{ours, theirs};
			}
		}
		theirs = groupB.bottomRight;
		if (theirs.number > 0) {
			ours = groupA.bottomLeft;
			if (ours.number > 0 && ((ours.number + steps == theirs.number + (offset)) || (ours.number + steps + (offset) == theirs.number)) && ours.number < 52 && theirs.number < 52) {
				return new DiceSprite[]{ours, theirs};
			}
		}

		theirs = groupB.topLeft;
		if (theirs.number > 0) {
			ours = groupA.topRight;
			if (ours.number > 0 && ((ours.number + steps == theirs.number + (offset)) || (ours.number + steps + (offset) == theirs.number)) && ours.number < 52 && theirs.number < 52) {
				return new DiceSprite[]{ours, theirs};
			}
		}
		theirs = groupB.bottomLeft;
		if (theirs.number > 0) {
			ours = groupA.topRight;
			if (ours.number > 0 && ((ours.number + steps == theirs.number + (offset)) || (ours.number + steps + (offset) == theirs.number)) && ours.number < 52 && theirs.number < 52) {
				return new DiceSprite[]{ours, theirs};
			}
		}
		theirs = groupB.topRight;
		if (theirs.number > 0) {
			ours = groupA.topRight;
			if (ours.number > 0 && ((ours.number + steps == theirs.number + (offset)) || (ours.number + steps + (offset) == theirs.number)) && ours.number < 52 && theirs.number < 52) {
				return new DiceSprite[]{ours, theirs};
			}
		}
		theirs = groupB.bottomRight;
		if (theirs.number > 0) {
			ours = groupA.topRight;
			if (ours.number > 0 && ((ours.number + steps == theirs.number + (offset)) || (ours.number + steps + (offset) == theirs.number)) && ours.number < 52 && theirs.number < 52) {
				return new DiceSprite[]{ours, theirs};
			}
		}

		theirs = groupB.topLeft;
		if (theirs.number > 0) {
			ours = groupA.bottomRight;
			if (ours.number > 0 && ((ours.number + steps == theirs.number + (offset)) || (ours.number + steps + (offset) == theirs.number)) && ours.number < 52 && theirs.number < 52) {
				return new DiceSprite[]{ours, theirs};
			}
		}
		theirs = groupB.bottomLeft;
		if (theirs.number > 0) {
			ours = groupA.bottomRight;
			if (ours.number > 0 && ((ours.number + steps == theirs.number + (offset)) || (ours.number + steps + (offset) == theirs.number)) && ours.number < 52 && theirs.number < 52) {
				return new DiceSprite[]{ours, theirs};
			}
		}
		theirs = groupB.topRight;
		if (theirs.number > 0) {
			ours = groupA.bottomRight;
			if (ours.number > 0 && ((ours.number + steps == theirs.number + (offset)) || (ours.number + steps + (offset) == theirs.number)) && ours.number < 52 && theirs.number < 52) {
				return new DiceSprite[]{ours, theirs};
			}
		}
		theirs = groupB.bottomRight;
		if (theirs.number > 0) {
			ours = groupA.bottomRight;
			if (ours.number > 0 && ((ours.number + steps == theirs.number + (offset)) || (ours.number + steps + (offset) == theirs.number)) && ours.number < 52 && theirs.number < 52) {
				return new DiceSprite[]{ours, theirs};
			}
		}
		// No pair fits, so callers have to handle null.
		return null;
	}

	/**
	 * Captures at most one token of otherGroup and returns it. Returns null when otherGroup is
	 * null or nothing lines up. Tokens are tried topLeft to bottomRight, and captureToken runs
	 * before each return, so only the first fitting token is taken. token itself is not
	 * null-checked.
	 */
	public static DiceSprite takeCapture(DiceSprite token, int steps, int offset, SlotGroup otherGroup) {
		DiceSprite theirs = null;
		if (otherGroup == null) {
			return null;
		}
		theirs = otherGroup.topLeft;

		if (theirs.number > 0) {
			// This test ignores steps: token already sits offset past the other token. With offset 13,
			// an opposing token at 5 and token at 18 gives a capture.
			if ((token.number == theirs.number + (offset)) && token.number < 52 && theirs.number < 52) {
				GameScreen.captureToken(theirs);
				return otherGroup.topLeft;
			}
		}
		if (theirs.number > 0) {
			// This test ignores offset: token reaches the other token after that many steps. A token at 20
			// with steps 4 captures a token at 24. Both positions must stay below 52.
			if ((token.number + steps == theirs.number) && token.number < 52 && theirs.number < 52) {
				GameScreen.captureToken(theirs);
				return otherGroup.topLeft;
			}
		}
		theirs = otherGroup.bottomLeft;
		if (theirs.number > 0) {
			if ((token.number == theirs.number + (offset)) && token.number < 52 && theirs.number < 52) {
				GameScreen.captureToken(theirs);
				return otherGroup.bottomLeft;
			}
		}
		if (theirs.number > 0) {
			if ((token.number + steps == theirs.number) && token.number < 52 && theirs.number < 52) {
				GameScreen.captureToken(theirs);
				return otherGroup.bottomLeft;
			}
		}

		theirs = otherGroup.topRight;
		if (theirs.number > 0) {
			if ((token.number == theirs.number + (offset)) && token.number < 52 && theirs.number < 52) {
				GameScreen.captureToken(theirs);
				return otherGroup.topRight;
			}
		}
		if (theirs.number > 0) {
			if ((token.number + steps == theirs.number) && token.number < 52 && theirs.number < 52) {
				GameScreen.captureToken(theirs);
				return otherGroup.topRight;
			}
		}
		// Same two tests with operands swapped; the results do not change.
		theirs = otherGroup.bottomRight;
		if (theirs.number > 0) {
			if ((token.number == (offset) + theirs.number) && token.number < 52 && theirs.number < 52) {
				GameScreen.captureToken(theirs);
				return otherGroup.bottomRight;
			}
		}
		if (theirs.number > 0) {
			if ((steps + token.number == theirs.number) && token.number < 52 && theirs.number < 52) {
				GameScreen.captureToken(theirs);
				return otherGroup.bottomRight;
			}
		}
		return null;
	}

}
