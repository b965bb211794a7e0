package programdata;

import grocery.GroceryView;

/**
 * The meal details screen, which the meal details requests answer.
 */
public interface ProgramLocalSource extends GroceryView {
}
