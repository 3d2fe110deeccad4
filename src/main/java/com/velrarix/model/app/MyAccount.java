/*
 * Account summary that CommomConnexter stores from a list reply. balance_total, totalrevenue and
 * withdraw_cash_total are text amounts that start at "0". revenue is a list of MyAccountItem
 * entries that stays null until set.
 */
package com.velrarix.model.app;

import java.util.List;

public class MyAccount {
	private String balance_total = "0";
	private String totalrevenue = "0";
	private String withdraw_cash_total = "0";
	private List<MyAccountItem> revenue;
	public String getBalance_total() {
		return balance_total;
	}
	public void setBalance_total(String mBalance_total) {
		this.balance_total = mBalance_total;
	}
	public String getTotalrevenue() {
		return totalrevenue;
	}
	public void setTotalrevenue(String mTotalrevenue) {
		this.totalrevenue = mTotalrevenue;
	}
	public String getWithdraw_cash_total() {
		return withdraw_cash_total;
	}
	public void setWithdraw_cash_total(String mWithdraw_cash_total) {
		this.withdraw_cash_total = mWithdraw_cash_total;
	}
	public List<MyAccountItem> getRevenue() {
		return revenue;
	}
	public void setRevenue(List<MyAccountItem> mRevenue) {
		this.revenue = mRevenue;
	}
	
	
}
