/**
 * A binary min-heap. It knows where each element sits, so iselement is fast and decrease_key(x)
 * can move x up after its key was lowered from outside.
 */
public class Heap<T extends Comparable<T>> {

	Array<T> h = new Array<T>();
	int size = 0;
	Map<T, Integer> pos = new Hashtable<T, Integer>();

	private void put(int i, T x) {
		h.set(i, x);
		pos.insert(x, i);
	}

	private void bubble_up(int i) {
		T x = h.get(i);
		while (i > 0 && x.compareTo(h.get((i - 1) / 2)) < 0) {
			put(i, h.get((i - 1) / 2));
			i = (i - 1) / 2;
		}
		put(i, x);
	}

	private void bubble_down(int i) {
		T x = h.get(i);
		while (2 * i + 1 < size) {
			int c = 2 * i + 1;
			if (c + 1 < size && h.get(c + 1).compareTo(h.get(c)) < 0)
				c++;
			if (h.get(c).compareTo(x) >= 0)
				break;
			put(i, h.get(c));
			i = c;
		}
		put(i, x);
	}

	public void insert(T x) {
		put(size, x);
		bubble_up(size++);
	}

	public T extract_min() {
		T min = h.get(0);
		pos.delete(min);
		size--;
		if (size > 0) {
			put(0, h.get(size));
			bubble_down(0);
		}
		h.set(size, null);
		return min;
	}

	public boolean isempty() {
		return size == 0;
	}

	public boolean iselement(T x) {
		return pos.iselement(x);
	}

	/**
	 * restores the heap after the key of x was lowered
	 */
	public void decrease_key(T x) {
		bubble_up(pos.find(x));
	}
}
