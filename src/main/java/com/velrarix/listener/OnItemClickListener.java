/*
 * Single-method callback that hands over the id of a clicked item as a string.
 */
package com.velrarix.listener;

public interface OnItemClickListener {
    public void onItemClick(String itemId);
}
