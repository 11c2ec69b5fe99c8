/*
 * Direction of a mode switch, chosen by which arrow was clicked.
 */
package unnamed;

public enum SlideDirection {
    LEFT, RIGHT;
}
