/*
 * Wraps a Performer array, stored and returned by reference without copying.
 */
package com.beltebex.halo.model.sports;

public class Performers  {
	private Performer[] performer ;

	public Performer[] getPerformer() {
		return performer;
	}

	public void setPerformer(Performer[] performer) {
		this.performer = performer;
	}
}
