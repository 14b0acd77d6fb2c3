/*
 * Callback receiving a list item's string value and its position.
 */
package in.steptest.step.utility.interfaces;

public interface RecyclerViewClickListener {
	void recyclerViewListClicked(String listItem, int position);
}
