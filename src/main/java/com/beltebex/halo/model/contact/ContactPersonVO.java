/*
 * Holds one contact: a name, any number of phone numbers and an optional avatar stream. The stream
 * is transient, so serialization drops it and it comes back null, while the name and phone list
 * are kept.
 */
package com.beltebex.halo.model.contact;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 联系人基本信息, 包括头像, 姓名和电话 <br/>
 * 类 描 述： ContactPersonVO<br/>
 */
public class ContactPersonVO implements Serializable {

    private static final long serialVersionUID = -1L;

    /**
     * 头像流
     */
    private transient InputStream iconStream;

    /**
     * 姓名
     */
    private String name;

    /**
     * 电话列表, 一个联系人可以有多个电话号码
     */
    private List<String> phoneList = new ArrayList<String>();

    public InputStream getIconStream() {
        return iconStream;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, so callers can add numbers to it directly.
     */
    public List<String> getPhoneList() {
        return phoneList;
    }

    public void setIconStream(InputStream stream) {
        this.iconStream = stream;
    }

    public void setName(String n) {
        this.name = n;
    }

    /**
     * Replaces the list outright, and passing null makes getPhoneList return null instead of a
     * list.
     */
    public void setPhoneList(List<String> list) {
        this.phoneList = list;
    }

}
