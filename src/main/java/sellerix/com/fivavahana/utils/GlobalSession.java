/*
 * Holds app-wide mutable state in public static fields: the current page, context, selected book
 * and chapter, and the item being shown. It also holds constant keys for intent extras and zoom
 * settings. Any class may read or overwrite these fields. Utility.getSerialMobile and
 * Webservice.getInstance read CURRENT_CONTEXT, so it must be set before either runs.
 */
package sellerix.com.fivavahana.utils;

import android.content.Context;

import sellerix.com.fivavahana.database.Model.ItemModel;

abstract public class GlobalSession {

    /**
     * Indicate the current page
     */
    static public long CURRENT_PAGE;
    /**
     * List the page for the current activity
     * TODO: Use string
     *
     * */
    static public final long PAGE_ITEM_LIST_BOOK = 1;
    /**
     * Page ids are compared against CURRENT_PAGE, so each must stay distinct.
     */
    static public final long PAGE_ITEM_LIST_MOST_VIEWED = 2;
    static public final long PAGE_ITEM_LIST_FAVORITES = 3;
    static public final long PAGE_SETTING = 6;
    /***********************************************/
    static public Context CURRENT_CONTEXT;
    static public ItemModel CURRENT_TITLE_CONTENT;
    static public String CURRENT_PAGE_NAME = "chapter";
    static public long CURRENT_BOKY_ID_SELECTED;
    /**
     * Defaults to chapter 1 until a selection overwrites it.
     */
    static public long CURRENT_CHAPTER_ID_SELECTED = 1;
    static public String INTENT_ID_BOOK_FIELD = "ID_BOOK";
    static public String INTENT_TITLE_BOOK_FIELD = "TITLE_BOOK";
    /**
     * A shared flag that any screen can set or read; it starts false.
     */
    static public boolean IS_CLOSE_ACTIVITY = false;
    static public String CONF_ZOOM = "ZOOM_READER";
    static public String CONF_ZOOM_TITLE = "ZOOM_TITLE";
}
