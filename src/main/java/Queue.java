/**
 * first in, first out
 */
public class Queue<T> {

	/**
	 * Entries sit under the keys first to last-1 in list order, so find(first) and delete(first)
	 * both stop at the head.
	 */
	List<Integer, T> items = new List<Integer, T>();
	int first = 0;
	int last = 0;

	public void enqueue(T x) {
		items.insert(last++, x);
	}

	public T dequeue() {
		T x = items.find(first);
		items.delete(first++);
		return x;
	}

	public boolean isempty() {
		return first == last;
	}
}
