/*
 * The two states the game's menu bar can be in: closed or open.
 */
package unnamed;

public enum MenuState {
	CLOSED, OPEN;
}
