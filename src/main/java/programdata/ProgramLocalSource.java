package programdata;

import grocery.GroceryView;

/** The meal details screen. */
public interface ProgramLocalSource extends GroceryView {
}
