/*
 * Defines the app's SQLite schema as table and column name constants plus CREATE statements, and
 * builds it through SQLiteOpenHelper. On a new database file onCreate runs the nine CREATE
 * statements. When the version passed to the constructor rises, onUpgrade only makes sure the
 * churchs table exists. onConfigure runs on every open, before either of them. The DAOs in this
 * package build their SQL from these constants and read cursors by column position, so the column
 * order in each CREATE statement is part of what they rely on.
 */
package sellerix.com.fivavahana.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Gestion de la base de donnée: Création des tableaux, etc...
 */

public class DatabaseHandler extends SQLiteOpenHelper {

    private Context context;


    /**
     * SQLiteOpenHelper compares version with the version stored in the database file to choose
     * between onCreate and onUpgrade; no database is opened until a readable or writable one is
     * requested.
     */
    public DatabaseHandler(Context context, String name, SQLiteDatabase.CursorFactory factory, int version)
    {
        super(context, name, factory, version);
        this.context = context;
    }

    /**
     * Table names used by every DAO; renaming one here changes the SQL of all of them, but an
     * existing database keeps its old tables.
     */
    public static final String TABLE_USER = "user";
    public static final String TABLE_BOOK = "books";
    public static final String TABLE_CHAPTERS = "chapters";
    public static final String TABLE_CONTENTS = "contents";
    public static final String TABLE_CONFIGURATION = "configurations";
    public static final String TABLE_VIEW_HISTORY = "view_histories";
    public static final String TABLE_FAVORIS = "favoris";
    public static final String  TABLE_CHURCHS = "churchs";
    public static final String TABLE_TITLES = "titles";

    /**
     * COL_ID names the primary key of every table, so DAOs use it for any table. COL_CONFIG_NAME
     * and COL_USER_NAME share the value "name" and differ only by the table they are used with.
     */
    public static final String COL_ID = "id";
    public static final String COL_CONFIG_NAME = "name";
    public static final String COL_CONFIG_VALUE = "value";
    public static final String COL_BOOK_NAME = "cat_name";
    public static final String COL_BOOK_NBR_CHAPTERS = "cat_nbr_chapter";
    public static final String COL_CHAPTER_ID = "chapter_id";
    public static final String COL_BOOK_ID = "book_id";
    public static final String COL_CHP_NBR_CONTENT = "chp_nbr_content";
    public static final String COL_CHP_TITLE = "chp_title";
    public static final String COL_CT_ID_TITLE = "id_title";
    public static final String COL_CT_PAGE_NUMBER = "ct_page_number";
    public static final String COL_CT_LYRICS = "ct_lyrics";
    public static final String COL_CT_SUBTEXT ="ct_subtext";
    public static final String COL_DATE_ADD = "date_add";
    public static final String COL_DATE_UPD = "date_upd";
    public static final String COL_USER_NAME = "name";
    public static final String COL_USER_PHONE = "phone";
    public static final String COL_USER_EMAIL = "email";
    public static final String COL_USER_CHURCH = "church";
    public static final String COL_USER_CONNECTION = "connection";
    /**
     * is_title is shared by view_histories and favoris; the favourites reader treats 1 as a title
     * element and any other value as a chapter.
     */
    public static final String COL_VIEW_STORY_IS_TITLE = "is_title";
    public static final String COL_VIEW_STORY_NBR_VIEW = "cpt_view";
    public static final String COL_VIEW_STORY_ID_ELEMENT = "id_element_viewer";
    public static final String COL_FAVORIS_ID_ELEMENT = "id_element_favoris";
    public static final String COL_CHURCH_NAME = "ch_name";
    public static final String COL_CHURCH_DIOCESE = "ch_diocese";
    public static final String COL_CHURCH_PARISH = "ch_parish";
    public static final String COL_CHURCH_PLACE = "ch_place";
    public static final String COL_CHURCH_DISTRICT = "ch_district";

    public static final String COL_T_TEXT = "text";
    public static final String COL_T_NUMBER = "number";

    private static final String CREATE_TABLE_CONFIGURATION = "CREATE TABLE " + TABLE_CONFIGURATION + " (" +
            COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            COL_CONFIG_NAME + " VARCHAR NOT NULL," +
            COL_CONFIG_VALUE + " TEXT,"+
            COL_DATE_ADD + " INTEGER);";

    /**
     * UserDao reads this table by position: 0 id, 1 church, 2 email, 3 phone, 4 name, 5 date_add,
     * 6 connection. Inserting or moving a column shifts every one of those reads.
     */
    private static final String CREATE_TABLE_USER = "CREATE TABLE " + TABLE_USER + " (" +
            COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            COL_USER_CHURCH + " VARCHAR NOT NULL," +
            COL_USER_EMAIL + " VARCHAR," +
            COL_USER_PHONE + " VARCHAR," +
            COL_USER_NAME + " VARCHAR," +
            COL_DATE_ADD + " INTEGER," +
            COL_USER_CONNECTION + " INTEGER);";

    private static final String CREATE_TABLE_BOOK = "CREATE TABLE " + TABLE_BOOK + " (" +
            COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            COL_BOOK_NAME + " VARCHAR NOT NULL," +
            COL_BOOK_NBR_CHAPTERS + " INTEGER ," +
            COL_DATE_ADD + " INTEGER ," +
            COL_DATE_UPD + " INTEGER );";

    /**
     * A chapter inserted without book_id falls into book 1 through the default.
     */
    private static final String CREATE_TABLE_CHAPTERS = "CREATE TABLE " + TABLE_CHAPTERS + " (" +
            COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            COL_CHP_TITLE + " VARCHAR  ," +
            COL_BOOK_ID + " INTEGER DEFAULT '1' ," +
            COL_CHP_NBR_CONTENT + " INTEGER," +
            COL_DATE_ADD + " INTEGER," +
            COL_DATE_UPD + " INTEGER" +
            ");";

    /**
     * TitleDAO reads positions 0 id, 1 text, 2 chapter_id and 3 number by index, also when titles
     * is joined with chapters, because the titles columns come first in those selects.
     */
    private static final String CREATE_TABLE_TITLES = "CREATE TABLE " + TABLE_TITLES + " (" +
            COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            COL_T_TEXT + " VARCHAR NOT NULL," +
            COL_CHAPTER_ID + " INTEGER , " +
            COL_T_NUMBER + " INTEGER , " +
            COL_CT_SUBTEXT + " VARCHAR , " +
            COL_DATE_ADD + " INTEGER," +
            COL_DATE_UPD + " INTEGER " +
            ");";

    /**
     * Both id_title and the page number are NOT NULL, so an insert that lacks either of them
     * fails.
     */
    private static final String CREATE_TABLE_CONTENTS = "CREATE TABLE " + TABLE_CONTENTS + " (" +
            COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            COL_CT_ID_TITLE + " INTEGER NOT NULL," +
            COL_CT_LYRICS + " TEXT ," +
            COL_CT_SUBTEXT + " VARCHAR ," +
            COL_DATE_ADD + " INTEGER," +
            COL_DATE_UPD + " INTEGER, " +
            COL_CT_PAGE_NUMBER + " INTEGER NOT NULL" +
            ");";

    private static final String CREATE_TABLE_VIEW_STORY = "CREATE TABLE " + TABLE_VIEW_HISTORY + " (" +
            COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            COL_VIEW_STORY_ID_ELEMENT + " INTEGER NOT NULL," +
            COL_VIEW_STORY_NBR_VIEW + " TEXT," +
            COL_VIEW_STORY_IS_TITLE + " INTEGER NOT NULL" +
            ");";

    /**
     * ItemFavorisDAO reads 0 id, 1 element id and 2 is_title by position; the element id points
     * into titles or chapters depending on is_title.
     */
    private static final String CREATE_TABLE_FAVORIS = "CREATE TABLE " + TABLE_FAVORIS + " (" +
            COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            COL_FAVORIS_ID_ELEMENT + " INTEGER NOT NULL," +
            COL_VIEW_STORY_IS_TITLE + " INTEGER NOT NULL" +
            ");";

    /**
     * Only this statement has IF NOT EXISTS, which lets both onCreate and onUpgrade run it on a
     * database that may already hold the table.
     */
    private static final String CREATE_TABLE_CHURCHS = "CREATE TABLE IF NOT EXISTS " + TABLE_CHURCHS + " (" +
            COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            COL_CHURCH_NAME + " VARCHAR NOT NULL," +
            COL_CHURCH_PLACE + " VARCHAR NOT NULL, " +
            COL_CHURCH_PARISH + " VARCHAR NOT NULL, " +
            COL_CHURCH_DISTRICT + " VARCHAR NOT NULL, " +
            COL_CHURCH_DIOCESE + " VARCHAR NOT NULL " +
            " );";

    /**
     * Runs when the database file has no tables yet; the statements other than churchs have no IF
     * NOT EXISTS and depend on that.
     */
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL(CREATE_TABLE_USER);
        db.execSQL(CREATE_TABLE_BOOK);
        db.execSQL(CREATE_TABLE_CHAPTERS);
        db.execSQL(CREATE_TABLE_TITLES);
        db.execSQL(CREATE_TABLE_CONTENTS);
        db.execSQL(CREATE_TABLE_CONFIGURATION);
        db.execSQL(CREATE_TABLE_VIEW_STORY);
        db.execSQL(CREATE_TABLE_FAVORIS);
        db.execSQL(CREATE_TABLE_CHURCHS);
    }

    /**
     * Runs on any version increase, whatever oldVersion is. It only adds the churchs table where it
     * is missing and leaves every other table unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(CREATE_TABLE_CHURCHS);
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        // NORMAL makes SQLite sync to disk less often than FULL, trading some durability on power
        // loss for faster writes; setting it here applies it on every open.
        db.execSQL("PRAGMA synchronous = NORMAL");
    }


}
