/*
 * Holds one ticket-price response: an HTTP status number, a status flag, message fields and a
 * TrainPrices data object. TrainPrices is a non-static inner class, so each instance is bound to
 * an enclosing TrainTicketInfo and carries that outer object with it when serialized.
 */
package com.beltebex.halo.model.train;

import java.io.Serializable;

public class TrainTicketInfo implements Serializable{

	private static final long serialVersionUID = 4472876404766431574L;
	private int httpstatus;
	/**
	 * getMessages and setMessages pass this array by reference, so a caller that changes an
	 * element changes the array held here.
	 */
	private String  messages[];
	/**
	 * Typed as Object; serialization succeeds only if the value held at run time is Serializable.
	 */
	private Object validateMessages;
	private String validateMessagesShowId;
	private boolean status;
	private TrainPrices data;

	public int getHttpstatus() {
		return httpstatus;
	}
	
	public String[] getMessages() {
		return messages;
	}
	
	public Object getValidateMessages() {
		return validateMessages;
	}
	
	public String getValidateMessagesShowId() {
		return validateMessagesShowId;
	}
	
	public boolean isStatus() {
		return status;
	}
	
	public TrainPrices getData() {
		return data;
	}
	
	public void setHttpstatus(int httpstatus) {
		this.httpstatus = httpstatus;
	}
	public void setMessages(String[] messages) {
		this.messages = messages;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}
	
	public void setValidateMessages(Object validateMessages) {
		this.validateMessages = validateMessages;
	}
	
	public void setValidateMessagesShowId(String validateMessagesShowId) {
		this.validateMessagesShowId = validateMessagesShowId;
	}

	public void setData(TrainPrices data) {
		this.data = data;
	}	
	
	/**
	 * Creating one needs an outer instance, as in ticketInfo.new TrainPrices(), because its
	 * implicit constructor takes that instance as a hidden parameter; a library that builds
	 * objects by reflection must supply it.
	 */
	public class TrainPrices implements Serializable {

		private static final long serialVersionUID = 7373405086982220667L;
		private String train_no;//train_no车次号
		/**
		 * By JavaBeans naming, getA1, getM, getO and getP yield the properties a1, m, o and p,
		 * while getMIN, getOT and getWZ keep MIN, OT and WZ, so some property names differ in case
		 * from their field names.
		 */
		private String A1;
		private String A2;
		private String A3;
		private String A4;
		private String A6;
		private String A9;
		private String M;
		private String MIN;
		private String O;
		/**
		 * OT is the only array here; getOT returns the stored array itself.
		 */
		private String[] OT;
		private String P;
		private String WZ;
		
		public String getA1() {
			return A1;
		}
		public String getA2() {
			return A2;
		}
		public String getA3() {
			return A3;
		}
		public String getA4() {
			return A4;
		}
		public String getA6() {
			return A6;
		}
		public String getA9() {
			return A9;
		}
		public String getM() {
			return M;
		}
		public String getMIN() {
			return MIN;
		}
		public String getO() {
			return O;
		}
		public String[] getOT() {
			return OT;
		}
		public String getP() {
			return P;
		}
		public String getTrain_no() {
			return train_no;
		}
		public String getWZ() {
			return WZ;
		}
		public void setA1(String a1) {
			A1 = a1;
		}
		public void setA2(String a2) {
			A2 = a2;
		}
		public void setA3(String a3) {
			A3 = a3;
		}
		public void setA4(String a4) {
			A4 = a4;
		}
		public void setA6(String a6) {
			A6 = a6;
		}
		public void setA9(String a9) {
			A9 = a9;
		}
		public void setM(String m) {
			M = m;
		}
		public void setMIN(String min) {
			MIN = min;
		}
		public void setO(String o) {
			O = o;
		}
		public void setOT(String[] ot) {
			OT = ot;
		}
		public void setP(String p) {
			P = p;
		}
		public void setTrain_no(String train_no) {
			this.train_no = train_no;
		}
		public void setWZ(String wZ) {
			WZ = wZ;
		}
	}

}
