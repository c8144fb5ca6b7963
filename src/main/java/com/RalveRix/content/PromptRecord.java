/*
 * Serializable plain record of kind, key, value, label and an int priority, exposed through
 * getters and setters only.
 */
package com.RalveRix.content;

import java.io.Serializable;

public class PromptRecord implements Serializable{
    private String kind;
    private String key;
    private String value;
    private String label;
    private int priority;
    
	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	public String getKind() {
		return kind;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
	
	@Override
	public String toString() {
		// Joins the fields with colons in the order kind, key, value, label, priority; null
		// strings print as null, e.g. kind a, key null, value v, label l, priority 2 gives
		// a:null:v:l:2.
		return getKind() + ":" + getKey() + ":" + getValue() + ":" + getLabel() + ":" + String.valueOf(getPriority());
	}

}
