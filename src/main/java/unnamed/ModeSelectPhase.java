/*
 * Two-value state that ModeSwitchClickListener alternates on every switch.
 */
package unnamed;

public enum ModeSelectPhase {
    A, B;
}
