/*
 * Detail that CommomConnexter stores from a detail reply: a price string and a list of MyCard
 * entries, both null until set.
 */
package com.velrarix.model.app;

import java.util.List;

public class MyCardDetail {
	private String price;
	private List<MyCard> bank;

	public String getPrice() {
		return price;
	}

	public void setPrice(String mPrice) {
		this.price = mPrice;
	}

	public List<MyCard> getBank() {
		return bank;
	}

	public void setBank(List<MyCard> mBank) {
		this.bank = mBank;
	}

}
