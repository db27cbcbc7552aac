/*
 * Holds a content record: its id, the id of the title it belongs to, a page number, a subtext,
 * lyrics and add and update timestamps. It does not implement the shared item interface, and each
 * setter returns the same object for chaining.
 */
package sellerix.com.fivavahana.database.Model;

/**
 * The four-argument constructor leaves pageNumber and both dates at 0.
 */
public class Content {
    private long id;
    private long title_id;
    private long pageNumber;
    private String subtext;
    private String lyrics;
    private long dateAdd;
    private long dateUpd;


    public Content(long id, long title_id, String subtext, String lyrics) {
        this.id = id;
        this.title_id = title_id;
        this.subtext = subtext;
        this.lyrics = lyrics;
    }

    public Content(long id, long title_id, long pageNumber, String subtext, String lyrics, long dateAdd, long dateUpd) {
        this.id = id;
        this.title_id = title_id;
        this.pageNumber = pageNumber;
        this.subtext = subtext;
        this.lyrics = lyrics;
        this.dateAdd = dateAdd;
        this.dateUpd = dateUpd;
    }

    public long getId() {
        return id;
    }

    public Content setId(long id) {
        this.id = id;
        return this;
    }

    /**
     * Returns the owning title's id, not any text.
     */
    public long getTitle() {
        return title_id;
    }

    public Content setTitle(String title) {
        // The title arrives as text and must be a decimal number: "42" stores 42, while "12a"
        // makes Long.parseLong throw NumberFormatException and leaves the field unchanged.
        this.title_id = Long.parseLong(title);
        return this;
    }

    public String getSubtext() {
        return subtext;
    }

    public Content setSubtext(String subtext) {
        this.subtext = subtext;
        return this;
    }

    public String getLyrics() {
        return lyrics;
    }

    public Content setLyrics(String lyrics) {
        this.lyrics = lyrics;
        return this;
    }

    public long getDateAdd() {
        return dateAdd;
    }

    public long getDateUpd() {
        return dateUpd;
    }


    /**
     * Stays 0 unless set through the full constructor or setPageNumber.
     */
    public long getPageNumber() {
        return pageNumber;
    }

    public Content setPageNumber(long pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }


    public Content setDateAdd(long dateAdd) {
        this.dateAdd = dateAdd;
        return this;
    }

    public Content setDateUpd(long dateUpd) {
        this.dateUpd = dateUpd;
        return this;
    }
}
