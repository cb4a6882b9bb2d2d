package tester;

/**
 * A location of the timed automaton of the specification, known by its id.
 */
public class State {

	public String id;

	public State(String id) {
		this.id = id;
	}
}
