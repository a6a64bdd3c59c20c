/**
 * A dictionary: each key is stored at most once, together with its data.
 */
public interface Map<K, D> {

	/**
	 * stores d under k; a present key gets the new data
	 */
	public void insert(K k, D d);

	/**
	 * @return the data stored under k, or null when k is absent
	 */
	public D find(K k);

	public void delete(K k);

	public boolean iselement(K k);

	public int size();

	public Iterator<K, D> iterator();

	public SimpleIterator<K> simpleiterator();
}
