package tester;

/**
 * A transition of the timed automaton, from the state source to the state target.
 */
public class Transition {

	public State source;

	public State target;

	public Transition(State source, State target) {
		this.source = source;
		this.target = target;
	}
}
