/*
 * Holds one chapter's id, title, parent book id, content count and two timestamps, and exposes it
 * through the shared item interface so it can sit in the same lists as titles and history entries.
 * Setters return this for chaining, and the four-argument constructor leaves both dates at 0.
 */
package sellerix.com.fivavahana.database.Model;

public class Chapter implements ItemModel {
    private long id;
    private String title;
    private long bookId;
    private long nbrContent;
    private long dateAdd;
    private long dateUpd;


    public Chapter(long id, String title, long bookId, long nbrContent) {
        this.id = id;
        this.title = title;
        this.bookId = bookId;
        this.nbrContent = nbrContent;
    }

    public Chapter(long id, String title, long bookId, long nbrContent, long dateAdd, long dateUpd) {
        this.id = id;
        this.title = title;
        this.bookId = bookId;
        this.nbrContent = nbrContent;
        this.dateAdd = dateAdd;
        this.dateUpd = dateUpd;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public long getNumber() {
        // A chapter carries no number or view count of its own, so both interface counters are
        // fixed at 0 and isTitle is false.
        return 0;
    }

    @Override
    public int getNumberView() {
        return 0;
    }

    @Override
    public boolean isTitle() {
        return false;
    }

    public Chapter setId(long id) {
        this.id = id;
        return this;
    }

    public String getTitle() {
        // Trims on every read, so the stored title keeps its whitespace; the title must be
        // non-null before this or the upper-case variant is called.
        return title.trim();
    }

    public String getTitleUpperCase() {
        return title.trim().toUpperCase();
    }

    public Chapter setTitle(String title) {
        this.title = title;
        return this;
    }

    public long getBookId() {
        return bookId;
    }

    public Chapter setBookId(long bookId) {
        this.bookId = bookId;
        return this;
    }

    public long getNbrContent() {
        return nbrContent;
    }

    public Chapter setNbrContent(long nbrContent) {
        this.nbrContent = nbrContent;
        return this;
    }

    public long getDateAdd() {
        return dateAdd;
    }

    public long getDateUpd() {
        return dateUpd;
    }

    @Override
    public String getText() {
        return this.getTitle();
    }

    public Chapter setDateAdd(long dateAdd) {
        this.dateAdd = dateAdd;
        return this;
    }

    public Chapter setDateUpd(long dateUpd) {
        this.dateUpd = dateUpd;
        return this;
    }
}
