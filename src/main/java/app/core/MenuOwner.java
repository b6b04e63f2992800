package app.core;

/** Something whose options menu can be rebuilt. */
public interface MenuOwner {
    void invalidateMenu();
}
