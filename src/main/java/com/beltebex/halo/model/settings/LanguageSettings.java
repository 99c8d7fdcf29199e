/*
 * Describes one selectable language entry as an int value, an int nameResid and whether it is
 * checked.
 */
package com.beltebex.halo.model.settings;

public class LanguageSettings {
	private int nameResid;
	/**
	 * Leaves value and nameResid at 0 and isChecked false until the setters are called.
	 */
	public LanguageSettings(){
		
	}
	
	public LanguageSettings(int value,int nameResid,boolean isChecked){
		this.value = value;
		this.nameResid = nameResid;
		this.isChecked = isChecked; 
	}
	
	public int getNameResid(){
		return nameResid;
	}
	
	private int value;
	public int getValue(){
		return value;
	}
	
	private boolean isChecked;
	public boolean isChecked(){
		return isChecked;
	}
	
	public void setNameResid(int nameResid){
		this.nameResid = nameResid;
	}
	
	public void setValue(int value){
		this.value = value;
	}
	
	public void setChecked(boolean isChecked){
		this.isChecked = isChecked;
	}
	
	
}
