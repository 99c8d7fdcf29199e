package com.beltebex.halo.views.callback;

import com.beltebex.halo.model.semantic.SemanticAnswer;

import java.util.List;

/**
 * The listener interface for receiving semantic events. <br>
 * When the semantic event occurs, that object's appropriate method is invoked. <br>
 */
public interface SemanticListener {

	/**
	 * On answers.<br>
	 * 
	 * @param answers
	 *            the answers <br>
	 */
	void onAnswers(List<SemanticAnswer> answers);

	/**
	 * On answer.<br>
	 * 
	 * @param index
	 *            the index <br>
	 * @param answer
	 *            the answer <br>
	 */
	void onAnswer(int index, Object answer);
}
