package unit.converter.favorites;

/**
 * Told when the user picks a favorite pair in the list.
 */
public interface FavoriteSelectionListener {
    void onItemSelected(FavoriteItem item);
}
