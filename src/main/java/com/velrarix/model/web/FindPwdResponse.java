/*
 * Adds no fields to ApiResponse; constructing it only runs the superclass constructor.
 */
package com.velrarix.model.web;

import com.velrarix.model.ApiResponse;

public class FindPwdResponse extends ApiResponse {

    public FindPwdResponse() {
        super();
    }
}
