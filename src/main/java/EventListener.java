/**
 * Is told of each step that a data structure or algorithm takes.
 */
public interface EventListener {

	public void stateChanged(GraphEvent e);
}
