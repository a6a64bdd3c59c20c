/**
 * An Array of comparable values. It can serve as a binary min-heap (the children of i are 2i+1
 * and 2i+2), and it sorts itself with quicksort or heapsort, telling its listeners each step.
 */
public class OArray<T extends Comparable<T>> extends Array<T> {

	private Array<EventListener> listeners = new Array<EventListener>();

	public void addListener(EventListener l) {
		listeners.set(listeners.size(), l);
	}

	private void tell(GraphEvent e) {
		for (int i = 0; i < listeners.size(); i++)
			listeners.get(i).stateChanged(e);
	}

	/**
	 * tells the listeners that the whole array may have changed
	 */
	public void updateGUI() {
		tell(new GraphEvent(GraphEvent.Type.ArrayUpdate));
	}

	private boolean less(int i, int j) {
		return get(i).compareTo(get(j)) < 0;
	}

	/**
	 * swaps entries i and j, then tells the listeners
	 */
	private void swap(int i, int j) {
		Object x = a[i];
		a[i] = a[j];
		a[j] = x;
		tell(new ArraySwapEvent(i, j));
	}

	private void select(GraphEvent.Type type, int i) {
		tell(new ArraySelectionEvent(type, i));
	}

	/**
	 * keeps only the first n entries (n at most size)
	 */
	public void resize(int n) {
		for (int i = n; i < size; i++)
			a[i] = null;
		size = n;
	}

	/**
	 * adds x to the min-heap
	 */
	public void insert(T x) {
		set(size, x);
		for (int i = size - 1; i > 0 && less(i, (i - 1) / 2); i = (i - 1) / 2)
			swap(i, (i - 1) / 2);
	}

	/**
	 * removes and returns the smallest entry of the min-heap, which is not empty
	 */
	public T extract_min() {
		T min = get(0);
		a[0] = a[size - 1];
		resize(size - 1);
		bubble_down(0);
		return min;
	}

	/**
	 * lets entry i sink in the min-heap until no child is smaller
	 */
	public void bubble_down(int i) {
		for (int c = 2 * i + 1; c < size; i = c, c = 2 * i + 1) {
			if (c + 1 < size && less(c + 1, c))
				c++;
			if (!less(c, i))
				return;
			swap(i, c);
		}
	}

	/**
	 * sorts ascending; listeners see the scan positions, the pivot, each swap and each position
	 * that becomes final, then QuicksortDone
	 */
	public void quicksort() {
		quicksort(0, size - 1);
		tell(new GraphEvent(GraphEvent.Type.QuicksortDone));
	}

	private void quicksort(int l, int r) {
		while (l <= r) {
			int m = partition(l, r);
			// recursion on the smaller part keeps the stack short
			if (m - l < r - m) {
				quicksort(l, m - 1);
				l = m + 1;
			} else {
				quicksort(m + 1, r);
				r = m - 1;
			}
		}
	}

	/**
	 * splits a[l..r] around the middle entry as pivot
	 * 
	 * @return the pivot's final position
	 */
	private int partition(int l, int r) {
		if (l == r) {
			select(GraphEvent.Type.QuicksortPositionSorted, l);
			return l;
		}
		if ((l + r) / 2 != r)
			swap((l + r) / 2, r);
		select(GraphEvent.Type.QuicksortPivot, r);
		int i = l - 1, j = r;
		while (true) {
			do
				select(GraphEvent.Type.QuicksortLeft, ++i);
			while (less(i, r));
			do
				select(GraphEvent.Type.QuicksortRight, --j);
			while (j > l && less(r, j));
			if (i >= j)
				break;
			swap(i, j);
		}
		if (i != r)
			swap(i, r);
		select(GraphEvent.Type.QuicksortPositionSorted, i);
		return i;
	}

	/**
	 * sorts ascending with a max-heap in the front part; listeners see each swap and each new
	 * heap size, then QuicksortDone
	 */
	public void heapsort() {
		int n = size;
		tell(new ArrayHeapSizeEvent(n));
		for (int i = n / 2 - 1; i >= 0; i--)
			sink(i, n);
		for (int h = n - 1; h > 0; h--) {
			swap(0, h);
			tell(new ArrayHeapSizeEvent(h));
			sink(0, h);
		}
		tell(new ArrayHeapSizeEvent(0));
		tell(new GraphEvent(GraphEvent.Type.QuicksortDone));
	}

	/**
	 * lets entry i sink in the max-heap a[0..n-1]
	 */
	private void sink(int i, int n) {
		for (int c = 2 * i + 1; c < n; i = c, c = 2 * i + 1) {
			if (c + 1 < n && less(c, c + 1))
				c++;
			if (!less(i, c))
				return;
			swap(i, c);
		}
	}
}
