import java.util.Random;

/**
 * An array that grows: set(i,x) past the end makes the size i+1, and the new gaps hold null.
 */
public class Array<T> {

	Object[] a;
	int size = 0;

	public Array() {
		this(8);
	}

	public Array(int capacity) {
		a = new Object[capacity];
	}

	public void set(int i, T x) {
		if (i >= a.length) {
			Object[] b = new Object[Math.max(2 * a.length, i + 1)];
			System.arraycopy(a, 0, b, 0, size);
			a = b;
		}
		a[i] = x;
		if (i >= size)
			size = i + 1;
	}

	@SuppressWarnings("unchecked")
	public T get(int i) {
		return (T) a[i];
	}

	public int size() {
		return size;
	}

	public SimpleIterator<T> iterator() {
		return new SimpleIterator<T>() {
			int i = 0;

			public boolean more() {
				return i < size;
			}

			public void step() {
				i++;
			}

			public T key() {
				return get(i);
			}
		};
	}

	/**
	 * shuffles the entries 0..size-1 uniformly (Fisher-Yates), drawing only from r
	 */
	public void permute_randomly(Random r) {
		for (int i = size - 1; i > 0; i--) {
			int j = r.nextInt(i + 1);
			Object x = a[i];
			a[i] = a[j];
			a[j] = x;
		}
	}
}
