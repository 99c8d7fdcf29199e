// Stand-in for the device's contacts provider (ContactsContract, authority com.android.contacts).
package standin;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

import java.util.HashMap;
import java.util.Map;

/**
 * The phone book, as the contacts provider holds it: a raw contact per person
 * ({@code RawContacts.CONTENT_URI}) and data rows for its name and numbers ({@code Data.CONTENT_URI},
 * mimetypes StructuredName and Phone). {@code Phone.CONTENT_URI} lists the numbers with each one's
 * contact_id, display_name and sort_key, filtered and ordered by the query's SQL; other URIs
 * (e.g. a contact's photo) find nothing. Tests and the start driver register it with
 * {@code Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY)}.
 */
public class PhoneBook extends ContentProvider {

    /** The setting with the contacts of a run: {@code name:number,name:number,...} (a name twice: two numbers). */
    public static final String CONTACTS_PROPERTY = "standin.contacts";

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT, account_type TEXT)");
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER, mimetype TEXT,"
                + " data1 TEXT, data2 TEXT, data3 TEXT)");
        db.execSQL("CREATE VIEW phones AS SELECT p._id AS _id, p.raw_contact_id AS contact_id, p.data1 AS data1,"
                + " p.data2 AS data2, n.data1 AS display_name, n.data1 AS sort_key FROM data p LEFT JOIN data n"
                + " ON n.raw_contact_id = p.raw_contact_id AND n.mimetype = '" + StructuredName.CONTENT_ITEM_TYPE + "'"
                + " WHERE p.mimetype = '" + Phone.CONTENT_ITEM_TYPE + "'");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (!uri.getPath().equals(Phone.CONTENT_URI.getPath())) {
            return null;
        }
        return db.query("phones", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = uri.getPath().equals(ContactsContract.RawContacts.CONTENT_URI.getPath()) ? "raw_contacts"
                : uri.getPath().equals(ContactsContract.Data.CONTENT_URI.getPath()) ? "data" : null;
        if (table == null) {
            throw new UnsupportedOperationException("the stand-in phone book takes no rows at " + uri);
        }
        return ContentUris.withAppendedId(uri, db.insertOrThrow(table, "_id", values));
    }

    /** Adds the contacts given as {@code name:number,name:number,...}, the way a phone book app does. */
    public static void add(ContentResolver resolver, String contacts) {
        Map<String, Long> ids = new HashMap<String, Long>();
        for (String contact : contacts.split(",")) {
            int colon = contact.lastIndexOf(':');
            if (colon <= 0) {
                continue;
            }
            String name = contact.substring(0, colon).trim();
            Long id = ids.get(name);
            if (id == null) {
                id = ContentUris.parseId(resolver.insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues()));
                ids.put(name, id);
                ContentValues nameRow = new ContentValues();
                nameRow.put(ContactsContract.Data.RAW_CONTACT_ID, id);
                nameRow.put(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
                nameRow.put(StructuredName.DISPLAY_NAME, name);
                resolver.insert(ContactsContract.Data.CONTENT_URI, nameRow);
            }
            ContentValues phoneRow = new ContentValues();
            phoneRow.put(ContactsContract.Data.RAW_CONTACT_ID, id);
            phoneRow.put(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
            phoneRow.put(Phone.NUMBER, contact.substring(colon + 1).trim());
            phoneRow.put(Phone.TYPE, Phone.TYPE_MOBILE);
            resolver.insert(ContactsContract.Data.CONTENT_URI, phoneRow);
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
