/**
 * The four directions a slide can take; there are no diagonal moves.
 */
public enum Move { UP, DOWN, LEFT, RIGHT }
