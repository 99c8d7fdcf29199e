/*
 * Lists contacts, each row showing a name, the first phone number and two tappable areas for
 * calling and texting. getView recycles rows through a ContactViewHolder tag and on each bind
 * gives the call and message areas new listeners carrying the number now displayed, so a recycled
 * row never acts on the previous contact's number.
 */
package com.beltebex.halo.contact;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.beltebex.halo.R;
import com.beltebex.halo.model.contact.ContactPersonVO;
import com.beltebex.halo.util.ViewHintBinder;

import java.util.List;

/**
 * 联系人适配器
 */
public class ContactPersonAdapter extends BaseAdapter {
    private List<ContactPersonVO> contacts;

    /**
     * Package-visible so the click listeners can start intents from it.
     */
    Activity activity;

    public ContactPersonAdapter(Activity activity, List<ContactPersonVO> contacts) {
        this.activity = activity;
        this.contacts = contacts;
        Gson gson = new Gson();
        String json = gson.toJson(contacts);
        System.out.println(json);
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the ContactPersonVO.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ContactPersonVO contactPersonVO = contacts.get(i);

        ContactViewHolder h;
        if (view == null) {
            h = new ContactViewHolder(this);
            view = LayoutInflater.from(activity).inflate(R.layout.list_item_contact_sub_item, null);
            ViewHintBinder.applyTextResources(view, R.layout.list_item_contact_sub_item);

            h.callLayout = (RelativeLayout) view.findViewById(R.id.lay_call);
            h.messageLayout = (RelativeLayout) view.findViewById(R.id.lay_message);
            h.nameView = (TextView) view.findViewById(R.id.txt_person_name);
            h.phoneView = (TextView) view.findViewById(R.id.txt_person_num);

            view.setTag(h);
        } else {
            h = (ContactViewHolder) view.getTag();
        }

        h.nameView.setText(contactPersonVO.getName());
        if (contactPersonVO.getPhoneList() != null && contactPersonVO.getPhoneList().size() > 0) {
            // Only the first number is shown, and the element is cast to CharSequence, so the
            // phone list must hold text values.
            h.phoneView.setText((CharSequence) contactPersonVO.getPhoneList().get(0));
        } else {
            // 复用的 view 不能保留上一个联系人的号码
            h.phoneView.setText("");
        }

        // The number is read back from the text view, so a contact without phones gives both
        // listeners an empty string.
        String phoneNumber = h.phoneView.getText().toString();
        h.callLayout.setOnClickListener(new CallClickListener(this, phoneNumber));
        h.messageLayout.setOnClickListener(new SmsClickListener(this, phoneNumber));
        return view;
    }

}
