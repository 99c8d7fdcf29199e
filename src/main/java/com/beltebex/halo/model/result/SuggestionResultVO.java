/*
 * Result type with nothing beyond BaseResultVO's fields; its only constructor requires both errno
 * and message.
 */
package com.beltebex.halo.model.result;

import com.beltebex.halo.model.common.BaseResultVO;

public class SuggestionResultVO extends BaseResultVO {
  
	private static final long serialVersionUID = 1L;

	public SuggestionResultVO(String errno, String responseMessage) {
        super(errno, responseMessage);
    }
}
