/**
 * A SimpleIterator that also gives the data stored with the current key.
 */
public interface Iterator<K, D> extends SimpleIterator<K> {

	public D data();
}
