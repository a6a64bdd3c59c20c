/**
 * The first size entries of an array now form the heap.
 */
public class ArrayHeapSizeEvent extends GraphEvent {
	int size;

	public ArrayHeapSizeEvent(int size) {
		super(Type.ArrayHeapsize);
		this.size = size;
	}
}
