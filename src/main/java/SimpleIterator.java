/**
 * Walks the keys of a collection: more() tells whether key() is valid, step() moves on.
 */
public interface SimpleIterator<K> {

	public boolean more();

	public void step();

	public K key();
}
