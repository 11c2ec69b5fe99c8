package com.dalrelia.truthordare;

/**
 * NOT_STARTED before the first turn, TRUTHDARE while choosing, DONEPASS while a question shows.
 */
public enum GameScreenActivity$GameState {
	NOT_STARTED, TRUTHDARE, DONEPASS
}
