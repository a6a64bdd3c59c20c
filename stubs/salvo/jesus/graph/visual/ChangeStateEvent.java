/*
 * A small stand-in for the OpenJGraph library, which no registry serves. It offers only what
 * this project calls.
 */
package salvo.jesus.graph.visual;

import java.util.EventObject;

/**
 * Asks a GraphScrollPane to hand its mouse events to a new state.
 */
public class ChangeStateEvent extends EventObject {
	private final GraphPanelState state;

	public ChangeStateEvent(Object source, GraphPanelState state) {
		super(source);
		this.state = state;
	}

	public GraphPanelState getState() {
		return state;
	}
}
