/*
 * Looks up device contacts for a query string in up to three passes against the phone-data
 * provider: a three-digit number match, an exact display-name match, then a LIKE search on display
 * names. Each later pass runs only if the earlier passes found nothing. All passes fill the same
 * list through queryContacts, which turns each usable cursor row into a ContactPersonVO carrying
 * one number and a photo stream.
 */
package com.beltebex.halo.data;

import android.app.Activity;
import android.content.ContentUris;
import android.database.Cursor;
import android.os.Build;
import android.provider.ContactsContract;

import com.beltebex.halo.model.contact.ContactPersonVO;

import java.util.ArrayList;
import java.util.List;

public class ContactSearcher {

        /**
         * Column order matters: queryContacts reads index 0 as the contact id, 1 as the number and
         * 2 as the display name.
         */
        private static final String[] PROJECTION = new String[] {  
	        ContactsContract.CommonDataKinds.Phone.CONTACT_ID, 
	        ContactsContract.CommonDataKinds.Phone.NUMBER, 
	        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, 
		}; 
        /**
         * Returns null for a null or blank name, otherwise a list that may be empty; the first two
         * passes keep at most the first usable row, the fuzzy pass up to ten.
         */
        public static List<ContactPersonVO> searchContacts(String name,Activity activity) {
                if ( name==null||name.trim().length() == 0) return null;
                List<ContactPersonVO> contacts = new ArrayList<ContactPersonVO>();
                String phoneNumber;
                //short匹配
                if(name.matches("[0-9]{3}")){
                	// Exactly three digits are compared against data1, the column Phone.NUMBER
                	// names, with the digits written straight into the selection text instead of
                	// passed as an argument.
                	phoneNumber = "data1  = "+name;
                	queryContacts(contacts, activity, phoneNumber ,null,null, true);
                }
                // 全名匹配
                if(contacts.size() <= 0){
                    phoneNumber = "display_name=?";
                    queryContacts(contacts, activity, phoneNumber ,new String[] {
        					name },null, true);
                }
                // 模糊匹配
                if(contacts.size() <= 0){
                  if(name.length() > 1){
                	StringBuffer likeClause = new StringBuffer();
				    likeClause.append(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME); 
					likeClause.append(" like ?");
					// The row limit is appended to the sort clause; API level 7 and below sort by
					// localized display name, later levels by the primary sort key.
					if(android.os.Build.VERSION.SDK_INT<=7){
						queryContacts(contacts, activity, likeClause.toString(),new String[] { "%"+name+"%" }, 
								ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME+" COLLATE LOCALIZED asc limit 0,10", false);
					}else{
						queryContacts(contacts, activity, likeClause.toString(),new String[] { "%"+name+"%" }, 
								ContactsContract.Contacts.SORT_KEY_PRIMARY+" asc limit 0,10", false);
					}
					// Caps the list at ten entries whatever the provider returned.
					if(contacts!=null&&contacts.size()>10)
					contacts=contacts.subList(0, 10);
                  }else{
                	StringBuffer likeClause = new StringBuffer();
  				    likeClause.append(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME); 
  					likeClause.append(" like ?");
	            	// This branch handles one-character names; contacts is still empty here, so
	            	// the limit works out to 10 - 0 = 10, the same as the longer-name branch.
	            	if(android.os.Build.VERSION.SDK_INT<=7){
						queryContacts(contacts, activity, likeClause.toString(),new String[] { "%"+name+"%" }, 
								ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME+" COLLATE LOCALIZED asc limit 0,"+(10-contacts.size()), false);
					}else{
						queryContacts(contacts, activity, likeClause.toString(),new String[] { "%"+name+"%" }, 
								ContactsContract.Contacts.SORT_KEY_PRIMARY+" asc limit 0,"+(10-contacts.size()), false);
					}
                }
              }
                return contacts;
        }
        /**
         * phoneNumber is the selection clause, selectionArgs fill its placeholders, and match true
         * stops the loop after the first row that has a non-blank name.
         */
        private static void queryContacts(List<ContactPersonVO> contacts,Activity activity,
			String phoneNumber,String[] selectionArgs,String orderBy,boolean match){
				long contactId;
				String name;
				String phone;
		        Cursor managedCursor = activity.managedQuery( 
		        		ContactsContract.CommonDataKinds.Phone.CONTENT_URI, 
		            PROJECTION, 
		            phoneNumber,
		            selectionArgs,
		            orderBy); 
		        while (managedCursor.moveToNext()) { 
		        	contactId = managedCursor.getLong(0);
		        	name =  managedCursor.getString(2);
		                // Rows without a usable name are skipped before anything is added, so they
		                // never count as the single match.
		                if (null == name || name.trim().length() == 0) {
		                	continue;
		                }
		                phone = managedCursor.getString(1);
		                ContactPersonVO vo = new ContactPersonVO();
		                List<String> phoneList = new ArrayList<String>();
		                vo.setName(name);
		                phoneList.add(phone);
		                vo.setPhoneList(phoneList);
		                // Each added entry holds its own stream from openContactPhotoInputStream
		                // for the row's contact id, which is null when the contact has no photo.
		                vo.setIconStream(ContactsContract.Contacts.openContactPhotoInputStream(activity.getContentResolver(), 
		                		ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI,contactId)));
		                contacts.add(vo);
		                if(match){
		                	break;
		                }
		        } 
		        // The cursor is released from activity management before it is closed, so the
		        // activity will not requery or close it later.
		        activity.stopManagingCursor(managedCursor);
		        managedCursor.close();
		}
}
