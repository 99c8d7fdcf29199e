package com.beltebex.halo.views.creates.impl.constellation;

/**
 * Title and value pair for one detail row; both fields are set once in the constructor.
 */
public class DetailItem {

	/** The title. */
	private String title;

	/** The value. */
	private String value;

	/**
	 * Instantiates a new detail item.<br>
	 *
	 * @param title the title <br>
	 * @param value the value
	 */
	public DetailItem(String title, String value) {
		this.title = title;
		this.value = value;
	}

	/**
	 * Gets the title.<br>
	 * 
	 * @return the title <br>
	 */
	public String getTitle() {
		return title;
	}
	 
	/**
	 * Gets the value.<br>
	 * 
	 * @return the value <br>
	 */
	public String getValue() {
		return value;
	}
	
}
