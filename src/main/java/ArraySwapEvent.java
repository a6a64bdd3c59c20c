/**
 * Entries i and j of an array have been swapped.
 */
public class ArraySwapEvent extends GraphEvent {
	int i;
	int j;

	public ArraySwapEvent(int i, int j) {
		super(Type.ArraySwap);
		this.i = i;
		this.j = j;
	}
}
