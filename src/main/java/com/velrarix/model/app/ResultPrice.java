/*
 * Holds one price string, which starts as "0" until set.
 */
package com.velrarix.model.app;

public class ResultPrice {
	private String price = "0";

	public String getPrice() {
		return price;
	}

	public void setPrice(String mPrice) {
		this.price = mPrice;
	}
}
