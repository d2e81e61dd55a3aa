package app.board;

/**
 * Finds and captures token pairings between two players. Only positions 1 to 51 take part. 0, -1
 * and 52 or more never match.
 */
public class MatchFinder {

	// Looks for a token of groupA and a token of groupB whose track positions line up for the given roll and offset.
	public static DiceSprite[] findMatch(SlotGroup groupA, int type, int xGap, SlotGroup groupB) {
		// Pairs are tried as groupA topLeft against groupB topLeft to bottomRight, then groupA
		// bottomLeft, and so on. The first pair that fits is returned as {groupA token, groupB
		// token}, and later pairs are never tested. Null is returned when none fits. Tokens are
		// read without null checks.
		DiceSprite token1_1 = null, token1_2 = null;
		DiceSprite token2_1 = null, token2_2 = null;
		token1_1 = groupB.topLeft;
		if (token1_1.number > 0) {
			token1_2 = groupA.topLeft;
			// The gap is tried in both directions. With type 6 and xGap 13, a groupA token at 10
			// matches a groupB token at 3 (10+6 == 3+13) or at 29 (10+6+13 == 29).
			if (token1_2.number > 0 && ((token1_2.number + type == token1_1.number + (xGap)) || (token1_2.number + type + (xGap) == token1_1.number)) && token1_2.number < 52 && token1_1.number < 52) {
				token2_1 = token1_2;
				token2_2 = token1_1;
				return new DiceSprite[]{token2_1, token2_2};
			}
		}
		// Each block repeats the same test for the next groupB token. Block order decides which
		// pair wins when several fit.
		token1_1 = groupB.bottomLeft;
		if (token1_1.number > 0) {
			token1_2 = groupA.topLeft;
			if (token1_2.number > 0 && ((token1_2.number + type == token1_1.number + (xGap)) || (token1_2.number + type + (xGap) == token1_1.number)) && token1_2.number < 52 && token1_1.number < 52) {
				token2_1 = token1_2;
				token2_2 = token1_1;
				return new DiceSprite[]{token2_1, token2_2};
			}
		}
		token1_1 = groupB.topRight;
		if (token1_1.number > 0) {
			token1_2 = groupA.topLeft;
			if (token1_2.number > 0 && ((token1_2.number + type == token1_1.number + (xGap)) || (token1_2.number + type + (xGap) == token1_1.number)) && token1_2.number < 52 && token1_1.number < 52) {
				token2_1 = token1_2;
				token2_2 = token1_1;
				return new DiceSprite[]{token2_1, token2_2};
			}
		}
		token1_1 = groupB.bottomRight;
		if (token1_1.number > 0) {
			token1_2 = groupA.topLeft;
			if (token1_2.number > 0 && ((token1_2.number + type == token1_1.number + (xGap)) || (token1_2.number + type + (xGap) == token1_1.number)) && token1_2.number < 52 && token1_1.number < 52) {
				token2_1 = token1_2;
				token2_2 = token1_1;
				return new DiceSprite[]{token2_1, token2_2};
			}
		}

		// Next groupA token, tried against all four groupB tokens in the same order.
		token1_1 = groupB.topLeft;
		if (token1_1.number > 0) {
			token1_2 = groupA.bottomLeft;
			if (token1_2.number > 0 && ((token1_2.number + type == token1_1.number + (xGap)) || (token1_2.number + type + (xGap) == token1_1.number)) && token1_2.number < 52 && token1_1.number < 52) {
				token2_1 = token1_2;
				token2_2 = token1_1;
				return new DiceSprite[]{token2_1, token2_2};
			}
		}
		token1_1 = groupB.bottomLeft;
		if (token1_1.number > 0) {
			token1_2 = groupA.bottomLeft;
			if (token1_2.number > 0 && ((token1_2.number + type == token1_1.number + (xGap)) || (token1_2.number + type + (xGap) == token1_1.number)) && token1_2.number < 52 && token1_1.number < 52) {
				token2_1 = token1_2;
				token2_2 = token1_1;
				return new DiceSprite[]{token2_1, token2_2};
			}
		}
		token1_1 = groupB.topRight;
		if (token1_1.number > 0) {
			token1_2 = groupA.bottomLeft;
			if (token1_2.number > 0 && ((token1_2.number + type == token1_1.number + (xGap)) || (token1_2.number + type + (xGap) == token1_1.number)) && token1_2.number < 52 && token1_1.number < 52) {
				token2_1 = token1_2;
				token2_2 = token1_1;
				return new DiceSprite[]{token2_1, token2_2};
			}
		}
		token1_1 = groupB.bottomRight;
		if (token1_1.number > 0) {
			token1_2 = groupA.bottomLeft;
			if (token1_2.number > 0 && ((token1_2.number + type == token1_1.number + (xGap)) || (token1_2.number + type + (xGap) == token1_1.number)) && token1_2.number < 52 && token1_1.number < 52) {
				token2_1 = token1_2;
				token2_2 = token1_1;
				return new DiceSprite[]{token2_1, token2_2};
			}
		}

		token1_1 = groupB.topLeft;
		if (token1_1.number > 0) {
			token1_2 = groupA.topRight;
			if (token1_2.number > 0 && ((token1_2.number + type == token1_1.number + (xGap)) || (token1_2.number + type + (xGap) == token1_1.number)) && token1_2.number < 52 && token1_1.number < 52) {
				token2_1 = token1_2;
				token2_2 = token1_1;
				return new DiceSprite[]{token2_1, token2_2};
			}
		}
		token1_1 = groupB.bottomLeft;
		if (token1_1.number > 0) {
			token1_2 = groupA.topRight;
			if (token1_2.number > 0 && ((token1_2.number + type == token1_1.number + (xGap)) || (token1_2.number + type + (xGap) == token1_1.number)) && token1_2.number < 52 && token1_1.number < 52) {
				token2_1 = token1_2;
				token2_2 = token1_1;
				return new DiceSprite[]{token2_1, token2_2};
			}
		}
		token1_1 = groupB.topRight;
		if (token1_1.number > 0) {
			token1_2 = groupA.topRight;
			if (token1_2.number > 0 && ((token1_2.number + type == token1_1.number + (xGap)) || (token1_2.number + type + (xGap) == token1_1.number)) && token1_2.number < 52 && token1_1.number < 52) {
				token2_1 = token1_2;
				token2_2 = token1_1;
				return new DiceSprite[]{token2_1, token2_2};
			}
		}
		token1_1 = groupB.bottomRight;
		if (token1_1.number > 0) {
			token1_2 = groupA.topRight;
			if (token1_2.number > 0 && ((token1_2.number + type == token1_1.number + (xGap)) || (token1_2.number + type + (xGap) == token1_1.number)) && token1_2.number < 52 && token1_1.number < 52) {
				token2_1 = token1_2;
				token2_2 = token1_1;
				return new DiceSprite[]{token2_1, token2_2};
			}
		}

		token1_1 = groupB.topLeft;
		if (token1_1.number > 0) {
			token1_2 = groupA.bottomRight;
			if (token1_2.number > 0 && ((token1_2.number + type == token1_1.number + (xGap)) || (token1_2.number + type + (xGap) == token1_1.number)) && token1_2.number < 52 && token1_1.number < 52) {
				token2_1 = token1_2;
				token2_2 = token1_1;
				return new DiceSprite[]{token2_1, token2_2};
			}
		}
		token1_1 = groupB.bottomLeft;
		if (token1_1.number > 0) {
			token1_2 = groupA.bottomRight;
			if (token1_2.number > 0 && ((token1_2.number + type == token1_1.number + (xGap)) || (token1_2.number + type + (xGap) == token1_1.number)) && token1_2.number < 52 && token1_1.number < 52) {
				token2_1 = token1_2;
				token2_2 = token1_1;
				return new DiceSprite[]{token2_1, token2_2};
			}
		}
		token1_1 = groupB.topRight;
		if (token1_1.number > 0) {
			token1_2 = groupA.bottomRight;
			if (token1_2.number > 0 && ((token1_2.number + type == token1_1.number + (xGap)) || (token1_2.number + type + (xGap) == token1_1.number)) && token1_2.number < 52 && token1_1.number < 52) {
				token2_1 = token1_2;
				token2_2 = token1_1;
				return new DiceSprite[]{token2_1, token2_2};
			}
		}
		token1_1 = groupB.bottomRight;
		if (token1_1.number > 0) {
			token1_2 = groupA.bottomRight;
			if (token1_2.number > 0 && ((token1_2.number + type == token1_1.number + (xGap)) || (token1_2.number + type + (xGap) == token1_1.number)) && token1_2.number < 52 && token1_1.number < 52) {
				token2_1 = token1_2;
				token2_2 = token1_1;
				return new DiceSprite[]{token2_1, token2_2};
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
	public static DiceSprite takeCapture(DiceSprite token, int type, int xGap, SlotGroup otherGroup) {
		DiceSprite token1_1 = null, token1_2 = null;
		if (otherGroup == null) {
			return null;
		}
		token1_1 = otherGroup.topLeft;

		if (token1_1.number > 0) {
			token1_2 = token;
			// This test ignores type: token already sits xGap past the other token. With xGap 13,
			// an opposing token at 5 and token at 18 gives a capture.
			if ((token1_2.number == token1_1.number + (xGap)) && token1_2.number < 52 && token1_1.number < 52) {
				GameScreen.captureToken(token1_1);
				return otherGroup.topLeft;
			}
		}
		if (token1_1.number > 0) {
			// This test ignores xGap: token reaches the other token after type steps. DiceSprite at 20
			// with type 4 captures a token at 24. Both positions must stay below 52.
			if ((token.number + type == token1_1.number) && token.number < 52 && token1_1.number < 52) {
				GameScreen.captureToken(token1_1);
				return otherGroup.topLeft;
			}
		}
		token1_1 = otherGroup.bottomLeft;
		if (token1_1.number > 0) {
			token1_2 = token;
			if ((token1_2.number == token1_1.number + (xGap)) && token1_2.number < 52 && token1_1.number < 52) {
				GameScreen.captureToken(token1_1);
				return otherGroup.bottomLeft;
			}
		}
		if (token1_1.number > 0) {
			if ((token.number + type == token1_1.number) && token.number < 52 && token1_1.number < 52) {
				GameScreen.captureToken(token1_1);
				return otherGroup.bottomLeft;
			}
		}

		token1_1 = otherGroup.topRight;
		if (token1_1.number > 0) {
			token1_2 = token;
			if ((token1_2.number == token1_1.number + (xGap)) && token1_2.number < 52 && token1_1.number < 52) {
				GameScreen.captureToken(token1_1);
				return otherGroup.topRight;
			}
		}
		if (token1_1.number > 0) {
			if ((token.number + type == token1_1.number) && token.number < 52 && token1_1.number < 52) {
				GameScreen.captureToken(token1_1);
				return otherGroup.topRight;
			}
		}
		// Same two tests with operands swapped; the results do not change.
		token1_1 = otherGroup.bottomRight;
		if (token1_1.number > 0) {
			token1_2 = token;
			if ((token1_2.number == (xGap) + token1_1.number) && token1_2.number < 52 && token1_1.number < 52) {
				GameScreen.captureToken(token1_1);
				return otherGroup.bottomRight;
			}
		}
		if (token1_1.number > 0) {
			if ((type + token.number == token1_1.number) && token.number < 52 && token1_1.number < 52) {
				GameScreen.captureToken(token1_1);
				return otherGroup.bottomRight;
			}
		}
		return null;
	}

}
