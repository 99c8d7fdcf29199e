/*
 * Result wrapper carrying a list of ContactPersonVO alongside BaseResultVO's fields. Its only
 * constructor takes errno, message and the list, so there is no empty-instance form.
 */
package com.beltebex.halo.model.result;

import com.beltebex.halo.model.common.BaseResultVO;
import com.beltebex.halo.model.contact.ContactPersonVO;

import java.util.List;

public class ContactResultVO extends BaseResultVO {


	/**
	 * Package-private and stored by reference; a null list is accepted unchanged.
	 */
	List<ContactPersonVO> contactList;

	public ContactResultVO(String errno, String responseMessage,
			List<ContactPersonVO> contactList) {
		super(errno, responseMessage);
		this.contactList = contactList;
	}

	public List<ContactPersonVO> getContactList() {
		return contactList;
	}

	public void setContactList(List<ContactPersonVO> contactList) {
		this.contactList = contactList;
	}
}
