/*
 * Holds a semantic answer made of an int id, a matching value of any type and a nested parameter
 * object that carries an action string and a Gson JsonObject of params.
 */
package com.beltebex.halo.model.semantic;

import com.google.gson.JsonObject;

public class SemanticAnswer {
	private int id;

	public int getId() {
		return id;
	}

	public Object getMatching() {
		return matching;
	}

	public SemanticAnswerParam getParam() {
		return param;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMatching(Object matching) {
		this.matching = matching;
	}

	public void setParam(SemanticAnswerParam param) {
		this.param = param;
	}

	/**
	 * Typed as Object, so callers must check or cast whatever was stored here.
	 */
	private Object matching;
	private SemanticAnswerParam param;

	/**
	 * A non-static inner class, so creating one outside SemanticAnswer needs an enclosing
	 * instance, e.g. answer.new SemanticAnswerParam().
	 */
	public class SemanticAnswerParam {

		public SemanticAnswerParam() {
		}

		public String getAction() {
			return action;
		}

		public JsonObject getParams() {
			return params;
		}

		public void setAction(String action) {
			this.action = action;
		}

		public void setParams(JsonObject params) {
			this.params = params;
		}

		private String action;
		private JsonObject params;

	}

}
