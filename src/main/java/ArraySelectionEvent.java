/**
 * Position i of an array is selected: as quicksort's left or right scan position, as its pivot,
 * or as a position that is sorted.
 */
public class ArraySelectionEvent extends GraphEvent {
	int i;

	public ArraySelectionEvent(Type type, int i) {
		super(type);
		this.i = i;
	}
}
